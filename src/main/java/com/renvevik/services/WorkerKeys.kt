/*
 * Output-data keys under which workers report a response body or error text.
 */
package com.renvevik.services

object WorkerKeys {
    const val SUCCESS_BODY = "successBody"
    const val ERROR_MSG = "errorMsg"
}
