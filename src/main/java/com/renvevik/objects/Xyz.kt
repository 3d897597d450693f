/*
 * Gson adapter for String fields: on write, the string's content is placed into the JSON output as
 * parsed JSON, and on read any JSON element is turned back into its JSON text.
 */
package com.renvevik.objects

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class Xyz : JsonSerializer<String>, JsonDeserializer<String> {

    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The string must itself be valid JSON, since it is parsed into a tree rather than written
        // as a quoted string.
        return JsonParser.parseString(src)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): String {
        return try {
            // Returns the element's JSON text, so a JSON string value keeps its surrounding
            // quotes.
            json.toString()
        } catch (_: Exception) {
            ""
        }
    }
}
