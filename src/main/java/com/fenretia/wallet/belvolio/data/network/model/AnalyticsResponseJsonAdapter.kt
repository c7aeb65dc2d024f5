/*
 * Converts between the JSON object of an analytics response and AnalyticsResponse, in both
 * directions, using Moshi. fromJson walks the object's keys once. It matches each key against the
 * options table, hands the value to one of the delegate adapters built in the constructor, and
 * builds the result only after the object is closed. Nested lists and the details object go to the
 * adapters Moshi supplies for those types. toJson writes the same twelve keys in the fixed order
 * of the table, and the delegates are the only state the class holds.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [JsonAdapter] for [AnalyticsResponse].
 */
public class AnalyticsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsResponse>() {
    /**
     * The position of each name here is the index selectName returns for it, so "amount" yields 5
     * and lands in branch 5 of fromJson. Reordering or inserting a name means renumbering every
     * branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "type", "period",
            "dimension", "option", "amount", "startDate", "endDate", "types", "otherTypes",
            "cashflowByPeriod", "details")

    /**
     * This one adapter serves all six required string fields. It is requested under the name
     * "currency" but also reads type, period, amount, startDate and endDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dimension")

    /**
     * Shared by types and otherTypes, which have the same element type. A JSON null here yields a
     * null list rather than an error.
     */
    private val nullableListOfAnalyticsTypeResponseAdapter: JsonAdapter<List<AnalyticsTypeResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsTypeResponse::class.java), emptySet(),
            "types")

    private val nullableListOfCashflowByPeriodResponseAdapter: JsonAdapter<List<CashflowByPeriodResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CashflowByPeriodResponse::class.java), emptySet(),
            "cashflowByPeriod")

    private val nullableDetailsResponseAdapter: JsonAdapter<DetailsResponse?> =
            moshi.adapter(DetailsResponse::class.java, emptySet(), "details")

    /**
     * Keys may arrive in any order. Each match overwrites its local variable, so a repeated key
     * keeps its last value. For the optional fields, a later explicit null erases an earlier
     * value.
     */
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): AnalyticsResponse {
        reader.beginObject()

        var currency: String? = null
        var type: String? = null
        var period: String? = null
        var dimension: String? = null
        var option: String? = null
        var amount: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var types: List<AnalyticsTypeResponse>? = null
        var otherTypes: List<AnalyticsTypeResponse>? = null
        var cashflowByPeriod: List<CashflowByPeriodResponse>? = null
        var details: DetailsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull. An absent key gets past the loop and fails later with
                    // missingProperty.
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    period = stringAdapter.fromJson(reader)
                    if (period == null) {
                        throw Util.unexpectedNull("period", "period", reader)
                    }
                }
                3 -> dimension = nullableStringAdapter.fromJson(reader)
                4 -> option = nullableStringAdapter.fromJson(reader)
                5 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                6 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                }
                7 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                }
                8 -> types = nullableListOfAnalyticsTypeResponseAdapter.fromJson(reader)
                9 -> otherTypes = nullableListOfAnalyticsTypeResponseAdapter.fromJson(reader)
                10 -> cashflowByPeriod = nullableListOfCashflowByPeriodResponseAdapter.fromJson(reader)
                11 -> details = nullableDetailsResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so missing required fields are detected
        // only after the whole object has been consumed. They are checked in constructor order: if
        // both currency and amount are absent, the error names currency.
        reader.endObject()
        return AnalyticsResponse(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                period = period ?: throw Util.missingProperty("period", "period", reader),
                dimension = dimension,
                option = option,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                types = types,
                otherTypes = otherTypes,
                cashflowByPeriod = cashflowByPeriod,
                details = details
        )
    }

    /**
     * Rejects a null root value. Every key is written even when its value is null, and whether
     * such a null appears in the output or is dropped depends on the writer's serializeNulls
     * setting.
     */
    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value: AnalyticsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        writer.name("dimension")
        nullableStringAdapter.toJson(writer, value.dimension)
        writer.name("option")
        nullableStringAdapter.toJson(writer, value.option)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("types")
        nullableListOfAnalyticsTypeResponseAdapter.toJson(writer, value.types)
        writer.name("otherTypes")
        nullableListOfAnalyticsTypeResponseAdapter.toJson(writer, value.otherTypes)
        writer.name("cashflowByPeriod")
        nullableListOfCashflowByPeriodResponseAdapter.toJson(writer, value.cashflowByPeriod)
        writer.name("details")
        nullableDetailsResponseAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for "AnalyticsResponse" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AnalyticsResponse").append(')')
        }
}
