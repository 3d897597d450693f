/*
 * Callback that receives an SSO response as an int result code and a description.
 */
package com.renvevik.interfaces;

public interface SsoRequestListener
{
	abstract void handleSsoResponse(int resultCode, String description);
}
