/*
 * Converts BankDetails to and from JSON, mapping its seven string properties to keys of the same
 * names. fromJson collects each value into a local and skips unknown keys. It builds the object
 * only after the whole JSON object is read, throwing if any key is absent or null. toJson emits
 * the seven keys in a fixed order that matches the options list.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankDetails>() {
    /**
     * selectName maps a key to its index here, 0 for accountHolder up to 6 for currency;
     * reordering this list means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountHolder",
        "accountNumber", "bankCode", "iban", "swift", "bankName", "currency")

    /**
     * One adapter serves all seven properties, since every one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accountHolder")

    override fun fromJson(reader: JsonReader): BankDetails {
        var accountHolder: String? = null
        var accountNumber: String? = null
        var bankCode: String? = null
        var iban: String? = null
        var swift: String? = null
        var bankName: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws immediately with the property and key names; a repeated key
                // keeps the last value.
                0 -> accountHolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountHolder",
                    "accountHolder", reader)
                1 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
                    "accountNumber", reader)
                2 -> bankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankCode",
                    "bankCode", reader)
                3 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban",
                    "iban", reader)
                4 -> swift = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swift",
                    "swift", reader)
                5 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
                    "bankName", reader)
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared, since nulls were already
        // rejected, and the first missing one in this order throws. Example: an object lacking
        // both iban and currency reports iban, the earlier check.
        return BankDetails(
            accountHolder = accountHolder ?: throw Util.missingProperty("accountHolder",
                "accountHolder", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
                "accountNumber", reader),
            bankCode = bankCode ?: throw Util.missingProperty("bankCode", "bankCode",
                reader),
            iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
            swift = swift ?: throw Util.missingProperty("swift", "swift", reader),
            bankName = bankName ?: throw Util.missingProperty("bankName", "bankName",
                reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency",
                reader)
        )
    }

    /**
     * Null input throws rather than writing a JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: BankDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order follows the options list, so this output reads back through fromJson with the
        // same values.
        writer.beginObject()
        writer.name("accountHolder")
        stringAdapter.toJson(writer, value_.accountHolder)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("bankCode")
        stringAdapter.toJson(writer, value_.bankCode)
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("swift")
        stringAdapter.toJson(writer, value_.swift)
        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankDetails)"
}
