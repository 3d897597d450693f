/*
 * Callback that receives a login response as an int result code and a description.
 */
package com.renvevik.interfaces;

public interface LoginListener
{
	abstract void handleNewLoginResponse(int result, String description);
}
