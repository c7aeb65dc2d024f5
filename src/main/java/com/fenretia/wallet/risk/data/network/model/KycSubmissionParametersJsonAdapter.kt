/*
 * Reads and writes KycSubmissionParameters as a JSON object keyed by statusCode,
 * merchantIdScanReference and ixrerexIdScanReference. fromJson keeps each field null until its key
 * appears. It accepts explicit nulls, skips unknown keys and never reports a missing key. toJson
 * writes all three names in a fixed order, each followed by the nullable adapter's output for that
 * field.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KycSubmissionParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycSubmissionParameters>() {

    /**
     * These positions feed the when below: 0 is statusCode, 1 is merchantIdScanReference and 2 is
     * ixrerexIdScanReference.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "merchantIdScanReference", "ixrerexIdScanReference")
    /**
     * One nullable adapter covers all three fields; the "statusCode" argument only labels
     * diagnostics.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusCode"
    )

    override fun fromJson(reader: JsonReader): KycSubmissionParameters {
        reader.beginObject()
        var statusCode: String? = null
        var merchantIdScanReference: String? = null
        var ixrerexIdScanReference: String? = null

        // If a key repeats, it overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = nullableStringAdapter.fromJson(reader)
                1 -> merchantIdScanReference = nullableStringAdapter.fromJson(reader)
                2 -> ixrerexIdScanReference = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return KycSubmissionParameters(
            statusCode = statusCode,
            merchantIdScanReference = merchantIdScanReference,
            ixrerexIdScanReference = ixrerexIdScanReference
        )
    }

    override fun toJson(writer: JsonWriter, value: KycSubmissionParameters?) {
        // A null value throws instead of being written; wrap the adapter with nullSafe() to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value.statusCode)
        writer.name("merchantIdScanReference")
        nullableStringAdapter.toJson(writer, value.merchantIdScanReference)
        writer.name("ixrerexIdScanReference")
        nullableStringAdapter.toJson(writer, value.ixrerexIdScanReference)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the 21-character prefix plus the 23-character class name plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("KycSubmissionParameters").append(')')
    }
}
