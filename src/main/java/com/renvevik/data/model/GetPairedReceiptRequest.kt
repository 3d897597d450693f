/*
 * Carries one mutable receipt string for a paired-receipt request, null by default.
 */
package com.renvevik.data.model

class GetPairedReceiptRequest(
    var receipt: String? = null,
) {

}
