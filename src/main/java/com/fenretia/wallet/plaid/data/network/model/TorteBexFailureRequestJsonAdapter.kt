/*
 * Converts TorteBexFailureRequest to and from JSON with Moshi, delegating each property to an
 * adapter fetched once from the Moshi instance. fromJson reads names in any order and records in a
 * bitmask which defaulted properties appeared. It then checks the three required ones and builds
 * the object, either directly or through Kotlin's synthetic default-argument constructor, which is
 * found by reflection on first use and cached. toJson writes all seven names in declaration order.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExitMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TorteBexFailureRequest. Unknown JSON names are skipped, and when a
 * name repeats the last value wins.
 */
class TorteBexFailureRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TorteBexFailureRequest>() {
    /**
     * selectName returns the index into this list, so this order must match the when branches in
     * fromJson; indexes 0, 3 and 5 are the required properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("instrumentId", "achAuthorizationProvided", "eftAuthorizationProvided",
            "sessionId", "isInvalidToken", "metadata", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "instrumentId")

    /**
     * Shared by all three Boolean? properties; javaObjectType asks for boxed Boolean so a null can
     * be held.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "achAuthorizationProvided")

    private val linkExitMetadataAdapter: JsonAdapter<LinkExitMetadata> =
        moshi.adapter(LinkExitMetadata::class.java, emptySet(), "metadata")

    private val nullableLinkErrorAdapter: JsonAdapter<LinkError?> =
        moshi.adapter(LinkError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<TorteBexFailureRequest>? =
        null

    override fun fromJson(reader: JsonReader): TorteBexFailureRequest {
        var instrumentId: String? = null
        var achAuthorizationProvided: Boolean? = null
        var eftAuthorizationProvided: Boolean? = null
        var sessionId: String? = null
        var isInvalidToken: Boolean? = null
        var metadata: LinkExitMetadata? = null
        var error: LinkError? = null

        // Bit n stands for constructor parameter n, all set to start; a set bit tells the
        // synthetic constructor to use that parameter's default, and only defaulted properties
        // ever clear their bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    instrumentId = stringAdapter.fromJson(reader)
                    // A null from the adapter, as for an explicit JSON null, fails here naming the
                    // property, not later at the missing-property checks.
                    if (instrumentId == null) {
                        throw Util.unexpectedNull("instrumentId", "instrumentId", reader)
                    }
                }
                1 -> {
                    achAuthorizationProvided = nullableBooleanAdapter.fromJson(reader)
                    // Parameter index 1 clears 0x02, even when the value read is null, since null
                    // is also the default.
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    eftAuthorizationProvided = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }

                4 -> {
                    isInvalidToken = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    metadata = linkExitMetadataAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                    }
                }

                6 -> {
                    error = nullableLinkErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with 0x02, 0x04, 0x10 and 0x40 cleared is 0xffffffa9, meaning all four defaulted
        // names were seen, so every argument is known and the primary constructor is called
        // directly.
        if (mask0 == 0xffffffa9.toInt()) {
            // Absent required properties are reported in this order, so with instrumentId and
            // sessionId both missing only instrumentId is named.
            if (instrumentId == null) {
                throw Util.missingProperty("instrumentId", "instrumentId", reader)
            }
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader)
            }
            if (metadata == null) {
                throw Util.missingProperty("metadata", "metadata", reader)
            }
            return TorteBexFailureRequest(
                instrumentId = instrumentId,
                achAuthorizationProvided = achAuthorizationProvided,
                eftAuthorizationProvided = eftAuthorizationProvided,
                sessionId = sessionId,
                isInvalidToken = isInvalidToken,
                metadata = metadata,
                error = error
            )
        } else {
            // Reached when a defaulted name was missing: JSON with the three required names plus
            // achAuthorizationProvided leaves mask0 at 0xfffffffd, so the other three optional
            // properties get their defaults. The parameter list is the seven property types, then
            // the Int mask and the marker type Kotlin adds to default-argument constructors; null
            // fills the marker slot below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TorteBexFailureRequest> =
                this.constructorRef ?:
                TorteBexFailureRequest::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, Boolean::class.javaObjectType,
                        LinkExitMetadata::class.java, LinkError::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            if (instrumentId == null) {
                throw Util.missingProperty("instrumentId", "instrumentId", reader)
            }
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader)
            }
            if (metadata == null) {
                throw Util.missingProperty("metadata", "metadata", reader)
            }
            return localConstructor.newInstance(instrumentId,
                        achAuthorizationProvided,
                        eftAuthorizationProvided,
                        sessionId,
                        isInvalidToken,
                        metadata,
                        error,
                        mask0,
                    null
                    )
        }
    }

    /**
     * Nullable properties go through their adapters, so whether a null appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TorteBexFailureRequest?) {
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
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("isInvalidToken")
        nullableBooleanAdapter.toJson(writer, value_.isInvalidToken)
        writer.name("metadata")
        linkExitMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("error")
        nullableLinkErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        // The 53 only sizes the builder; the text is GeneratedJsonAdapter(TorteBexFailureRequest).
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("TorteBexFailureRequest")
            append(')')
        }
    }
}
