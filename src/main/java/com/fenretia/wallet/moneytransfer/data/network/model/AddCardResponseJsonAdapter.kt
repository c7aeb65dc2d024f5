/*
 * Converts AddCardResponse objects to and from JSON with Moshi over the keys type, id, brand,
 * expiryMonth and expiryYear. fromJson reads the object once and records in a bit mask which keys
 * appeared. If every key appeared it calls the primary constructor; otherwise it calls a
 * reflectively found constructor that takes the mask and supplies the class's own defaults. The
 * per-type adapters are taken from Moshi once and are used for both reading and writing.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCardResponse>() {
    /**
     * selectName returns a key's position in this list, so the positions must match the when
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "id", "brand", "expiryMonth", "expiryYear")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "expiryMonth")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "expiryYear")

    /**
     * Cached after the first reflective lookup; volatile makes the stored reference visible across
     * threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddCardResponse>? = null

    override fun fromJson(reader: JsonReader): AddCardResponse {
        var type: String? = null
        var id: Long? = 0L
        var brand: String? = null
        var expiryMonth: Int? = 0
        var expiryYear: String? = null
        // Bit n stays set while the key at options index n is unseen; -1 starts with every bit
        // set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
                        "brand", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    expiryMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth",
                        "expiryMonth", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Unlike the other keys, an explicit null is accepted here and still clears
                    // the bit, so a null expiryYear and an absent one lead to different
                    // constructor paths.
                    expiryYear = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // True only when the five low bits are cleared, meaning every key was read. Example: with
        // just type, id and brand present the mask is 0xFFFFFFF8, so the else branch runs with
        // bits 8 and 16 still set.
        if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddCardResponse(
                type = type!!,
                id = id as Long,
                brand = brand!!,
                expiryMonth = expiryMonth as Int,
                expiryYear = expiryYear
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AddCardResponse::class.java.getDeclaredConstructor(
                String::class.java, Long::class.java, String::class.java,
                Int::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                id,
                brand,
                expiryMonth, expiryYear, mask, /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Writes all five keys in options order; a null object throws, so callers that need null
     * output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("expiryMonth")
        intAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiryYear")
        nullableStringAdapter.toJson(writer, value_.expiryYear)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCardResponse)"
}
