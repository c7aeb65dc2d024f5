/*
 * Reads and writes KycGeoLocationResponse as a flat JSON object of five string fields. fromJson
 * walks the object once, turns each key into an index from 0 to 4 through NAME_OPTIONS, and stores
 * the value in a matching nullable local. It constructs the response only after endObject, so the
 * key order in the input does not matter. toJson emits all five keys in declaration order through
 * the one shared String adapter.
 */
package com.fenretia.wallet.shared.kyc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycGeoLocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KycGeoLocationResponse>() {

    companion object {
        /**
         * Positions here are the indexes handled in fromJson, from customerId at 0 to
         * mobileGeolocation at 4; a new key must be appended and given its own branch.
         */
        private val NAME_OPTIONS = JsonReader.Options.of(
            "customerId",
            "idVerification",
            "addressVerification",
            "mroifVerification",
            "mobileGeolocation"
        )
    }

    /**
     * This adapter is looked up under the name customerId but is used for all five properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerId")

    override fun fromJson(reader: JsonReader): KycGeoLocationResponse {
        var customerId: String? = null
        var idVerification: String? = null
        var addressVerification: String? = null
        var mroifVerification: String? = null
        var mobileGeolocation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Input such as {"mobileGeolocation":"m","customerId":"c"} gives 4 and then 0, so the
            // input order is free; a duplicate key overwrites the earlier value.
            when (reader.selectName(NAME_OPTIONS)) {
                0 -> {
                    // A present key with a JSON null value throws at once, naming both the
                    // property and its JSON key.
                    customerId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                }
                1 -> {
                    idVerification = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idVerification", "idVerification", reader)
                }
                2 -> {
                    addressVerification = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressVerification", "addressVerification", reader)
                }
                3 -> {
                    mroifVerification = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mroifVerification", "mroifVerification", reader)
                }
                4 -> {
                    mobileGeolocation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobileGeolocation", "mobileGeolocation", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, nested or not, must both be consumed so
                    // that hasNext then sees the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local that is still null belongs to a key that never appeared, and the first such
        // property in declaration order is the one reported.
        return KycGeoLocationResponse(
            customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            idVerification ?: throw Util.missingProperty("idVerification", "idVerification", reader),
            addressVerification ?: throw Util.missingProperty("addressVerification", "addressVerification", reader),
            mroifVerification ?: throw Util.missingProperty("mroifVerification", "mroifVerification", reader),
            mobileGeolocation ?: throw Util.missingProperty("mobileGeolocation", "mobileGeolocation", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: KycGeoLocationResponse?) {
        if (response == null) {
            // A null response is refused; the message points to nullSafe() for nullable use.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, response.customerId)
        writer.name("idVerification")
        stringAdapter.toJson(writer, response.idVerification)
        writer.name("addressVerification")
        stringAdapter.toJson(writer, response.addressVerification)
        writer.name("mroifVerification")
        stringAdapter.toJson(writer, response.mroifVerification)
        writer.name("mobileGeolocation")
        stringAdapter.toJson(writer, response.mobileGeolocation)
        writer.endObject()
    }

    override fun toString(): String {
        // A fixed label for debugging that plays no part in reading or writing.
        return "GeneratedJsonAdapter(KycGeoLocationResponse)"
    }
}
