/*
 * Newsletter signup reply: one nullable status string and two status text constants.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class NewsletterRegisterResponse(
    @SerializedName("status") val status: String?,

    ) {
    companion object {
      val SUCCESS = "success"
      val ERROR = "error"

    }
}
