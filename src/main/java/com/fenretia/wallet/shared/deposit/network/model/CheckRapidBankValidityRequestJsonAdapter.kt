/*
 * Converts CheckRapidBankValidityRequest to and from a JSON object through Moshi. fromJson matches
 * each key against options by index and reads any value it knows with the shared string adapter.
 * Each value read clears that property's bit in a mask, and the mask then chooses between the
 * primary constructor and a cached defaults constructor. toJson always writes all four keys in a
 * fixed order.
 */
package com.fenretia.wallet.shared.deposit.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class CheckRapidBankValidityRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckRapidBankValidityRequest>() {

    /**
     * The key order fixes the indexes that selectName returns, so it must match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IBAN", "bankCode", "countryCode", "merchantId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    /**
     * Filled lazily on the first read that lacks any property; a racing lookup only repeats the
     * same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<CheckRapidBankValidityRequest>? = null

    override fun fromJson(reader: JsonReader): CheckRapidBankValidityRequest {
        reader.beginObject()
        var iban: String? = null
        var bankCode: String? = null
        var countryCode: String? = null
        var merchantId: String? = null
        // All bits start set, and each property read clears its own bit (IBAN 1, bankCode 2,
        // countryCode 4, merchantId 8), so reading all four leaves -16.
        var mask = -1

        while (reader.hasNext())
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws instead of falling back to the default.
                    iban = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iban", "IBAN", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bankCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bankCode", "bankCode", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    merchantId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                    mask = mask and 8.inv()
                }
            }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask == -16) {
            return CheckRapidBankValidityRequest(
                iban as String,
                bankCode as String,
                countryCode as String,
                merchantId as String
            )
        } else {
            // Reflectively finds the synthetic defaults constructor, whose int mask and marker
            // parameters follow the four strings.
            val localConstructor: Constructor<CheckRapidBankValidityRequest> =
                constructorRef
                    ?: CheckRapidBankValidityRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Set mask bits mark the parameters to default. With only IBAN and bankCode read, the
            // mask is -4, so countryCode and merchantId get their defaults and their nulls are
            // ignored.
            return localConstructor.newInstance(
                iban, bankCode, countryCode, merchantId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, req: CheckRapidBankValidityRequest?) {
        // Null values are rejected, so writing a nullable value needs the nullSafe wrapper.
        if (req == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("IBAN"); stringAdapter.toJson(writer, req.iban)
        writer.name("bankCode"); stringAdapter.toJson(writer, req.bankCode)
        writer.name("countryCode"); stringAdapter.toJson(writer, req.countryCode)
        writer.name("merchantId"); stringAdapter.toJson(writer, req.merchantId)

        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the text built here.
     */
    override fun toString(): String = StringBuilder(51).append("GeneratedJsonAdapter(")
            .append("CheckRapidBankValidityRequest").append(')').toString()
}
