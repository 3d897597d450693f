package com.tm.interfaces;

/**
 * Any code other than 0 counts as not a success.
 */
public interface LoginResponse
{
	/**
	 * Called once per login request: 0 is success, -1 a failure without a message.
	 */
	void handleNewLoginResponse(int responseCode, String responseMessage);
}
