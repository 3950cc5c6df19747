/*
 * Message sink on the accessory link that passes each received text to the connection's protocol
 * handler.
 */
package com.evrovan.usb.connect;

import com.evrovan.usb.connect.device.UsbMessageSink;

/**
 * 把配件发来的非空文本交给连接的数据处理程序。
 */
class AccessoryCommandSink implements UsbMessageSink {
	final AccessoryConnection connection;

	AccessoryCommandSink(AccessoryConnection connection) {
		this.connection = connection;
	}

	@Override
	public void onMessage(String message) {
		// An empty string is dropped; a null message would throw NullPointerException at equals.
		if (!message.equals("")) {
			connection.getProtocol().onDataReceived(message);
		}
	}
}
