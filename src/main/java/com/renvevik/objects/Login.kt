/*
 * Models a Gson-read login or register response, with a deserializer that also fills messageStr
 * from a "message" field sent as a string or an array. A plain Gson first maps the status flags
 * and user by their JSON names, then "message" is read by hand.
 */
package com.renvevik.objects

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

class Login(@SerializedName("login-status")
            val status: Boolean = false,
            @SerializedName("register-status")
            val registerStatus: Boolean = false,
            var messageStr: String? = null,
            val user: User? = null) : Serializable {

    companion object LoginDeserializer : JsonDeserializer<Login> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Login {
            // This fresh Gson has no custom adapter for Login, so the call maps fields without
            // re-entering deserialize; messageStr stays unset unless the JSON has that exact key.
            val gson = Gson()
            val login: Login = gson.fromJson(json, Login::class.java)
            val jsonObject = json.asJsonObject
            if (jsonObject.has("message")) {
                val jsonElement: JsonElement = jsonObject.get("message")
                if (!jsonElement.isJsonNull) {
                    if (jsonElement.isJsonPrimitive) {
                        login.messageStr = jsonElement.asString
                    } else if (jsonElement.isJsonArray) {
                        val jsonArray = jsonElement.asJsonArray
                        if (jsonArray.size() > 0) {
                            // Only the first element is used; if asString fails on it, the
                            // exception is dropped and messageStr stays as Gson left it.
                            try {
                                val jsonArrayElement = jsonArray.get(0)
                                login.messageStr = jsonArrayElement.asString
                            } catch (e: Exception){

                            }
                        }
                    }
                }
            }
            return login
        }
    }

}
