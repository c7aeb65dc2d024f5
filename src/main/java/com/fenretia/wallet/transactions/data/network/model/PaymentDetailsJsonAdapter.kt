/*
 * Maps PaymentDetails to and from JSON with Moshi, sharing one nullable String adapter across the
 * seven string keys and using a PaymentMethod adapter for "paymentType". fromJson reads the object
 * once and records in a bit mask whether "paymentType" appeared. It then calls the primary
 * constructor, or, when the key was missing, a cached reflective constructor that supplies the
 * default. toJson writes all eight keys in declaration order. Key order in options, the when
 * branches and the constructor parameter positions must all agree.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.model6.PaymentMethod

public class PaymentDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDetails>() {
    // Cached synthetic constructor that applies defaults for properties missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<PaymentDetails>? = null

    /**
     * selectName returns the position in this list, so position 5 is "paymentType" and must match
     * both branch 5 and bit 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bankName",
            "instrumentBrand",
            "instrumentId",
            "obfuscatedInstrumentIdentifier",
            "optionId",
            "paymentType",
            "cryptoWalletAddress",
            "blockchainTransactionUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "bankName")

    private val paymentTypeAdapter: JsonAdapter<PaymentMethod> =
        moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentType")

    /**
     * 36 is 21 for "GeneratedJsonAdapter(", 14 for "PaymentDetails" and 1 for ")".
     */
    override fun toString(): String = buildString(21 + 14 + 1) {
        append("GeneratedJsonAdapter(").append("PaymentDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentDetails {
        var bankName: String? = null
        var instrumentBrand: String? = null
        var instrumentId: String? = null
        var obfuscatedInstrumentIdentifier: String? = null
        var optionId: String? = null
        var paymentType: PaymentMethod? = null
        var cryptoWalletAddress: String? = null
        var blockchainTransactionUrl: String? = null
        // Bit 5 is cleared once "paymentType" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    instrumentBrand = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    instrumentId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    obfuscatedInstrumentIdentifier = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    optionId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    paymentType = paymentTypeAdapter.fromJson(reader)
                    // An explicit JSON null for paymentType fails through Util.unexpectedNull
                    // instead of falling back to UNKNOWN; only a missing key gets the default.
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType",
                            "paymentType", reader)
                    }
                    // -1 and 0xffffffdf (-33) gives -33, clearing bit 5, which matches the sixth
                    // constructor parameter.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cryptoWalletAddress = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    blockchainTransactionUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown property.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested objects included, lets
                    // unknown keys pass without breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 5 is tracked, so -33 means paymentType was read and no default is needed; a
        // missing key leaves the mask at -1.
        if (mask0 == 0xffffffdf.toInt()) {
            return PaymentDetails(bankName = bankName, instrumentBrand = instrumentBrand, instrumentId = instrumentId,
                    obfuscatedInstrumentIdentifier = obfuscatedInstrumentIdentifier, optionId = optionId, paymentType =
                    paymentType as PaymentMethod, cryptoWalletAddress = cryptoWalletAddress,
                    blockchainTransactionUrl = blockchainTransactionUrl)
        }
        // The lookup is by signature: the eight properties in order, then the int mask and Moshi's
        // marker type. A mask with bit 5 set makes this constructor use PaymentMethod.UNKNOWN.
        val localConstructor: Constructor<PaymentDetails> = this.constructorRef
            ?: PaymentDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, PaymentMethod::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(bankName, instrumentBrand, instrumentId, obfuscatedInstrumentIdentifier,
                optionId, paymentType, cryptoWalletAddress, blockchainTransactionUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        // A null PaymentDetails is rejected; wrap the adapter with nullSafe() to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("instrumentBrand")
        nullableStringAdapter.toJson(writer, value.instrumentBrand)
        writer.name("instrumentId")
        nullableStringAdapter.toJson(writer, value.instrumentId)
        writer.name("obfuscatedInstrumentIdentifier")
        nullableStringAdapter.toJson(writer, value.obfuscatedInstrumentIdentifier)
        writer.name("optionId")
        nullableStringAdapter.toJson(writer, value.optionId)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("cryptoWalletAddress")
        nullableStringAdapter.toJson(writer, value.cryptoWalletAddress)
        writer.name("blockchainTransactionUrl")
        nullableStringAdapter.toJson(writer, value.blockchainTransactionUrl)
        writer.endObject()
    }
}
