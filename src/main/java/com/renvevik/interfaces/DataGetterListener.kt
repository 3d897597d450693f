/*
 * Callback contract that reports either an untyped result on success or an exception on failure.
 */
package com.renvevik.interfaces

interface DataGetterListener {
    fun onSuccess(result: Any)
    fun onFail(e: Exception)
}
