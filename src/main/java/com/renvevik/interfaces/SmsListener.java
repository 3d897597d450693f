/*
 * Callback that receives an SMS response as a success flag and a message.
 */
package com.renvevik.interfaces;

public interface SmsListener
{
	abstract void handleSmsResponse(boolean success, String msg);
}
