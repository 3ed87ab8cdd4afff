package com.quadario.match;

/**
 * This is Exception class.
 */
public class InvalidKeyException extends RuntimeException{
	
	/**
	 * Unchecked, so methods can throw it without declaring it and callers are not forced to catch
	 * it.
	 */
	public InvalidKeyException(){}
	public InvalidKeyException(String msg){
		super(msg);
	}
}
