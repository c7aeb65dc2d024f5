/*
 * Reads and writes Message objects as JSON through per-type Moshi adapters created once from the
 * given Moshi instance. fromJson scans the object's names in one pass into nullable locals,
 * tracking in a bit mask which of the eight defaulted parameters appeared. It then calls the
 * primary constructor if all of them did, or else a lazily cached synthetic defaults constructor
 * that fills the rest. toJson writes the nine fields in a fixed order.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

/**
 * [JsonAdapter] for adapting [Message] objects.
 */
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Holds the value [JsonReader.Options] for the names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "shortText",
        "iconUrl",
        "darkIconUrl",
        "type",
        "category",
        "status",
        "creationTime"
    )

    /**
     * Holds an adapter for the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Holds an adapter for the String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconUrl"
    )

    /**
     * Holds an adapter for the [Calendar] type.
     */
    private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(
        Calendar::class.java,
        emptySet(),
        "creationTime"
    )

    /**
     * Deserializes the [Message] from the [reader] stream into an object.
     *
     * @param reader The instance of the [JsonReader] which parses the data stream.
     *
     * @return The deserialized [Message] object.
     */
    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): Message {
        // Bits 0–7 belong to id through status in options order, and each is cleared once that
        // field is read. creationTime is bit 8; it has no default, so it never clears its bit.
        var mask0 = -1 // Bits are cleared for the parameters with defaults that were read

        var id: String? = null
        var title: String? = null
        var shortText: String? = null
        var iconUrl: String? = null
        var darkIconUrl: String? = null
        var type: String? = null
        var category: String? = null
        var status: String? = null
        var creationTime: Calendar? = null

        reader.beginObject()
        // Runs until the object's last name. The branch index comes from the options order.
        // Repeated keys overwrite earlier values, and unknown keys fall through to -1.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // The bit is cleared only after the value proved non-null, so a cleared bit
                    // for a required field guarantees the later `!!` holds.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    shortText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortText",
                        "shortText",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // A nullable field accepts JSON null and still clears bit 3, so an explicit
                    // null overrides the constructor's default.
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    darkIconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    // creationTime is required: a JSON null throws here, and an absent key is
                    // caught after the loop by missingProperty.
                    creationTime = calendarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creationTime", "creationTime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means bits 0–7 are cleared and bit 8 is still set, so all eight defaulted
        // fields were present. If, for example, "darkIconUrl" is missing, bit 4 stays set, giving
        // 0xFFFFFF10, and the reflective path is used.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return Message(
                id = id!!,
                title = title!!,
                shortText = shortText!!,
                iconUrl = iconUrl,
                darkIconUrl = darkIconUrl,
                type = type!!,
                category = category,
                status = status!!,
                creationTime = creationTime
                    ?: throw Util.missingProperty("creationTime", "creationTime", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructor = this.constructorRef ?: Message::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Calendar::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The synthetic constructor has no default for creationTime, so its absence must be
            // rejected before the reflective call.
            if (creationTime == null) {
                throw Util.missingProperty("creationTime", "creationTime", reader)
            }
            // Missing defaulted fields go in as null with their bit set in mask0, and the
            // synthetic constructor replaces each with its declared default. The final null
            // occupies the DefaultConstructorMarker parameter.
            return constructor.newInstance(
                id,
                title,
                shortText,
                iconUrl,
                darkIconUrl,
                type,
                category,
                status,
                creationTime,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    /**
     * The cached reference for the generated synthetic constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    /**
     * Serializes the [value_] into the [writer] stream from the [Message] object.
     *
     * @param writer The instance of the [JsonWriter] which writes the data stream.
     * @param value_ The instance of [Message] object to write.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        // A null Message is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Field order and key names mirror options, so anything written here reads back through
        // fromJson. Null nullable fields are emitted only if the writer serializes nulls.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("shortText")
        stringAdapter.toJson(writer, value_.shortText)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("darkIconUrl")
        nullableStringAdapter.toJson(writer, value_.darkIconUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("creationTime")
        calendarAdapter.toJson(writer, value_.creationTime)
        writer.endObject()
    }

    /**
     * Return the code string describing this [JsonAdapter].
     *
     * @return The code string describing this [JsonAdapter].
     */
    override fun toString(): String {
        // The capacity 29 is the exact result length: 21 for "GeneratedJsonAdapter(", 7 for
        // "Message" and 1 for ')'.
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("Message")
            .append(')')
            .toString()
    }
}
