/*
 * Converts RentaNexItemResponse to and from a JSON object with ten keys through Moshi. fromJson
 * reads the keys in any order into local variables and clears one bit of a mask for each key it
 * sees. If all ten keys were seen, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef, so that missing keys
 * take their declared defaults. toJson writes every property back under the same key names, in a
 * fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentaNexItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexItemResponse>() {
    /**
     * Each name's position, 0 to 9, is the value selectName returns for it in fromJson and also
     * the mask bit that key clears. Reordering these names without also changing the when branches
     * and their masks would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "vectorImage", "type", "tagText", "title", "subtitle", "subtype", "clickPromoItemEvent", "status")

    /**
     * This one String? adapter serves all nine String properties. The third argument names only
     * the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    /**
     * Used only for the nested clickPromoItemEvent object, in both directions.
     */
    private val nullableRentaNexClickPromoItemEventResponseAdapter:
        JsonAdapter<RentaNexClickPromoItemEventResponse?> =
        moshi.adapter(
            RentaNexClickPromoItemEventResponse::class.java, emptySet(),
            "clickPromoItemEvent"
        )

    /**
     * Set on the first fromJson call that needs defaults and reused after that. Concurrent first
     * calls may each look the constructor up, and the later write just replaces an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexItemResponse>? = null

    /**
     * The number passed to buildString only sizes the buffer up front and has no effect on the
     * text produced.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RentaNexItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexItemResponse {
        var id: String? = null
        var image: String? = null
        var vectorImage: String? = null
        var type: String? = null
        var tagText: String? = null
        var title: String? = null
        var subtitle: String? = null
        var subtype: String? = null
        var clickPromoItemEvent: RentaNexClickPromoItemEventResponse? = null
        var status: String? = null
        // All 32 bits start set. Bit n stands for options index n and is cleared once that key has
        // been read, so a bit that is still set means the key was absent.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options. Both the name and its value
                    // are skipped, so unknown keys are ignored rather than causing an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key given as JSON null still clears its bit, so the constructor receives
                    // null instead of the property's default. If a key appears twice, the later
                    // value overwrites the earlier one.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    vectorImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    tagText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    subtype = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    // Bit 8 (0x100) is cleared whether the nested value is an object or null.
                    clickPromoItemEvent = nullableRentaNexClickPromoItemEventResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (mask == 0xFFFFFC00.toInt()) {
            return RentaNexItemResponse(
                id = id,
                image = image,
                vectorImage = vectorImage,
                type = type,
                tagText = tagText,
                title = title,
                subtitle = subtitle,
                subtype = subtype,
                clickPromoItemEvent = clickPromoItemEvent,
                status = status
            )
        }
        // Otherwise the defaults constructor fills the properties whose bits are still set
        val constructor = constructorRef
        // The parameter types match the synthetic constructor Kotlin emits for default arguments:
        // the ten properties in declaration order, then an int mask, then a marker.
        val finalConstructor =
            constructor
                ?: RentaNexItemResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    RentaNexClickPromoItemEventResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
        // Worked example: {"id":"a","title":"b"} clears bits 0 and 5, giving a mask of 0xFFFFFFDE,
        // so the other eight properties take their defaults. The trailing null fills the marker
        // parameter.
        return finalConstructor.newInstance(
            id,
            image,
            vectorImage,
            type,
            tagText,
            title,
            subtitle,
            subtype,
            clickPromoItemEvent,
            status,
            mask, null
        )
    }

    /**
     * A null value throws instead of being written as JSON null. Whether a null property's key
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: RentaNexItemResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, response.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, response.image)
        writer.name("vectorImage")
        nullableStringAdapter.toJson(writer, response.vectorImage)
        writer.name("type")
        nullableStringAdapter.toJson(writer, response.type)
        writer.name("tagText")
        nullableStringAdapter.toJson(writer, response.tagText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, response.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, response.subtitle)
        writer.name("subtype")
        nullableStringAdapter.toJson(writer, response.subtype)
        writer.name("clickPromoItemEvent")
        nullableRentaNexClickPromoItemEventResponseAdapter.toJson(
            writer,
            response.clickPromoItemEvent
        )
        writer.name("status")
        nullableStringAdapter.toJson(writer, response.status)
        writer.endObject()
    }
}
