/*
 * Converts MileTroMetadata to and from JSON with Moshi's streaming reader and writer, using one
 * nullable String adapter for all ten properties. fromJson looks up each key's index in the
 * options table, stores the value, and clears that key's bit in mask0. If every key was present,
 * fromJson calls the primary constructor directly. Otherwise it finds the synthetic default
 * constructor by reflection once, caches it in constructorRef, and passes it the mask so absent
 * fields take their declared defaults.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class MileTroMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MileTroMetadata>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and -1
     * means any other key. Reordering this list without changing the when branches and bit values
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "error_code",
            "error_message",
            "error_type",
            "exit_status",
            "institution_search_query",
            "link_session_id",
            "mfa_type",
            "view_name",
            "request_id",
            "timestamp",
        )

    /**
     * One adapter fits every property because all ten are String?; the last argument is the
     * property name Moshi uses when it reports a failed adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "errorCode",
        )

    @Volatile
    private var constructorRef: Constructor<MileTroMetadata>? = null

    @Suppress("ktlint")
    override fun toString(): String = "GeneratedJsonAdapter(MileTroMetadata)"

    @Suppress("ktlint")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MileTroMetadata {
        // All 32 bits start set. Bit i (value 1 shl i) is cleared when key i is read, so a bit
        // that is still set marks a parameter that needs its default.
        var mask0 = -1
        var errorCode: String? = null
        var errorMessage: String? = null
        var errorType: String? = null
        var exitStatus: String? = null
        var institutionSearchQuery: String? = null
        var linkSessionId: String? = null
        var mfaType: String? = null
        var viewName: String? = null
        var requestId: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null also lands here and still clears the bit, so an explicit null
                    // counts as present, not as missing.
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    exitStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    institutionSearchQuery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    linkSessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    mfaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    viewName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the payload
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten keys appeared. For
        // example, a payload missing only timestamp leaves bit 9 (512) set, gives 0xfffffe00 and
        // takes the reflective branch.
        if (mask0 == 0xfffffc00.toInt()) {
            return MileTroMetadata(
                errorCode = errorCode,
                errorMessage = errorMessage,
                errorType = errorType,
                exitStatus = exitStatus,
                institutionSearchQuery = institutionSearchQuery,
                linkSessionId = linkSessionId,
                mfaType = mfaType,
                viewName = viewName,
                requestId = requestId,
                timestamp = timestamp,
            )
        } else {
            // The signature is the ten String parameters followed by the int mask and a
            // DefaultConstructorMarker, which is the shape Kotlin emits for a constructor with
            // defaults.
            val localConstructor: Constructor<MileTroMetadata> =
                this.constructorRef ?: MileTroMetadata::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }

            // The synthetic constructor uses the default for each parameter whose bit in mask0 is
            // still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                errorCode,
                errorMessage,
                errorType,
                exitStatus,
                institutionSearchQuery,
                linkSessionId,
                mfaType,
                viewName,
                requestId,
                timestamp,
                mask0,
                null,
            )
        }
    }

    @Suppress("ktlint")
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: MileTroMetadata?,
    ) {
        // A null value is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order and each value goes to the string adapter even when
        // null, so how nulls appear depends on the writer's settings.
        writer.beginObject()
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)

        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.name("error_type")
        nullableStringAdapter.toJson(writer, value.errorType)

        writer.name("exit_status")
        nullableStringAdapter.toJson(writer, value.exitStatus)

        writer.name("institution_search_query")
        nullableStringAdapter.toJson(writer, value.institutionSearchQuery)

        writer.name("link_session_id")
        nullableStringAdapter.toJson(writer, value.linkSessionId)

        writer.name("mfa_type")
        nullableStringAdapter.toJson(writer, value.mfaType)

        writer.name("view_name")
        nullableStringAdapter.toJson(writer, value.viewName)

        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.requestId)

        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }
}
