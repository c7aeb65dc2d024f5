/*
 * Reads and writes PrepaidCardPendingOobAuth as a JSON object. fromJson gathers six strings and a
 * nested PrepaidCardDesign into nullable locals, then builds the object once the whole JSON object
 * has been read. An explicit null fails at once, and a missing key fails only after the object is
 * closed. toJson writes all seven properties in a fixed order. The nested card design is handled
 * by whatever adapter Moshi resolves for that type.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PrepaidCardPendingOobAuthJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardPendingOobAuth>() {
    /**
     * The order of these names gives the indices matched by the branches in fromJson, so
     * reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authenticationId",
        "merchantName",
        "txnAmount",
        "txnCurrency",
        "cardLastFourDigits",
        "cardBrand",
        "cardDesign",
    )

    /**
     * A single adapter serves all six string properties; none of them accepts null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "authenticationId",
    )

    /**
     * The nested card design is delegated, so its partial-object and default handling stays in
     * that type's adapter.
     */
    private val prepaidCardDesignAdapter: JsonAdapter<PrepaidCardDesign> = moshi.adapter(
        PrepaidCardDesign::class.java,
        emptySet(),
        "cardDesign",
    )

    override fun fromJson(reader: JsonReader): PrepaidCardPendingOobAuth? {
        var authenticationId: String? = null
        var merchantName: String? = null
        var txnAmount: String? = null
        var txnCurrency: String? = null
        var cardLastFourDigits: String? = null
        var cardBrand: String? = null
        var cardDesign: PrepaidCardDesign? = null
        reader.beginObject()
        // Unknown keys are skipped, and for repeated keys the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails immediately through unexpectedNull rather than being
                // treated as absent.
                0 -> authenticationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "authenticationId",
                    "authenticationId",
                    reader,
                )
                1 -> merchantName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "merchantName",
                    "merchantName",
                    reader,
                )
                2 -> txnAmount = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "txnAmount",
                    "txnAmount",
                    reader,
                )
                3 -> txnCurrency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "txnCurrency",
                    "txnCurrency",
                    reader,
                )
                4 -> cardLastFourDigits = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cardLastFourDigits",
                    "cardLastFourDigits",
                    reader,
                )
                5 -> cardBrand = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cardBrand",
                    "cardBrand",
                    reader,
                )
                // The nested adapter consumes the whole inner object before the loop moves on.
                6 -> cardDesign = prepaidCardDesignAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cardDesign",
                    "cardDesign",
                    reader,
                )
                else -> {}
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first absent one is reported.
        // For example, if both merchantName and cardBrand are absent, the error names
        // merchantName.
        return PrepaidCardPendingOobAuth(
            authenticationId = authenticationId ?: throw missingProperty(
                "authenticationId",
                "authenticationId",
                reader,
            ),
            merchantName = merchantName ?: throw missingProperty("merchantName", "merchantName", reader),
            txnAmount = txnAmount ?: throw missingProperty("txnAmount", "txnAmount", reader),
            txnCurrency = txnCurrency ?: throw missingProperty("txnCurrency", "txnCurrency", reader),
            cardLastFourDigits = cardLastFourDigits ?: throw missingProperty(
                "cardLastFourDigits",
                "cardLastFourDigits",
                reader,
            ),
            cardBrand = cardBrand ?: throw missingProperty("cardBrand", "cardBrand", reader),
            cardDesign = cardDesign ?: throw missingProperty("cardDesign", "cardDesign", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardPendingOobAuth?) {
        if (value == null) {
            // Null values are rejected; wrap with nullSafe to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticationId")
        stringAdapter.toJson(writer, value.authenticationId)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("txnAmount")
        stringAdapter.toJson(writer, value.txnAmount)
        writer.name("txnCurrency")
        stringAdapter.toJson(writer, value.txnCurrency)
        writer.name("cardLastFourDigits")
        stringAdapter.toJson(writer, value.cardLastFourDigits)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value.cardBrand)
        writer.name("cardDesign")
        prepaidCardDesignAdapter.toJson(writer, value.cardDesign)
        writer.endObject()
    }

    /**
     * A capacity of 47 matches the finished string: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("PrepaidCardPendingOobAuth")
        append(')')
    }
}
