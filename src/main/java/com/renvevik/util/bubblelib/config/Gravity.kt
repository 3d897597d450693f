/*
 * Defines two gravity options, Auto and Center, as bare constants without data.
 */
package com.renvevik.util.bubblelib.config

enum class Gravity {
    Auto,
    Center,
}
