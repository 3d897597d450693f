/*
 * Callback pair: one gets a result object on success, the other gets the exception on failure.
 */
package com.renvevik.interfaces;

public interface INetworkListener
{
	abstract void onSuccess(Object resultOjbect);

	abstract void onFail(Exception e);
}
