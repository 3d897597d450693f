/*
 * Callback that receives a pre-login result code and description, three screen flags, a resend
 * flag and an activation code.
 */
package com.renvevik.interfaces;

public interface PreLoginListener
{
	abstract void handlePreLoginResponse(int result, String description, boolean showMarketingScreen, boolean showRegistrationScreen, boolean showActivationScreen, boolean resendCode, String activation_code);
}
