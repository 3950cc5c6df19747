package com.evrovan.bluetooth.protocol.handler;

import com.evrovan.communal.device.DataProvider;

/**
 * ChannelRouter's data provider; nothing reads from it yet, so it has no members.
 */
class ChannelDataProvider implements DataProvider {

	/**
	 * The router argument is not kept.
	 */
	ChannelDataProvider(ChannelRouter router) {
	}
}
