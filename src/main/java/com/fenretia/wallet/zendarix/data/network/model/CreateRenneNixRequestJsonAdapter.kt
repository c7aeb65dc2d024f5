/*
 * Converts CreateRenneNixRequest to and from JSON. It treats sid and balance as required non-null
 * strings, and clientEventId and eventId as optional nullable ones. fromJson records in a bit mask
 * which optional keys appeared. When both appeared it calls the primary constructor; otherwise it
 * calls the Kotlin default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson always names all four keys.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateRenneNixRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateRenneNixRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("sid", "balance", "clientEventId", "eventId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sid"
        )

    /**
     * This is the same String lookup as stringAdapter, but its null results are kept as they come
     * instead of being turned into errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientEventId"
        )

    /**
     * Holds the reflected constructor after the first decode that needs it, so later decodes skip
     * the reflective lookup. Volatile makes a value written by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<CreateRenneNixRequest>? = null

    override fun fromJson(reader: JsonReader): CreateRenneNixRequest {
        var sid: String? = null
        var balanceId: String? = null
        var clientEventId: String? = null
        var eventId: String? = null
        // Cleared bits mark optional properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sid",
                        "sid",
                        reader
                    )

                1 -> balanceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balanceId",
                        "balance",
                        reader
                    )

                2 -> {
                    clientEventId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 records that clientEventId was present in the JSON, even when
                    // its value was null, so its default is not applied.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 (value 4) and bit 3 (value 8) cleared gives -13. This branch therefore
        // runs only when both optional keys were read and no default is needed.
        if (mask0 == -13) {
            return CreateRenneNixRequest(
                sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
                balanceId = balanceId ?: throw Util.missingProperty("balanceId", "balance", reader),
                clientEventId = clientEventId,
                eventId = eventId
            )
        }
        // Missing optional properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<CreateRenneNixRequest> =
            this.constructorRef ?: CreateRenneNixRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask mark the parameters that take their defaults. For example, with
        // only clientEventId present the mask is -5, which leaves bit 3 set, so eventId takes its
        // default of null. Bits 0 and 1 stay set, but sid and balanceId have no defaults to apply.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            /* sid = */ sid ?: throw Util.missingProperty("sid", "sid", reader),
            /* balanceId = */ balanceId ?: throw Util.missingProperty("balanceId", "balance", reader),
            /* clientEventId = */ clientEventId,
            /* eventId = */ eventId,
            /* mask1 = */ mask0,
            null
        )
    }

    /**
     * Both optional keys are named on every call. Whether a null value is actually written depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CreateRenneNixRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.name("balance")
        stringAdapter.toJson(writer, value_.balanceId)
        writer.name("clientEventId")
        nullableStringAdapter.toJson(writer, value_.clientEventId)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("CreateRenneNixRequest")
            append(')')
        }
}
