/*
 * Converts WithdrawCryptoResponse values to and from JSON objects through Moshi. The delegate
 * adapters are fetched once from the given Moshi when the adapter is built. fromJson accepts keys
 * in any order and skips unknown ones. It requires only status and leaves every other field null
 * when its key is absent. toJson writes all five keys in a fixed order, storing scaEvent under
 * "scaDetails", which is the same key fromJson reads.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import withdrawcommon.WithdrawCryptoStatus

class WithdrawCryptoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoResponse>() {
    /**
     * The list positions are the indices the when branches match. "scaDetails" sits at index 3,
     * which feeds the scaEvent property even though the names differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "challenge",
        "scaDetails",
        "errorMessage"
    )
    /**
     * Requested for the boxed Long type rather than the primitive one, so that id can hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet<Annotation>(), "id"
    )
    private val withdrawCryptoStatusAdapter: JsonAdapter<WithdrawCryptoStatus> = moshi.adapter(
        WithdrawCryptoStatus::class.java, emptySet<Annotation>(), "status"
    )
    /**
     * Built as the parameterized type List<String>. Both the list and its elements are declared
     * nullable, so a missing challenge and null entries are both allowed.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet<Annotation>(),
        "challenge"
    )
    /**
     * The label passed here is the property name scaEvent, not the JSON key.
     */
    private val nullableScaEventAdapter: JsonAdapter<ScaEvent?> = moshi.adapter(
        ScaEvent::class.java, emptySet<Annotation>(), "scaEvent"
    )
    private val nullableRiskProviderErrorResponseAdapter: JsonAdapter<RiskProviderErrorResponse?> =
        moshi.adapter(
            RiskProviderErrorResponse::class.java, emptySet<Annotation>(), "errorMessage"
        )

    /**
     * status is the only field that stops parsing: an explicit null fails in its branch, and an
     * absent key fails at construction.
     */
    override fun fromJson(reader: JsonReader): WithdrawCryptoResponse {
        var id: Long? = null
        var status: WithdrawCryptoStatus? = null
        var challenge: List<String?>? = null
        var scaEvent: ScaEvent? = null
        var errorMessage: RiskProviderErrorResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null or absent id simply stays null.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> status = withdrawCryptoStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                2 -> challenge = nullableListOfNullableStringAdapter.fromJson(reader)
                3 -> scaEvent = nullableScaEventAdapter.fromJson(reader)
                4 -> errorMessage = nullableRiskProviderErrorResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":5} throws missingProperty for status, while an object holding only a
        // valid status yields a response whose other four fields are null.
        return WithdrawCryptoResponse(
            id = id,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            challenge = challenge,
            scaEvent = scaEvent,
            errorMessage = errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawCryptoResponse?) {
        // A null value is rejected. Callers that need to write null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        withdrawCryptoStatusAdapter.toJson(writer, value.status)
        writer.name("challenge")
        nullableListOfNullableStringAdapter.toJson(writer, value.challenge)
        // Written under "scaDetails" rather than the property name, so the output can be read back
        // by fromJson.
        writer.name("scaDetails")
        nullableScaEventAdapter.toJson(writer, value.scaEvent)
        writer.name("errorMessage")
        nullableRiskProviderErrorResponseAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WithdrawCryptoResponse)"
    }
}
