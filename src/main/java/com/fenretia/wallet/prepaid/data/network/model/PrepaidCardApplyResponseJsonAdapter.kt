/*
 * Converts PrepaidCardApplyResponse to and from JSON through Moshi, handing each field to a
 * per-type adapter obtained once at construction. Reading walks the object's keys and records in a
 * bitmask which of the four fields appeared. It then calls the primary constructor, or
 * reflectively calls Kotlin's defaults constructor so that missing fields take their declared
 * defaults. Writing always emits all four keys in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.card.types.CardStatus as PrepaidCardStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

class PrepaidCardApplyResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrepaidCardApplyResponse>() {
    /**
     * The key order here fixes the indices 0 to 3 that selectName returns in fromJson, so
     * reordering it must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "insertTime",
            "deliveryDate", "cardBrand")
    private val prepaidCardStatusAdapter: JsonAdapter<PrepaidCardStatus?> =
        moshi.adapter<PrepaidCardStatus?>(PrepaidCardStatus::class.java, emptySet(), "status")
    /**
     * Both date fields share this adapter because they have the same type.
     */
    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
            moshi.adapter(Calendar::class.java, emptySet(), "insertTime")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cardBrand")

    /**
     * Caches the constructor found by reflection. Volatile makes a value stored by one thread
     * visible to others, and a race between first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardApplyResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardApplyResponse {
        var status: PrepaidCardStatus? = null
        var insertTime: Calendar? = null
        var deliveryDate: Calendar? = null
        var cardBrand: String? = null
        // Starts with every bit set, and reading a field clears its own bit: status bit 0,
        // insertTime bit 1, deliveryDate bit 2, cardBrand bit 3. A bit still set therefore marks
        // an absent field.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options yield -1 and are skipped together with their values. A repeated
            // key is read again, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = prepaidCardStatusAdapter.fromJson(reader)
                    // An explicit JSON null for status is rejected rather than defaulted; only an
                    // absent key gets UNKNOWN.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xfffffffe .toInt()
                }
                1 -> {
                    insertTime = nullableCalendarAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd .toInt()
                }
                2 -> {
                    deliveryDate = nullableCalendarAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb .toInt()
                }
                3 -> {
                    cardBrand = stringAdapter.fromJson(reader)
                    // As with status, an explicit null fails, while an absent key falls back to
                    // the empty string.
                    if (cardBrand == null) {
                        throw Util.unexpectedNull("cardBrand", "cardBrand", reader)
                    }
                    mask = mask and 0xfffffff7 .toInt()
                }
            }
        }
        reader.endObject()
        // All four low bits are cleared only if every field appeared. For example, status and
        // cardBrand alone leave mask 0xfffffff6, which sends the read to the defaults constructor.
        if (mask == 0xfffffff0 .toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrepaidCardApplyResponse(status as PrepaidCardStatus, insertTime, deliveryDate,
                    cardBrand as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PrepaidCardApplyResponse>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                        PrepaidCardApplyResponse::class.java.getDeclaredConstructor(PrepaidCardStatus::class.java, Calendar::class.java, Calendar::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the defaults constructor which arguments to replace with declared
            // defaults. Here, bits 1 and 2 would give null dates. The trailing null fills the
            // marker parameter.
            return localConstructor!!.newInstance(status, insertTime, deliveryDate, cardBrand, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardApplyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        prepaidCardStatusAdapter.toJson(writer, value_.status)
        writer.name("insertTime")
        nullableCalendarAdapter.toJson(writer, value_.insertTime)
        writer.name("deliveryDate")
        nullableCalendarAdapter.toJson(writer, value_.deliveryDate)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("PrepaidCardApplyResponse").append(')')
        }
    }
}
