/*
 * Converts LiteCustomer to and from JSON with Moshi by matching its six keys. fromJson reads one
 * object, sends each key through options to a per-type delegate adapter, and builds the customer
 * once the object ends. toJson writes the keys in the same fixed order. The delegates are fetched
 * from Moshi once at construction, and one String adapter serves all four text fields.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiteCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<LiteCustomer>() {
    /**
     * Positions here are the indices selectName returns, so the order must match the when branches
     * in fromJson: 0 is address and 5 is nationality.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "birthDate",
            "currency",
            "mobileNumberData",
            "occupation",
            "nationality"
        )

    private val nullablePrimaryAddressAdapter: JsonAdapter<PrimaryAddress?> =
        moshi.adapter(
            PrimaryAddress::class.java,
            emptySet(),
            "address"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "birthDate"
        )

    private val nullableMobileNumberDataAdapter: JsonAdapter<MobileNumberData?> =
        moshi.adapter(
            MobileNumberData::class.java,
            emptySet(),
            "mobileNumberData"
        )


    override fun toString(): String {
        // Capacity 34 equals the length of the finished text: 21 characters for the prefix, 12 for
        // LiteCustomer and 1 for the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("LiteCustomer").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): LiteCustomer {
        reader.beginObject()
        var address: PrimaryAddress? = null
        var birthDate: String? = null
        var currency: String? = null
        var mobileNumberData: MobileNumberData? = null
        var occupation: String? = null
        var nationality: String? = null
        // Keys may come in any order. A key absent from the input leaves its field null, and a
        // repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys make selectName return -1 and are skipped along with their
                    // value, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = nullablePrimaryAddressAdapter.fromJson(reader)
                }
                1 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    mobileNumberData = nullableMobileNumberDataAdapter.fromJson(reader)
                }
                4 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                }
                else -> Unit
            }

        }
        reader.endObject()
        return LiteCustomer(
            address = address,
            birthDate = birthDate,
            currency = currency,
            mobileNumberData = mobileNumberData,
            occupation = occupation,
            nationality = nationality
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiteCustomer?) {
        if (value_ == null) {
            // Null is rejected here, and callers wanting null output must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullablePrimaryAddressAdapter.toJson(writer, value_.address)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("mobileNumberData")
        nullableMobileNumberDataAdapter.toJson(writer, value_.mobileNumberData)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.endObject()
    }
}
