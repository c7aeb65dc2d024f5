/*
 * Converts CryptoSolsaTiaTransaction to and from JSON with Moshi, taking an adapter for each
 * property type from the Moshi instance at construction. fromJson reads keys in any order into
 * local nullables and skips unknown ones. It then calls the primary constructor directly, because
 * with no defaulted property it needs no bit mask and no reflective constructor. toJson writes the
 * four properties in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model4.TransactionStatus
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Calendar

class CryptoSolsaTiaTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoSolsaTiaTransaction>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order and map to the when branches,
     * and -1 means an unrecognised key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestTime",
        "transactionAmount", "transactionCurrency", "status"
    )

    /**
     * Adapters are looked up eagerly, so if the Moshi instance cannot supply one for Calendar,
     * BigDecimal or TransactionStatus, creating this adapter fails before any parse.
     */
    private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(
        Calendar::class.java, emptySet(),
        "requestTime"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(),
        "transactionAmount"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "transactionCurrency"
    )

    private val statusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(
        TransactionStatus::class.java, emptySet(),
        "status"
    )

    override fun fromJson(reader: JsonReader): CryptoSolsaTiaTransaction {
        // All four start null so that the checks after endObject can tell a missing key from a
        // present one, and a repeated key overwrites the earlier value.
        var requestTime: Calendar? = null
        var transactionAmount: BigDecimal? = null
        var transactionCurrency: String? = null
        var status: TransactionStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, naming the property.
                    requestTime = calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestTime",
                        "requestTime", reader
                    )
                }
                1 -> {
                    transactionAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionAmount", "transactionAmount",
                            reader
                        )
                }
                2 -> {
                    transactionCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionCurrency",
                            "transactionCurrency", reader
                        )
                }
                3 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with amount, currency and status but no requestTime throws
        // missingProperty for requestTime, the first argument checked.
        return CryptoSolsaTiaTransaction(
            requestTime = requestTime ?: throw Util.missingProperty(
                "requestTime", "requestTime",
                reader
            ),
            transactionAmount = transactionAmount ?: throw Util.missingProperty(
                "transactionAmount",
                "transactionAmount", reader
            ),
            transactionCurrency = transactionCurrency ?: throw Util.missingProperty(
                "transactionCurrency", "transactionCurrency",
                reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CryptoSolsaTiaTransaction?) {
        // Null is rejected, so use nullSafe() to write JSON null for a null transaction.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("requestTime")
        calendarAdapter.toJson(writer, value.requestTime)
        writer.name("transactionAmount")
        bigDecimalAdapter.toJson(writer, value.transactionAmount)
        writer.name("transactionCurrency")
        stringAdapter.toJson(writer, value.transactionCurrency)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CryptoSolsaTiaTransaction)"
}
