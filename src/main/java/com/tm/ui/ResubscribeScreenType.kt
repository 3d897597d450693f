/*
 * Lists the five resubscribe screen kinds, plus an EMPTY value.
 */
package com.tm.ui

enum class ResubscribeScreenType {
    RESUBSCRIBE_THREAT, RESUBSCRIBE_WHATSAPP,
    PRE_EXPIRY, POST_EXPIRY, POST_EXPIRY_TIMER,
    EMPTY
}
