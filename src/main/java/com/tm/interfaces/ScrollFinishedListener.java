package com.tm.interfaces;

public interface ScrollFinishedListener
{
	/**
	 * Implementers must override onSrcollFinished with this exact name.
	 */
	void onSrcollFinished();
}
