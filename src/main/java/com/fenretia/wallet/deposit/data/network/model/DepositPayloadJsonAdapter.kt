/*
 * Converts DepositPayload to and from a JSON object with the keys "type" and "domain". toJson
 * writes both keys through one shared String adapter. fromJson reads the keys in any order, skips
 * unknown ones, and tracks which ones appeared in a two-bit mask. When both keys were present it
 * calls the constructor directly. Otherwise it calls a reflected synthetic constructor, cached in
 * a volatile field, so the missing property takes its null default.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class DepositPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositPayload>() {
    /**
     * Index 0 is "type" and bit 0x1; index 1 is "domain" and bit 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "domain")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<DepositPayload>? = null

    /**
     * 36 is exactly the length of "GeneratedJsonAdapter(DepositPayload)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DepositPayload").append(')') }

    override fun toJson(writer: JsonWriter, value_: DepositPayload?): Unit {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("domain")
        this.nullableStringAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DepositPayload {
        reader.beginObject()
        // A bit still set after reading tells the synthetic constructor to use that parameter's default
        var i = -1
        var type: String? = null
        var domain: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0x1.inv()
                }
                1 -> {
                    domain = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0x2.inv()
                }

            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. A body holding only "type" leaves the mask at -2 and
        // goes to the reflective path.
        if (i == -4) {
            return DepositPayload(type, domain)
        }
        val localConstructorMarker = null
        // The parameter types are the two Strings, then the int mask and the marker. They must
        // match DepositPayload's synthetic constructor, or the lookup throws.
        val localConstructor: Constructor<DepositPayload> = this.constructorRef
            ?: DepositPayload::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(type, domain, i, localConstructorMarker)
    }

}
