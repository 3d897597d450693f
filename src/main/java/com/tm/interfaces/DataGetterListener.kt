/*
 * Callback contract that reports either a result of any type or a nullable exception.
 */
package com.tm.interfaces

interface DataGetterListener {
    fun onSuccess(result: Any?)
    fun onFail(e: Exception?)
}
