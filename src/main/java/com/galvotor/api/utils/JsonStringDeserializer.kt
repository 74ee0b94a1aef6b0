/*
 * Gson deserializer that keeps any JSON element unparsed, wrapping the text from toString() in a
 * JsonString.
 */
package com.galvotor.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class JsonStringDeserializer : JsonDeserializer<JsonString> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JsonString =
        JsonString(json.toString())
}
