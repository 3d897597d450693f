/*
 * Key names matching the output data written by the reading-history worker.
 */
package com.tm.services

object WorkerKeys {
    const val ERROR_MSG = "errorMsg"
    const val SUCCESS_BODY = "successBody"
}
