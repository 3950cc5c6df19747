/*
 * Values a USB accessory's description is matched against; ExampleApp builds its accessory from
 * them.
 */
package com.evrovan.usb.battery;

/**
 * 本程序的配件在其描述中带有的制造商、型号与版本。
 */
public class AccessorySignature
{
	public static final String manufacturer = "DriverAccessory";
	public static final String model = "ChargeControl";
	public static final String version = "1.0";
}
