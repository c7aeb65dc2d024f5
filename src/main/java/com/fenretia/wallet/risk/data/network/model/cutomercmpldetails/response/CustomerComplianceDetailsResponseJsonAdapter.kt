/*
 * Parses and writes CustomerComplianceDetailsResponse, whose only property is a list read under
 * the JSON key requiredInformation. The list is delegated to a Moshi adapter for
 * List<CustomerComplianceFieldResponse>, so each element goes through that element type's own
 * adapter. Parsing fails if the key is absent or null; unknown keys are skipped.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerComplianceDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerComplianceDetailsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "requiredInformation"
        )

    /**
     * Built from a parameterized List type so Moshi resolves the element adapter; the name
     * argument is the Kotlin property name, not the JSON key.
     */
    private val listOfCustomerComplianceFieldResponseAdapter: JsonAdapter<List<CustomerComplianceFieldResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerComplianceFieldResponse::class.java),
            emptySet(),
            "requiredFields",
        )

    /**
     * An empty array yields an empty list and is accepted; only a missing or null
     * requiredInformation is rejected.
     */
    override fun fromJson(reader: JsonReader): CustomerComplianceDetailsResponse {
        var requiredFields: List<CustomerComplianceFieldResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both requiredFields and requiredInformation, linking the Kotlin
                // property to its JSON key.
                0 ->
                    requiredFields =
                        listOfCustomerComplianceFieldResponseAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull(
                            "requiredFields",
                            "requiredInformation",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens after endObject, so a missing key is reported only once the whole
        // object has been read.
        return CustomerComplianceDetailsResponse(
            requiredFields = requiredFields
                ?: throw Util.missingProperty(
                    "requiredFields",
                    "requiredInformation",
                    reader,
                ),
        )
    }

    /**
     * Writes the list back under requiredInformation, the same key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: CustomerComplianceDetailsResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("requiredInformation")
        listOfCustomerComplianceFieldResponseAdapter.toJson(
            writer,
            value.requiredFields,
        )
        writer.endObject()
    }

    /**
     * Identifies this adapter in logs and error output.
     */
    override
    fun toString(): String = "GeneratedJsonAdapter(CustomerComplianceDetailsResponse)"
}
