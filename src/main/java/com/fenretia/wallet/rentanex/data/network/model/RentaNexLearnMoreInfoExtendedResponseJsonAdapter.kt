/*
 * Converts the extended learn-more JSON object to and from RentaNexLearnMoreInfoExtendedResponse,
 * handing each field to a Moshi adapter that is looked up once in the constructor. fromJson reads
 * the keys in any order and records in a bitmask which optional keys it saw. When main or footer
 * was absent, it builds the object through the Kotlin defaults constructor, found by reflection
 * and then cached; otherwise it calls the primary constructor. toJson rejects a null value and
 * writes the four keys in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexLearnMoreInfoExtendedResponse. "title" and "header" are required,
 * while "main" and "footer" may be absent or null.
 */
class RentaNexLearnMoreInfoExtendedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexLearnMoreInfoExtendedResponse>() {
    /**
     * The indexes that selectName returns come from this list, so its order must match branches 0
     * to 3 in fromJson; reordering one without the other would read values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "header", "main", "footer")

    /**
     * A null returned by this adapter is turned into an error in fromJson, so title can never be
     * stored as null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val rentaNexLearnMoreInfoLayoutResponseAdapter: JsonAdapter<RentaNexLearnMoreInfoLayoutResponse>
  =
        moshi.adapter<RentaNexLearnMoreInfoLayoutResponse>(RentaNexLearnMoreInfoLayoutResponse::class.java,
            emptySet(), "header")

    private val nullableRentaNexLearnMoreInfoMainResponseAdapter:
			JsonAdapter<RentaNexLearnMoreInfoMainResponse?> =
        moshi.adapter<RentaNexLearnMoreInfoMainResponse?>(RentaNexLearnMoreInfoMainResponse::class.java,
            emptySet(), "main")

    /**
     * Footer has the same type as header but its own nullable adapter, because header treats a
     * JSON null as an error and footer keeps it.
     */
    private val nullableRentaNexLearnMoreInfoLayoutResponseAdapter:
			JsonAdapter<RentaNexLearnMoreInfoLayoutResponse?> =
        moshi.adapter<RentaNexLearnMoreInfoLayoutResponse?>(RentaNexLearnMoreInfoLayoutResponse::class.java,
            emptySet(), "footer")

    @Volatile
    private var constructorRef: Constructor<RentaNexLearnMoreInfoExtendedResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoExtendedResponse {
        var title: String? = null
        var header: RentaNexLearnMoreInfoLayoutResponse? = null
        var main: RentaNexLearnMoreInfoMainResponse? = null
        var footer: RentaNexLearnMoreInfoLayoutResponse? = null
        // Every bit starts set, and clearing a bit marks that parameter as supplied: bit 2 (0x4)
        // is main and bit 3 (0x8) is footer, matching their positions in the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for title fails here with unexpectedNull; an absent title
                    // is caught later by missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    header = rentaNexLearnMoreInfoLayoutResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("header_", "header", reader)
                }
                2 -> {
                    main = nullableRentaNexLearnMoreInfoMainResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as supplied and is kept instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    footer = nullableRentaNexLearnMoreInfoLayoutResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops its whole value, including nested
                    // objects, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both main and footer keys appeared.
        // Example: with only main present mask0 is 0xfffffffb, which does not match, so the
        // reflective branch runs.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RentaNexLearnMoreInfoExtendedResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                main = main,
                footer = footer
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RentaNexLearnMoreInfoExtendedResponse> =
                this.constructorRef ?:
            RentaNexLearnMoreInfoExtendedResponse::class.java.getDeclaredConstructor(
                String::class.java, RentaNexLearnMoreInfoLayoutResponse::class.java,
							  RentaNexLearnMoreInfoMainResponse::class.java,
							  RentaNexLearnMoreInfoLayoutResponse::class.java, Int::class.javaPrimitiveType,
							  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Title and header are checked before the call, so a missing one throws first. Bits
            // still set in mask0 tell the defaults constructor which parameters take their
            // declared defaults; for example, bit 3 set means footer does. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                header ?: throw Util.missingProperty("header_", "header", reader),
                main,
                footer,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected instead of written; handling a nullable value is left to a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, `value`: RentaNexLearnMoreInfoExtendedResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("header")
        rentaNexLearnMoreInfoLayoutResponseAdapter.toJson(writer, `value`.header)
        writer.name("main")
        // The name is passed to the writer even when main is null, and the nullable adapter is
        // handed that null.
        nullableRentaNexLearnMoreInfoMainResponseAdapter.toJson(writer, `value`.main)
        writer.name("footer")
        nullableRentaNexLearnMoreInfoLayoutResponseAdapter.toJson(writer, `value`.footer)
        writer.endObject()
    }

    /**
     * 64 is only the starting buffer size; the resulting text,
     * GeneratedJsonAdapter(RentaNexLearnMoreInfoExtendedResponse), is 59 characters.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("RentaNexLearnMoreInfoExtendedResponse")
            .append(')')
    }
}
