/*
 * Converts AddApmInstrumentResponse to and from JSON with Moshi, using one adapter per field type
 * obtained from the Moshi instance. fromJson accepts keys in any order and matches them by index
 * against options. It builds the object only after the closing brace, so every required field is
 * checked once the whole object has been seen. The class declares no defaults, so construction
 * goes straight through the primary constructor without a bit mask or reflection. toJson writes
 * all five keys in declaration order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.ApmInstrumentSubType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddApmInstrumentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddApmInstrumentResponse>() {
    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subType", "customerId",
        "status", "countryId", "maskedPixKey")

    private val apmInstrumentSubTypeAdapter: JsonAdapter<ApmInstrumentSubType> =
        moshi.adapter(ApmInstrumentSubType::class.java, emptySet(), "subType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "customerId")

    /**
     * Shared by status and countryId, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "maskedPixKey")

    /**
     * For example, a body that lacks countryId reads through to endObject and then throws
     * missingProperty naming countryId. A body with "status": null throws unexpectedNull while it
     * is still reading.
     */
    public override fun fromJson(reader: JsonReader): AddApmInstrumentResponse {
        var subType: ApmInstrumentSubType? = null
        var customerId: Long? = null
        var status: String? = null
        var countryId: String? = null
        var maskedPixKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subType = apmInstrumentSubTypeAdapter.fromJson(reader)
                    if (subType == null) {
                        throw Util.unexpectedNull("subType", "subType", reader)
                    }
                }
                1 -> {
                    customerId = longAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                    }
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                3 -> {
                    countryId = stringAdapter.fromJson(reader)
                    if (countryId == null) {
                        throw Util.unexpectedNull("countryId", "countryId", reader)
                    }
                }
                // There is no null check here, so an explicit null and an absent key both leave
                // maskedPixKey null.
                4 -> maskedPixKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each Elvis throw catches a required key that never appeared in the object.
        return AddApmInstrumentResponse(
            subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
            maskedPixKey = maskedPixKey
        )
    }

    /**
     * A null maskedPixKey is written as an explicit JSON null, not omitted. A null response is
     * rejected unless the adapter is wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: AddApmInstrumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("subType")
        apmInstrumentSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("maskedPixKey")
        nullableStringAdapter.toJson(writer, value_.maskedPixKey)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 characters for the prefix, 24 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddApmInstrumentResponse").append(')') }
}
