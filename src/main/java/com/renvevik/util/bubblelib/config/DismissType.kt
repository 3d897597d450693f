/*
 * Enumerates five dismissal modes as plain constants with no data or behavior attached.
 */
package com.renvevik.util.bubblelib.config

enum class DismissType {
    Outside,
    Anywhere,
    TargetView,
    SelfView,
    OutsideTargetAndMessage,
}
