/*
 * Holds an optional user ID and mail for a ticket request.
 */
package com.renvevik.data.model

class GetTicketRequest(
    var userId: String? = null,
    var mail: String? = null,
) {

}
