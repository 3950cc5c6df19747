/*
 * Timer task whose run registers the connection as the connection manager's current thread.
 */
package com.evrovan.usb.connect;

import java.util.TimerTask;

/**
 * 初始化完成后，把连接交给连接管理器，由它通知状态监听器。
 */
class DelayedStartTask extends TimerTask {
	final AccessoryConnection connection;

	DelayedStartTask(AccessoryConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		connection.connectionManager.setThread(connection);
	}
}
