/*
 * Converts CryptoMarketMaintenanceResponse to and from a JSON object with the keys startDate,
 * endDate and hasRates. Both dates share one long adapter and the flag uses one boolean adapter,
 * both taken from the given Moshi. fromJson fills three nullable locals while scanning keys and
 * throws at once on a JSON null. After the object closes, it throws for the first required key
 * that never appeared. toJson writes the three keys back in the same order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CryptoMarketMaintenanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoMarketMaintenanceResponse>() {
    /**
     * The position of each name here is the branch number used in fromJson: startDate is 0,
     * endDate is 1 and hasRates is 2.
     */
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val booleanAdapter: JsonAdapter<Boolean>
    init {
        val jsonReader = "startDate"
        this.options = JsonReader.Options.of(jsonReader, "endDate", "hasRates")
        val nativeArray = emptySet<Annotation>()
        val startDateAdapter = "startDate"
        // java.lang.Long.TYPE is the primitive long class. This one adapter also reads and writes
        // endDate, so the "startDate" label matters only if the lookup fails.
        this.longAdapter = moshi.adapter(java.lang.Long.TYPE!!, nativeArray, startDateAdapter)
        val nativeArray2 = emptySet<Annotation>()
        val hasRatesAdapter = "hasRates"
        this.booleanAdapter = moshi.adapter(java.lang.Boolean.TYPE!!, nativeArray2, hasRatesAdapter)
    }
    /**
     * A duplicated key keeps its last value. Unknown keys are skipped along with their values, so
     * extra fields alongside these three do not fail the read.
     */
    override fun fromJson(reader: JsonReader): CryptoMarketMaintenanceResponse {
        reader.beginObject()
        var startDate: Long? = null
        var endDate: Long? = null
        var hasRates: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val file = this.longAdapter.fromJson(reader)
                    // Turns a JSON null into an exception that carries the reader's path. This
                    // differs from an absent key, which is only reported after the loop.
                    if (file == null == true) {
                        val unexpectedNull = Util.unexpectedNull("startDate", "startDate", reader)
                        throw unexpectedNull
                    }
                    startDate = file
                }
                1 -> {
                    val file2 = this.longAdapter.fromJson(reader)
                    if (file2 == null == true) {
                        val unexpectedNull2 = Util.unexpectedNull("endDate", "endDate", reader)
                        throw unexpectedNull2
                    }
                    endDate = file2
                }
                2 -> {
                    val file3 = this.booleanAdapter.fromJson(reader)
                    if (file3 == null == true) {
                        val unexpectedNull3 = Util.unexpectedNull("hasRates", "hasRates", reader)
                        throw unexpectedNull3
                    }
                    hasRates = file3
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The first missing key in this order is the one reported. For example,
        // {"endDate":5,"hasRates":true} fails on startDate.
        if (startDate == null) {
            val missingProperty = Util.missingProperty("startDate", "startDate", reader)
            throw missingProperty
        }
        if (endDate == null) {
            val missingProperty2 = Util.missingProperty("endDate", "endDate", reader)
            throw missingProperty2
        }

        if (hasRates != null) {
            return CryptoMarketMaintenanceResponse(startDate, endDate, hasRates)
        } else {
            val missingProperty3 = Util.missingProperty("hasRates", "hasRates", reader)
            throw missingProperty3
        }
    }
    /**
     * Each primitive is boxed with valueOf before being passed to its delegate.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoMarketMaintenanceResponse?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("startDate")
            this.longAdapter.toJson(writer, java.lang.Long.valueOf(value_.startDate))
            writer.name("endDate")
            this.longAdapter.toJson(writer, java.lang.Long.valueOf(value_.endDate))
            writer.name("hasRates")
            this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.hasRates))
            writer.endObject()
        } else {
            // A null value is refused here. Wrapping the adapter with nullSafe() handles null
            // before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
    override fun toString(): String {
        // The capacity of 53 is 21 prefix characters, plus 31 for the class name, plus 1 for the
        // parenthesis.
        val sb = StringBuilder(53).append("GeneratedJsonAdapter(").append("CryptoMarketMaintenanceResponse")
        sb.append(')')
        val wrappedValue = sb.toString()
        return wrappedValue
    }
}
