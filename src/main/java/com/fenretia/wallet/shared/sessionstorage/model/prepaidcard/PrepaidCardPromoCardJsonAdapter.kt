/*
 * Turns a JSON object with a single "type" key into a PrepaidCardPromoCard and back, and passes
 * the value itself to a type adapter obtained from moshi once. fromJson skips unknown keys and
 * records in an int mask whether "type" was read. It then calls the primary constructor directly,
 * or, when "type" was absent, calls a defaults constructor that it finds by reflection and caches
 * in constructorRef.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import prepaidcardtypes.PrepaidCardPromoCardType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PrepaidCardPromoCardJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardPromoCard>() {

    /**
     * Index 0 of these options is what selectName returns for "type"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val prepaidCardPromoCardTypeAdapter: JsonAdapter<PrepaidCardPromoCardType> =
        moshi.adapter<PrepaidCardPromoCardType>(PrepaidCardPromoCardType::class.java, emptySet<Annotation>(), "type")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardPromoCard>? = null
    override fun fromJson(reader: JsonReader): PrepaidCardPromoCard {
        // A cleared bit marks a parameter read from JSON; set bits let the constructor apply defaults
        var mask = -1
        var type: PrepaidCardPromoCardType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            mask = when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    mask
                }
                0 -> {
                    // An explicit JSON null for "type" is rejected here, so type is non-null
                    // whenever bit 0 is cleared.
                    type = prepaidCardPromoCardTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask and (1.inv())
                }
                else -> mask
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning "type" was read, so the plain constructor can be
        // used and the cast cannot fail.
        if (mask == -2) {
            return PrepaidCardPromoCard(type = type as PrepaidCardPromoCardType)
        } else {
            // Reached only when "type" was missing: mask stays -1 and type is null, so the
            // constructor taking the mask and a marker decides what to use in its place.
            val localConstructor: Constructor<PrepaidCardPromoCard> = this.constructorRef ?: PrepaidCardPromoCard::class.java.getDeclaredConstructor(PrepaidCardPromoCardType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            val objectInstance: PrepaidCardPromoCard = localConstructor.newInstance(type, mask, null)
            return objectInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardPromoCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        prepaidCardPromoCardTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is exactly the 21 + 20 + 1 characters of the result.
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("PrepaidCardPromoCard")
            .append(')').toString()
    }
}
