/*
 * Request wrapper holding one receipt string that stays null until it is assigned.
 */
package com.tm.data.remote.dto

class PairedReceiptRequest(
    var receipt : String?= null
)
