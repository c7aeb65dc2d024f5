/*
 * Converts BankTransferDetailResponse to and from JSON for Moshi. fromJson walks the object one
 * key at a time and matches each name to an index in options. It hands each value to one shared
 * nullable String adapter, or to a List adapter for disclaimers, and builds the object only after
 * the closing brace. toJson writes all thirteen keys in a fixed order and passes null fields to
 * the nullable adapter. Both delegate adapters are looked up once, at construction, and reused on
 * every call.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankTransferDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankTransferDetailResponse>() {
    /**
     * selectName returns a position in this list, from 0 for accountHolder to 12 for disclaimers.
     * If you reorder it without changing the when branches, values go into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountHolder",
            "accountNumber", "bankName", "city", "country", "currency", "iban", "payReference",
            "providerAmount", "street", "swift", "bankCode", "disclaimers")

    /**
     * One adapter serves all twelve String fields, and its annotation set is empty. The last
     * argument only labels errors raised during lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accountHolder")

    /**
     * The parameterized List<DisclaimerResponse> type lets Moshi resolve an adapter for the
     * elements. Its result can still be null, and fromJson rejects that case.
     */
    private val listOfDisclaimerResponseAdapter: JsonAdapter<List<DisclaimerResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DisclaimerResponse::class.java), emptySet(), "disclaimers")

    override fun fromJson(reader: JsonReader): BankTransferDetailResponse {
        var accountHolder: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var city: String? = null
        var country: String? = null
        var currency: String? = null
        var iban: String? = null
        var payReference: String? = null
        var providerAmount: String? = null
        var street: String? = null
        var swift: String? = null
        var bankCode: String? = null
        // This is nullable even though the property is not, so that a key that never appeared can
        // be told apart from one that was read.
        var disclaimers: List<DisclaimerResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"iban":"X","extra":1}, "iban" gives 6 and stores X, and "extra" gives -1 and is
            // skipped. Every other field stays null. If a key repeats, its last value wins.
            when (reader.selectName(options)) {
                0 -> accountHolder = nullableStringAdapter.fromJson(reader)
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)
                2 -> bankName = nullableStringAdapter.fromJson(reader)
                3 -> city = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> iban = nullableStringAdapter.fromJson(reader)
                7 -> payReference = nullableStringAdapter.fromJson(reader)
                8 -> providerAmount = nullableStringAdapter.fromJson(reader)
                9 -> street = nullableStringAdapter.fromJson(reader)
                10 -> swift = nullableStringAdapter.fromJson(reader)
                11 -> bankCode = nullableStringAdapter.fromJson(reader)
                // A JSON null for disclaimers throws at once, and the error names the property and
                // the reader's path. An empty array is accepted.
                12 -> disclaimers = listOfDisclaimerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disclaimers", "disclaimers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // A missing disclaimers key is only detected after the object has been fully consumed,
        // when the constructor argument is checked below.
        reader.endObject()
        return BankTransferDetailResponse(
                accountHolder = accountHolder,
                accountNumber = accountNumber,
                bankName = bankName,
                city = city,
                country = country,
                currency = currency,
                iban = iban,
                payReference = payReference,
                providerAmount = providerAmount,
                street = street,
                swift = swift,
                bankCode = bankCode,
                disclaimers = disclaimers ?: throw Util.missingProperty("disclaimers", "disclaimers", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers who need null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: BankTransferDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountHolder")
        nullableStringAdapter.toJson(writer, value.accountHolder)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value.iban)
        writer.name("payReference")
        nullableStringAdapter.toJson(writer, value.payReference)
        writer.name("providerAmount")
        nullableStringAdapter.toJson(writer, value.providerAmount)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("swift")
        nullableStringAdapter.toJson(writer, value.swift)
        writer.name("bankCode")
        nullableStringAdapter.toJson(writer, value.bankCode)
        writer.name("disclaimers")
        listOfDisclaimerResponseAdapter.toJson(writer, value.disclaimers)
        writer.endObject()
    }

    /**
     * The result is a fixed label naming the target class. The capacity of 48 covers its length,
     * so the builder never grows.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BankTransferDetailResponse").append(')')
    }
}
