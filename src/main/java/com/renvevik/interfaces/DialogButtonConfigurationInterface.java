/*
 * Three integer codes, one to three, for dialog button layouts: retry-or-exit, confirm-and-exit
 * and confirm-and-stay.
 */
package com.renvevik.interfaces;

public interface DialogButtonConfigurationInterface
{
	public static final int TWO_BUTTON_RETRY_OR_EXIT = 1;
	public static final int ONE_BUTTON_CONFIRM_AND_EXIT = 2;
	public static final int ONE_BUTTON_CONFIRM_AND_STAY = 3;
}
