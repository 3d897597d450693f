package com.tm.ui

// Page count of the reviews pager
object ReviewsGalleryMaxPage : () -> Int {
    /**
     * A practically unbounded count lets the gallery scroll forward endlessly, with pages likely
     * mapped back onto the real reviews by modulo.
     */
    override fun invoke(): Int {
        return Int.MAX_VALUE
    }
}
