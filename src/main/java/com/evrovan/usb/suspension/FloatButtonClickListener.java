/*
 * Sends through the service when the floating button is clicked, unless that touch ended a drag.
 */
package com.evrovan.usb.suspension;

import android.view.View;
import android.view.View.OnClickListener;

class FloatButtonClickListener implements OnClickListener {

	final FloatWindowService service;

	FloatButtonClickListener(final FloatWindowService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		if (!service.dragged) {
			service.sendA();
		}
	}

}
