/*
 * Models a login or registration reply whose two status flags Gson reads from hyphenated keys. The
 * companion object is a JsonDeserializer that binds the plain fields first, then reads "message"
 * by hand into messageStr. That second step runs only when Gson uses this companion as a type
 * adapter.
 */
package com.tm.objects

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.tm.data.remote.dto.User

import java.io.Serializable
import java.lang.reflect.Type

class Login(
    @SerializedName("login-status") val status: Boolean = false,
    @SerializedName("register-status") val registerStatus: Boolean = false,
    var messageStr: String? = null,
    val user: User? = null
) : Serializable {
    companion object LoginDeserializer : JsonDeserializer<Login> {
        // "message" may arrive either as a plain value or as an array; the first entry is used then
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Login {
            // The new Gson has no adapter for Login, so this call does not recurse. It leaves
            // messageStr null unless the JSON has a literal "messageStr" key.
            val login = Gson().fromJson(json, Login::class.java)
            val jsonObject = json.asJsonObject
            if (jsonObject.has("message")) {
                val messageJe = jsonObject["message"]
                if (!messageJe.isJsonNull) {
                    if (messageJe.isJsonPrimitive) {
                        login.messageStr = messageJe.asString
                    } else if (messageJe.isJsonArray) {
                        val jsonArray = messageJe.asJsonArray
                        // An empty array leaves messageStr as Gson set it. For ["Bad
                        // password","x"], messageStr becomes "Bad password". A non-string first
                        // element makes asString throw, and the catch below swallows that.
                        if (jsonArray.size() > 0) {
                            try {
                                val messageStr = jsonArray[0].asString
                                login.messageStr = messageStr
                            } catch (ignored: Exception) {}
                        }
                    }
                }
            }
            return login
        }
    }
}
