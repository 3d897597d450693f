/*
 * Product number plus a nullable debt flag, serializable with both kotlinx and Java.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Product (
    val prodNum: Int = 0,
    val debtActive: Boolean? = false
) : java.io.Serializable
