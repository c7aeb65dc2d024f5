/*
 * Converts JSON objects to and from MessageDetailsResponse using Moshi adapters, one per field
 * type, which are built once in the constructor. fromJson fills thirteen nullable locals in a
 * single pass. It records in a bit mask which parameters that have Kotlin defaults were present,
 * then builds the object by one of two routes: the primary constructor when every defaulted field
 * was read, or otherwise a cached reflective synthetic constructor that applies the defaults for
 * the missing ones. toJson writes the same thirteen keys back in a fixed order, and toString names
 * the adapter.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

/**
 * [JsonAdapter] for adapting [MessageDetailsResponse] objects.
 */
class MessageDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDetailsResponse>() {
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
        "creationTime",
        "expirationTime",
        "text",
        "actions",
        "multimedia"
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
     * Holds an adapter for the [List] generic with the [ActionResponse] type parameter.
     */
    private val listOfActionResponseAdapter: JsonAdapter<List<ActionResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActionResponse::class.java
        ),
        emptySet(),
        "actions"
    )

    /**
     * Holds an adapter for the [MultimediaResponse] type.
     */
    private val nullableMultimediaResponseAdapter: JsonAdapter<MultimediaResponse?> =
        moshi.adapter<MultimediaResponse>(
            MultimediaResponse::class.java,
            emptySet(),
            "multimedia"
        )

    /**
     * Deserializes the [MessageDetailsResponse] from the [reader] stream into an object.
     *
     * @param reader The instance of the [JsonReader] which parses the data stream.
     *
     * @return The deserialized [MessageDetailsResponse] object.
     */
    @Suppress("ComplexMethod", "NestedBlockDepth", "LongMethod")
    override fun fromJson(reader: JsonReader): MessageDetailsResponse {
        // Bit i matches the i-th name in options. The eleven parameters with defaults are id,
        // title, shortText, iconUrl, darkIconUrl, type, category, status, text, actions and
        // multimedia, at bits 0–7 and 10–12. Starting from -1 (all 32 bits set), each of them
        // clears its own bit once read. creationTime (bit 8) and expirationTime (bit 9) never
        // clear a bit, because they are required and have no default.
        var mask0 = -1 // Bits are cleared for the parameters with defaults that were read

        // Every local starts as null, so after the loop a null means either that the key was
        // absent or that a nullable field was sent as JSON null.
        var id: String? = null
        var title: String? = null
        var shortText: String? = null
        var iconUrl: String? = null
        var darkIconUrl: String? = null
        var type: String? = null
        var category: String? = null
        var status: String? = null
        var creationTime: Calendar? = null
        var expirationTime: Calendar? = null
        var text: String? = null
        var actions: List<ActionResponse>? = null
        var multimedia: MultimediaResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, so the when branches must stay
            // in the same order as the options list. It returns -1 for names not in the list. A
            // duplicate key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A required string that is sent as explicit JSON null fails at once via
                    // Util.unexpectedNull. Its mask bit is cleared only after a non-null value has
                    // been stored.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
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
                    // This field is nullable, so a JSON null is accepted and still clears bit 3.
                    // An explicit null therefore counts as present and overrides any constructor
                    // default.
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
                    // creationTime clears no mask bit. If it is absent it stays null, and both
                    // construction paths later reject it with missingProperty.
                    creationTime = calendarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creationTime", "creationTime", reader)
                }
                9 -> {
                    // Same rule as creationTime: a JSON null throws here, and an absent key throws
                    // after the loop.
                    expirationTime = calendarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationTime", "expirationTime", reader)
                }
                10 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // The list adapter parses the whole array. A JSON null for actions throws
                    // instead of yielding an empty or default list.
                    actions = listOfActionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    multimedia = nullableMultimediaResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the complete value, including any nested objects or
                    // arrays, so parsing carries on at the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject requires the reader to be at the closing brace, which the loop guarantees by
        // running until hasNext is false.
        reader.endObject()
        // 0xFFFFE300 has bits 0–7 and 10–12 clear and bits 8–9 set. It matches only when all
        // eleven defaulted fields were read, and bits 8 and 9 are never cleared. Example: omitting
        // just "category" leaves bit 6 set, giving 0xFFFFE340, so the reflective path below is
        // taken.
        if (mask0 == 0xFFFFE300.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return MessageDetailsResponse(
                id = id!!,
                title = title!!,
                shortText = shortText!!,
                iconUrl = iconUrl,
                darkIconUrl = darkIconUrl,
                type = type!!,
                category = category,
                status = status!!,
                creationTime = creationTime
                    ?: throw Util.missingProperty("creationTime", "creationTime", reader),
                expirationTime = expirationTime
                    ?: throw Util.missingProperty("expirationTime", "expirationTime", reader),
                text = text!!,
                actions = actions!!,
                multimedia = multimedia
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructor =
                this.constructorRef ?: MessageDetailsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Calendar::class.java,
                    Calendar::class.java,
                    String::class.java,
                    List::class.java,
                    MultimediaResponse::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // These two required fields are checked here because the synthetic constructor would
            // not reject a null for them itself.
            if (creationTime == null) {
                throw Util.missingProperty("creationTime", "creationTime", reader)
            }
            if (expirationTime == null) {
                throw Util.missingProperty("expirationTime", "expirationTime", reader)
            }
            // Absent defaulted fields are passed as null with their bit still set in mask0. The
            // Kotlin synthetic constructor substitutes the declared default for every set bit. The
            // trailing null fills the DefaultConstructorMarker slot.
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
                expirationTime,
                text,
                actions,
                multimedia,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    /**
     * The cached reference for the generated synthetic constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDetailsResponse>? = null

    /**
     * Serializes the [value_] into the [writer] stream from the [MessageDetailsResponse] object.
     *
     * @param writer The instance of the [JsonWriter] which writes the data stream.
     * @param value_ The instance of [MessageDetailsResponse] object to write.
     */
    override fun toJson(writer: JsonWriter, value_: MessageDetailsResponse?) {
        // The adapter itself rejects a null object. Callers that need to write JSON null must use
        // the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes every field under the same names that options reads, so output can be parsed back
        // by fromJson. Whether null nullable fields appear as name/null pairs depends on the
        // writer's serializeNulls setting.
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

        writer.name("expirationTime")
        calendarAdapter.toJson(writer, value_.expirationTime)

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("actions")
        listOfActionResponseAdapter.toJson(writer, value_.actions)

        writer.name("multimedia")
        nullableMultimediaResponseAdapter.toJson(writer, value_.multimedia)

        writer.endObject()
    }

    /**
     * Return the code string describing this [JsonAdapter].
     *
     * @return The code string describing this [JsonAdapter].
     */
    override fun toString(): String {
        // The capacity 44 is exactly 21 characters for "GeneratedJsonAdapter(", 22 for
        // "MessageDetailsResponse" and 1 for ')', so the builder never grows.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("MessageDetailsResponse")
            .append(')')
            .toString()
    }
}
