/*
 * Decodes a JSON object into FeeDetails and writes one back out, using Moshi's streaming reader
 * and writer. fromJson matches each key against the options table and hands the value to a shared
 * adapter for its type. It also clears one bit in mask0 for every field it sees. After the object
 * closes, the mask decides between the plain constructor and a cached reflective constructor that
 * fills absent fields with their Kotlin defaults. toJson writes all five fields in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class FeeDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeDetails>() {
    /**
     * The index order here is the contract for the when branches in fromJson: position 0 is
     * sendMoneyFee and position 4 is displayTotalFeeAmountInTransactionCurrency, so reordering or
     * inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sendMoneyFee", "totalFeeAmount", "displayTotalFeeAmount", "feeCurrency",
        "displayTotalFeeAmountInTransactionCurrency"
    )
    private val sendMoneyFeeAdapter: JsonAdapter<SendMoneyFee> =
        moshi.adapter(SendMoneyFee::class.java, emptySet(), "sendMoneyFee")
    /**
     * This one adapter serves all three BigDecimal fields; the name argument only labels it.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalFeeAmount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feeCurrency")

    /**
     * Caches the reflective defaults constructor after the first lookup; concurrent first calls
     * may each look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<FeeDetails>? = null

    override fun fromJson(reader: JsonReader): FeeDetails {
        var sendMoneyFee: SendMoneyFee? = null
        var totalFeeAmount: BigDecimal? = null
        var displayTotalFeeAmount: BigDecimal? = null
        var feeCurrency: String? = null
        var displayTotalFeeAmountInTransactionCurrency: BigDecimal? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than leaving the field unset, so a cleared
                    // bit means a non-null value was stored; a repeated key overwrites the earlier
                    // value.
                    sendMoneyFee = sendMoneyFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sendMoneyFee", "sendMoneyFee", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    totalFeeAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalFeeAmount", "totalFeeAmount", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    displayTotalFeeAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayTotalFeeAmount", "displayTotalFeeAmount", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    feeCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feeCurrency", "feeCurrency", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    displayTotalFeeAmountInTransactionCurrency = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayTotalFeeAmountInTransactionCurrency",
                            "displayTotalFeeAmountInTransactionCurrency", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every field arrived; if only
        // totalFeeAmount is absent, mask0 ends at -30 (bit 0x2 still set) and falls through to the
        // defaults constructor.
        if (mask0 == -32) {
            // These casts cannot fail, because each cleared bit guarantees that its variable holds
            // a non-null value.
            return FeeDetails(
                sendMoneyFee = sendMoneyFee as SendMoneyFee,
                totalFeeAmount = totalFeeAmount as BigDecimal,
                displayTotalFeeAmount = displayTotalFeeAmount as BigDecimal,
                feeCurrency = feeCurrency as String,
                displayTotalFeeAmountInTransactionCurrency = displayTotalFeeAmountInTransactionCurrency as BigDecimal
            )
        }
        // Some properties were missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<FeeDetails> = this.constructorRef
            ?: FeeDetails::class.java.getDeclaredConstructor(
                SendMoneyFee::class.java, BigDecimal::class.java, BigDecimal::class.java, String::class.java,
                BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor reads mask0 bit by bit to pick which arguments to replace with defaults,
        // so absent fields are passed as null; the final null fills the marker parameter.
        return localConstructor.newInstance(
            sendMoneyFee,
            totalFeeAmount,
            displayTotalFeeAmount,
            feeCurrency,
            displayTotalFeeAmountInTransactionCurrency,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendMoneyFee")
        sendMoneyFeeAdapter.toJson(writer, value_.sendMoneyFee)
        writer.name("totalFeeAmount")
        bigDecimalAdapter.toJson(writer, value_.totalFeeAmount)
        writer.name("displayTotalFeeAmount")
        bigDecimalAdapter.toJson(writer, value_.displayTotalFeeAmount)
        writer.name("feeCurrency")
        stringAdapter.toJson(writer, value_.feeCurrency)
        writer.name("displayTotalFeeAmountInTransactionCurrency")
        bigDecimalAdapter.toJson(writer, value_.displayTotalFeeAmountInTransactionCurrency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeeDetails)"
}
