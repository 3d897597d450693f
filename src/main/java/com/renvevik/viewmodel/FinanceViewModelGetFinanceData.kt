/*
 * Runs the server finance fetch and swallows IO failures, while any other exception still reaches
 * the calling coroutine.
 */
package com.renvevik.viewmodel

import android.content.Context
import com.renvevik.util.FinanceUtil
import java.io.IOException

internal suspend fun fetchFinanceDataFromServer(context: Context) {
    try {
        FinanceUtil.getFinanceDataFromServer(context)
    } catch (e: IOException) { }
}
