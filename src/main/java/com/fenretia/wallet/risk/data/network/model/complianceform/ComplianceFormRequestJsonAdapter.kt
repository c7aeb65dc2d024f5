/*
 * Serializes ComplianceFormRequest to and from a JSON object with the keys formName and value.
 * formName uses a String adapter. value uses a Map<String, Any> adapter built from a parameterized
 * type, so the map's values go through whatever adapter Moshi resolves for Any. fromJson skips
 * unknown keys and rejects either field when it is null or absent. toJson writes both keys in a
 * fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util

class ComplianceFormRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComplianceFormRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formName", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "formName")

    /**
     * The parameterized type keeps the String and Any type arguments, which the raw Map class
     * would not carry at runtime.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "value"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ComplianceFormRequest {
        reader.beginObject()
        var formName: String? = null
        var value: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> formName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("formName", "formName", reader)
                // Both fields are non-null in the model, so an explicit JSON null for either key
                // throws unexpectedNull, which names the property.
                1 -> value = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Example: {"formName":"kyc"} with no value key reaches this point with value null and
        // throws missingProperty.
        return ComplianceFormRequest(
            formName = formName ?: throw Util.missingProperty("formName", "formName", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ComplianceFormRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formName")
        stringAdapter.toJson(writer, value.formName)
        writer.name("value")
        mapOfStringAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ComplianceFormRequest").append(')')
        }
}
