/*
 * Converts a cashflow-by-period JSON object to and from CashflowByPeriodResponse with Moshi,
 * treating name, key, income and spending as required strings. fromJson reads keys in any order
 * through the options table and passes each value to the one shared string adapter. It skips
 * unrecognised keys with their values, and only after closing the object does it check that all
 * four fields were present. toJson emits the four keys in table order, and income and spending are
 * kept as strings with no numeric parsing here.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [JsonAdapter] for [CashflowByPeriodResponse].
 */
public class CashflowByPeriodResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CashflowByPeriodResponse>() {
    /**
     * selectName returns 0 for name through 3 for spending. The when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "key", "income", "spending")

    /**
     * Used for all four fields, even though it is requested under the name "name".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): CashflowByPeriodResponse {
        reader.beginObject()

        var name: String? = null
        var key: String? = null
        var income: String? = null
        var spending: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // For example, {"name":null} fails here with unexpectedNull. By contrast, {}
                    // gets through the loop and then fails on name with missingProperty after
                    // endObject.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                2 -> {
                    income = stringAdapter.fromJson(reader)
                    if (income == null) {
                        throw Util.unexpectedNull("income", "income", reader)
                    }
                }
                3 -> {
                    spending = stringAdapter.fromJson(reader)
                    if (spending == null) {
                        throw Util.unexpectedNull("spending", "spending", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in constructor order, so if both key and income are absent,
        // the error names key.
        return CashflowByPeriodResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                income = income ?: throw Util.missingProperty("income", "income", reader),
                spending = spending ?: throw Util.missingProperty("spending", "spending", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value: CashflowByPeriodResponse?) {
        // Writing a null CashflowByPeriodResponse throws NullPointerException instead of emitting
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("income")
        stringAdapter.toJson(writer, value.income)
        writer.name("spending")
        stringAdapter.toJson(writer, value.spending)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for "CashflowByPeriodResponse" + 1 for the closing parenthesis,
     * so the builder never needs to grow.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CashflowByPeriodResponse").append(')')
        }
}
