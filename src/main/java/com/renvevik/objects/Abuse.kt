/*
 * Holds an integer code and a boolean status, defaulting to 0 and false, serializable by kotlinx
 * and Java.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Abuse(val code: Int = 0, val status: Boolean = false) : java.io.Serializable
