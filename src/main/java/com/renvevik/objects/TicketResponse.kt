/*
 * Mutable, nullable ticket, success and message strings, with success kept as text rather than a
 * boolean.
 */
package com.renvevik.objects

import java.io.Serializable

class TicketResponse(var ticket: String? = null, var success: String? = null, var msg: String? = null): Serializable
