/*
 * Converts WithdrawResponse to and from JSON by matching key names itself and handing each value
 * to a delegate adapter for its type. The constructor asks the given Moshi for one delegate per
 * distinct field type, so that Moshi must be able to supply adapters for BigDecimal, Calendar,
 * LocalizedError, NextBestAction and ConsentWarningMessage. fromJson collects each known key into
 * a local, skips unknown keys, then builds the object and demands only id. toJson passes all ten
 * keys to the writer in a fixed order, null values included, and the writer's own null setting
 * decides whether those appear.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Calendar

class WithdrawResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawResponse>() {
    /**
     * selectName returns the index of the matched name in this list, and fromJson branches on that
     * index. Inserting or reordering a name here shifts every later index. Example: custAmount
     * sits at index 5 and lands in customerAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "statusDetail",
            "challenge", "custCurreny", "custAmount", "transactionEta", "localizedError",
            "nextBestActions", "consentWarningMessage")

    /**
     * The third argument names the property only for error messages. This non-null adapter serves
     * id alone, while status, statusDetail and custCurreny share the nullable one below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, so Moshi can pick a
     * collection adapter whose elements go through its String adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "challenge")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "customerAmount")

    private val nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter(Calendar::class.java,
            emptySet(), "transactionEta")

    private val nullableLocalizedErrorAdapter: JsonAdapter<LocalizedError?> =
            moshi.adapter(LocalizedError::class.java, emptySet(), "localizedError")

    private val nullableListOfNextBestActionAdapter: JsonAdapter<List<NextBestAction>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NextBestAction::class.java), emptySet(), "nextBestActions")

    private val nullableConsentWarningMessageAdapter: JsonAdapter<ConsentWarningMessage?> =
            moshi.adapter(ConsentWarningMessage::class.java, emptySet(), "consentWarningMessage")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawResponse)"

    /**
     * A key may appear more than once, and a later value overwrites an earlier one. A JSON null
     * leaves a nullable field null, the same as if the key were absent.
     */
    override fun fromJson(reader: JsonReader): WithdrawResponse {
        var id: String? = null
        var status: String? = null
        var statusDetail: String? = null
        var challenge: List<String>? = null
        var customerCurrency: String? = null
        var customerAmount: BigDecimal? = null
        var transactionEta: Calendar? = null
        var localizedError: LocalizedError? = null
        var nextBestActions: List<NextBestAction>? = null
        var consentWarningMessage: ConsentWarningMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once with unexpectedNull. An absent id is a
                // separate case, caught only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> statusDetail = nullableStringAdapter.fromJson(reader)
                3 -> challenge = nullableListOfStringAdapter.fromJson(reader)
                4 -> customerCurrency = nullableStringAdapter.fromJson(reader)
                5 -> customerAmount = nullableBigDecimalAdapter.fromJson(reader)
                6 -> transactionEta = nullableCalendarAdapter.fromJson(reader)
                7 -> localizedError = nullableLocalizedErrorAdapter.fromJson(reader)
                8 -> nextBestActions = nullableListOfNextBestActionAdapter.fromJson(reader)
                9 -> consentWarningMessage = nullableConsentWarningMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // nested objects and arrays included, so the reader stays aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // endObject expects the closing brace, which is where the reader sits once hasNext returns
        // false.
        reader.endObject()
        // Every field is passed explicitly, so the constructor defaults of the last three never
        // apply here. An absent id raises missingProperty, which names both the property and the
        // JSON key.
        return WithdrawResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status,
                statusDetail = statusDetail,
                challenge = challenge,
                customerCurrency = customerCurrency,
                customerAmount = customerAmount,
                transactionEta = transactionEta,
                localizedError = localizedError,
                nextBestActions = nextBestActions,
                consentWarningMessage = consentWarningMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawResponse?) {
        if (value_ == null) {
            // This adapter only writes non-null values. Wrapping it with nullSafe makes a null
            // value come out as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in declaration order, and customerCurrency is written under custCurreny so
        // the output reads back through fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statusDetail")
        nullableStringAdapter.toJson(writer, value_.statusDetail)
        writer.name("challenge")
        nullableListOfStringAdapter.toJson(writer, value_.challenge)
        writer.name("custCurreny")
        nullableStringAdapter.toJson(writer, value_.customerCurrency)
        writer.name("custAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.customerAmount)
        writer.name("transactionEta")
        nullableCalendarAdapter.toJson(writer, value_.transactionEta)
        writer.name("localizedError")
        nullableLocalizedErrorAdapter.toJson(writer, value_.localizedError)
        writer.name("nextBestActions")
        nullableListOfNextBestActionAdapter.toJson(writer, value_.nextBestActions)
        writer.name("consentWarningMessage")
        nullableConsentWarningMessageAdapter.toJson(writer, value_.consentWarningMessage)
        writer.endObject()
    }
}
