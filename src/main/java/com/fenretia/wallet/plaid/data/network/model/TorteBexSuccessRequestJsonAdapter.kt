/*
 * Moshi adapter converting TorteBexSuccessRequest to and from JSON. fromJson collects each known
 * key into a local nullable and records in a bit mask which optional flags were seen. It then
 * builds the model through the normal constructor, or, when a flag was absent, through a cached
 * reflective constructor that fills in Kotlin defaults. toJson writes all six keys in a fixed
 * order.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkSuccessMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TorteBexSuccessRequest as one JSON object. The two authorization flags
 * are optional. The other four fields are required and must not be null.
 */
class TorteBexSuccessRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TorteBexSuccessRequest>() {
    /**
     * selectName returns the position of a name in this list, and the when branches below rely on
     * it; reordering the names means renumbering both the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instrumentId",
            "achAuthorizationProvided", "eftAuthorizationProvided", "publicToken", "sessionId",
            "metadata")

    /**
     * One String adapter serves instrumentId, publicToken and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "instrumentId")

    /**
     * Uses the boxed Boolean type so that a JSON null can be read and kept as a Kotlin null for
     * the optional flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "achAuthorizationProvided")

    private val linkSuccessMetadataAdapter: JsonAdapter<LinkSuccessMetadata> =
            moshi.adapter(LinkSuccessMetadata::class.java, emptySet(), "metadata")

    /**
     * The defaults constructor is found by reflection on the first read that needs it and then
     * reused; volatile so that a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<TorteBexSuccessRequest>? = null

    override fun fromJson(reader: JsonReader): TorteBexSuccessRequest {
        var instrumentId: String? = null
        var achAuthorizationProvided: Boolean? = null
        var eftAuthorizationProvided: Boolean? = null
        var publicToken: String? = null
        var sessionId: String? = null
        var metadata: LinkSuccessMetadata? = null
        // Each set bit marks a parameter still left to its default. Bit 1 (value 2) is
        // achAuthorizationProvided and bit 2 (value 4) is eftAuthorizationProvided, matching their
        // constructor parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    instrumentId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("instrumentId", "instrumentId", reader)
                }
                1 -> {
                    achAuthorizationProvided = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 1 even when the value read is null, because an explicit null
                    // counts as given and must not be replaced by the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    eftAuthorizationProvided = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    publicToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("publicToken", "publicToken", reader)
                }
                4 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                5 -> {
                    metadata = linkSuccessMetadataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("metadata", "metadata", reader)
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared (binary ...11111001). It means both flags appeared,
        // so no defaults are needed and the plain constructor is used.
        if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            return TorteBexSuccessRequest(
                instrumentId = instrumentId ?: throw Util.missingProperty("instrumentId",
                        "instrumentId", reader),
                achAuthorizationProvided = achAuthorizationProvided,
                eftAuthorizationProvided = eftAuthorizationProvided,
                publicToken = publicToken ?: throw Util.missingProperty("publicToken",
                        "publicToken", reader),
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                        reader),
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
            )
        } else {
            // Reached when a flag key was missing. For example, if only achAuthorizationProvided
            // is present, mask0 ends as -3, and bit 2 is still set, so the defaults constructor
            // supplies eftAuthorizationProvided.
            val localConstructor = constructorRef ?:
                    TorteBexSuccessRequest::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, LinkSuccessMetadata::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required fields are still checked first, so a missing one throws missingProperty
            // before reflection runs; the mask goes in the int slot and null in the marker slot.
            return localConstructor.newInstance(
                instrumentId ?: throw Util.missingProperty("instrumentId", "instrumentId", reader),
                achAuthorizationProvided,
                eftAuthorizationProvided,
                publicToken ?: throw Util.missingProperty("publicToken", "publicToken", reader),
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Emits all six keys in declaration order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: TorteBexSuccessRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instrumentId")
        stringAdapter.toJson(writer, value_.instrumentId)
        writer.name("achAuthorizationProvided")
        nullableBooleanAdapter.toJson(writer, value_.achAuthorizationProvided)
        writer.name("eftAuthorizationProvided")
        nullableBooleanAdapter.toJson(writer, value_.eftAuthorizationProvided)
        writer.name("publicToken")
        stringAdapter.toJson(writer, value_.publicToken)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("metadata")
        linkSuccessMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * 53 is only an initial capacity for the 44-character result.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TorteBexSuccessRequest")
                .append(')')
    }
}
