/*
 * Holds intro texts, button labels and an enabled flag as nullable strings; Gson fills biData from
 * the "BI_data" key.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginIntro(
        val enabled: String? = null,
        val title: String? = null,
        val text: String? = null,
        val buttonText: String? = null,
        val skipButtonText: String? = null,
        @SerializedName("BI_data")
        var biData: BiData? = null): Serializable
