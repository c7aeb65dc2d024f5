/*
 * Converts CryptoCurrencyMaintenanceDisclaimersResponse to and from a JSON object with keys
 * "current" and "future", and hands each value to one shared nullable adapter obtained from Moshi.
 * Reading walks the object once and records in a bit mask which keys appeared. It then calls
 * either the primary constructor or a cached reflective constructor that fills defaults for absent
 * keys. Writing emits both names in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
private typealias ConstructorRef =
    Constructor<CryptoCurrencyMaintenanceDisclaimersResponse>

public class CryptoCurrencyMaintenanceDisclaimersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoCurrencyMaintenanceDisclaimersResponse>() {
    // selectName returns each name's index in this list, so 0 is "current" and 1 is "future";
    // reordering the strings requires reordering the when branches.
    private val options: JsonReader.Options = JsonReader.Options.of("current", "future")

    private val nullableCryptoCurrencyMaintenanceDisclaimerResponseAdapter:
        JsonAdapter<CryptoCurrencyMaintenanceDisclaimerResponse?> =
        moshi.adapter(CryptoCurrencyMaintenanceDisclaimerResponse::class.java, emptySet(), "current")

    // Filled on the first read that lacks a key and reused afterwards; @Volatile makes the stored
    // reference visible to other threads.
    @Volatile
    private var constructorRef: ConstructorRef? = null

    override fun toString(): String = buildString(66) {
                        append("GeneratedJsonAdapter(").append("CryptoCurrencyMaintenanceDisclaimersResponse").append(')') }

    override fun fromJson(reader: JsonReader): CryptoCurrencyMaintenanceDisclaimersResponse {
        reader.beginObject()

        var current: CryptoCurrencyMaintenanceDisclaimerResponse? = null
        var future: CryptoCurrencyMaintenanceDisclaimerResponse? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields from
                    // the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    current = nullableCryptoCurrencyMaintenanceDisclaimerResponseAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit because the key was present; a
                    // repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    future = nullableCryptoCurrencyMaintenanceDisclaimerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only "current" is present, mask0 stays 0xfffffffe with bit 1 still set, so
        // the else branch lets future take its default.
        return if (mask0 == 0xfffffffc.toInt()) {

            CryptoCurrencyMaintenanceDisclaimersResponse(
                    current = current,
                    future = future
                )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: ConstructorRef =
                this.constructorRef ?:
                    CryptoCurrencyMaintenanceDisclaimersResponse::class.java.getDeclaredConstructor(
                            CryptoCurrencyMaintenanceDisclaimerResponse::class.java, CryptoCurrencyMaintenanceDisclaimerResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the two values, the mask naming which ones to replace with
            // defaults, and a null marker.
            localConstructor.newInstance(
                    current,
                    future,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CryptoCurrencyMaintenanceDisclaimersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableCryptoCurrencyMaintenanceDisclaimerResponseAdapter.toJson(writer, value_.current)
        writer.name("future")
        nullableCryptoCurrencyMaintenanceDisclaimerResponseAdapter.toJson(writer, value_.future)
        writer.endObject()
    }
}
