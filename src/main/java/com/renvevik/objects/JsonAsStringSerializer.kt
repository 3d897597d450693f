package com.renvevik.objects

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * The kotlinx counterpart of Xyz: keeps a JSON value, whatever its type, as its raw JSON text.
 */
object JsonAsStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("JsonAsString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        return (decoder as JsonDecoder).decodeJsonElement().toString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        (encoder as JsonEncoder).encodeJsonElement(Json.parseToJsonElement(value))
    }
}
