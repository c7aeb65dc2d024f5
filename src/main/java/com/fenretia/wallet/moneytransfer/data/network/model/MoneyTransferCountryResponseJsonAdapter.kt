/*
 * Converts MoneyTransferCountryResponse to and from JSON through Moshi. The constructor builds a
 * key table and one delegate adapter per field type. fromJson matches each key against that table,
 * keeps the values in locals and builds the object once the whole JSON object has been read.
 * toJson writes all five keys in a fixed order. The three strings must be present and non-null,
 * while either list may be null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoneyTransferCountryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MoneyTransferCountryResponse>() {
    /**
     * The position of each name here gives the index that fromJson's when branches 0 to 4 expect,
     * so reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isoCode", "currency", "dialPrefix", "paymentOptions", "deliveryMethods")
    /**
     * One String adapter serves isoCode, currency and dialPrefix, because all three share the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "isoCode")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "paymentOptions"
    )
    private val nullableListOfDeliveryMethodResponseAdapter: JsonAdapter<List<DeliveryMethodResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeliveryMethodResponse::class.java
            ),
            emptySet(),
            "deliveryMethods"
        )

    override fun fromJson(reader: JsonReader): MoneyTransferCountryResponse {
        var isoCode: String? = null
        var currency: String? = null
        var dialPrefix: String? = null
        var paymentOptions: List<String>? = null
        var deliveryMethods: List<DeliveryMethodResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> {
                    // An explicit JSON null for a required string throws at once, and the error
                    // names the field and the reader's path.
                    isoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isoCode",
                        "isoCode",
                        reader
                    )
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader
                    )
                }
                2 -> {
                    dialPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dialPrefix",
                        "dialPrefix",
                        reader
                    )
                }
                3 -> {
                    // A null or absent list stays null and is not replaced by an empty list.
                    paymentOptions = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    deliveryMethods = nullableListOfDeliveryMethodResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here; for example,
        // {"isoCode":"X","currency":"Y"} fails on dialPrefix.
        return MoneyTransferCountryResponse(
            isoCode = isoCode ?: throw Util.missingProperty("isoCode", "isoCode", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            dialPrefix = (dialPrefix
                ?: throw Util.missingProperty("dialPrefix", "dialPrefix", reader)),
            paymentOptions = paymentOptions,
            deliveryMethods = deliveryMethods
        )
    }

    override fun toJson(writer: JsonWriter, value: MoneyTransferCountryResponse?) {
        if (value == null) {
            // A null top-level value is rejected, and callers that need null support must wrap
            // this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("isoCode")
            stringAdapter.toJson(writer, value.isoCode)
            writer.name("currency")
            stringAdapter.toJson(writer, value.currency)
            writer.name("dialPrefix")
            stringAdapter.toJson(writer, value.dialPrefix)
            writer.name("paymentOptions")
            nullableListOfStringAdapter.toJson(writer, value.paymentOptions)
            writer.name("deliveryMethods")
            nullableListOfDeliveryMethodResponseAdapter.toJson(writer, value.deliveryMethods)
            writer.endObject()
        }
    }

    /**
     * The text names the model type, which helps tell adapters apart in logs and error messages.
     */
    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("MoneyTransferCountryResponse")
            .append(')')
            .toString()
    }
}
