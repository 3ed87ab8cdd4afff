package com.quadario.match;

/**
 * This is Exception class.
 */
public class DeviceException extends RuntimeException{
	
	/**
	 * Unchecked, so methods can throw it without declaring it and callers are not forced to catch
	 * it.
	 */
	public DeviceException(){}
	public DeviceException(String msg){
		super(msg);
	}
}
