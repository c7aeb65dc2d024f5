/*
 * Converts CryptoMiningFeeResponse to and from a JSON object with four required keys. The two
 * string fields share one String adapter and the two amounts share one BigDecimal adapter, both
 * resolved once from the given Moshi. fromJson routes each known key through the name table into a
 * nullable local and throws immediately on a JSON null. After the closing brace, it throws for the
 * first key that never appeared, then builds the result. toJson writes the same four keys in the
 * same order, and it refuses a null root value.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CryptoMiningFeeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoMiningFeeResponse>() {
    /**
     * Table order fixes the branch indices in fromJson. For example, "feeCurrency" is index 2.
     */
    private val options: JsonReader.Options
    /**
     * Serves both customerCurrency and feeCurrency. The "customerCurrency" label only names the
     * property if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String>
    /**
     * Also serves feeAmount. Construction throws if the Moshi instance has no adapter for
     * BigDecimal.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal>
    init {
        val customerCurrency = "customerCurrency"
        this.options = JsonReader.Options.of(customerCurrency, "feeInCustomerCurrency", "feeCurrency", "feeAmount")
        val nativeArray = emptySet<Annotation>()
        val customerCurrencyAdapter = "customerCurrency"
        this.stringAdapter = moshi.adapter(String::class.java, nativeArray, customerCurrencyAdapter)
        val nativeArray2 = emptySet<Annotation>()
        val feeInCustomerCurrencyAdapter = "feeInCustomerCurrency"
        this.bigDecimalAdapter = moshi.adapter(BigDecimal::class.java, nativeArray2, feeInCustomerCurrencyAdapter)
    }
    /**
     * A repeated key keeps its last value, and unknown keys are skipped along with their whole
     * value.
     */
    override fun fromJson(reader: JsonReader): CryptoMiningFeeResponse {
        reader.beginObject()
        var customerCurrency: String? = null
        var feeInCustomerCurrency: BigDecimal? = null
        var feeCurrency: String? = null
        var feeAmount: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val file = this.stringAdapter.fromJson(reader)
                    // Every field here is required, so a JSON null for any of the four keys throws
                    // right away with the reader's path.
                    if (file == null == true) {
                        val unexpectedNull = Util.unexpectedNull("customerCurrency", "customerCurrency", reader)
                        throw unexpectedNull
                    }
                    customerCurrency = file
                }
                1 -> {
                    val file2 = this.bigDecimalAdapter.fromJson(reader)
                    if (file2 == null == true) {
                        val unexpectedNull2 = Util.unexpectedNull("feeInCustomerCurrency", "feeInCustomerCurrency", reader)
                        throw unexpectedNull2
                    }
                    feeInCustomerCurrency = file2
                }
                2 -> {
                    val file3 = this.stringAdapter.fromJson(reader)
                    if (file3 == null == true) {
                        val unexpectedNull3 = Util.unexpectedNull("feeCurrency", "feeCurrency", reader)
                        throw unexpectedNull3
                    }
                    feeCurrency = file3
                }
                3 -> {
                    val file4 = this.bigDecimalAdapter.fromJson(reader)
                    if (file4 == null == true) {
                        val unexpectedNull4 = Util.unexpectedNull("feeAmount", "feeAmount", reader)
                        throw unexpectedNull4
                    }
                    feeAmount = file4
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace. The presence checks below need the whole object read first.
        reader.endObject()
        // Presence is checked in the order customerCurrency, feeInCustomerCurrency, feeCurrency,
        // feeAmount, and the first gap is the one reported. For example,
        // {"feeCurrency":"BTC","feeAmount":1} fails on customerCurrency.
        if (customerCurrency == null) {
            val missingProperty = Util.missingProperty("customerCurrency", "customerCurrency", reader)
            throw missingProperty
        }
        if (feeInCustomerCurrency == null) {
            val missingProperty2 = Util.missingProperty("feeInCustomerCurrency", "feeInCustomerCurrency", reader)
            throw missingProperty2
        }
        if (feeCurrency == null) {
            val missingProperty3 = Util.missingProperty("feeCurrency", "feeCurrency", reader)
            throw missingProperty3
        }

        // Reaching this point means all four locals are non-null. The last one is checked inline
        // before the constructor call.
        if (feeAmount != null) {
            return CryptoMiningFeeResponse(customerCurrency, feeInCustomerCurrency, feeCurrency, feeAmount)
        } else {
            val missingProperty4 = Util.missingProperty("feeAmount", "feeAmount", reader)
            throw missingProperty4
        }
    }
    /**
     * Writes every key unconditionally, since no field of CryptoMiningFeeResponse can be null.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoMiningFeeResponse?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("customerCurrency")
            this.stringAdapter.toJson(writer, value_.customerCurrency)
            writer.name("feeInCustomerCurrency")
            this.bigDecimalAdapter.toJson(writer, value_.feeInCustomerCurrency)
            writer.name("feeCurrency")
            this.stringAdapter.toJson(writer, value_.feeCurrency)
            writer.name("feeAmount")
            this.bigDecimalAdapter.toJson(writer, value_.feeAmount)
            writer.endObject()
        } else {
            // Callers that may pass null must use nullSafe(), which handles null before delegating
            // here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
    override fun toString(): String {
        // The capacity of 45 is 21 prefix characters, plus 23 for the class name, plus 1 for the
        // parenthesis.
        val sb = StringBuilder(45).append("GeneratedJsonAdapter(").append("CryptoMiningFeeResponse")
        sb.append(')')
        val wrappedValue = sb.toString()
        return wrappedValue
    }
}
