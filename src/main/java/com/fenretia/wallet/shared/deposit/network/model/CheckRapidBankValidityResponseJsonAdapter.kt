/*
 * Converts CheckRapidBankValidityResponse to and from a one-key JSON object through Moshi, and
 * passes the status value to an adapter obtained from Moshi. Because status has no default,
 * fromJson needs no mask or reflective constructor. Instead, it fails when the key is missing.
 */
package com.fenretia.wallet.shared.deposit.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import m40.RapidAccountValidityStatus

import com.squareup.moshi.internal.Util

class CheckRapidBankValidityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckRapidBankValidityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val rapidAccountValidityStatusAdapter: JsonAdapter<RapidAccountValidityStatus> =
        moshi.adapter(RapidAccountValidityStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CheckRapidBankValidityResponse {
        var status: RapidAccountValidityStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for status throws here, while unknown keys are skipped
                // above.
                0 -> status = rapidAccountValidityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()

        // A missing status key arrives here as null and throws a missing-property error after the
        // object is closed.
        return CheckRapidBankValidityResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )

    }

    override fun toJson(writer: JsonWriter, response: CheckRapidBankValidityResponse?) {
        // Null responses are rejected, so writing a nullable value needs nullSafe.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        rapidAccountValidityStatusAdapter.toJson(writer, response.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckRapidBankValidityResponse)"
}
