/*
 * Lists four size variants for a teaser.
 */
package com.renvevik.util

enum class TEASER_SIZE {
    BIG, DOUBLE, DOUBLE_SHORT, TINY
}
