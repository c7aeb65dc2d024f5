/*
 * Converts the seven-key consent JSON object to and from PreviewConsentResponse. Reading collects
 * each value into a nullable local, throws on a null for any required field, and clears mask bits
 * only for hyperlinkText and hyperlinkURL, the two properties with defaults. When both were seen,
 * the primary constructor is called. Otherwise the defaults constructor is found by reflection,
 * cached in a volatile field, and given the mask so that absent hyperlink fields become null.
 * Writing emits all seven keys in declaration order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class PreviewConsentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewConsentResponse>() {
    /**
     * The index of each name in this list is the value selectName returns, from 0 for consentKey
     * through 6 for isMandatory, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "checked",
        "messageKey", "message", "hyperlinkText", "hyperlinkURL", "isMandatory")
    /**
     * One string adapter serves consentKey, messageKey and message. The name argument only labels
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "consentKey")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "checked")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "hyperlinkText")

    /**
     * This is read once into a local, and if it is still null the lookup runs and stores its
     * result, so simultaneous first calls can each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewConsentResponse>? = null

    override fun fromJson(reader: JsonReader): PreviewConsentResponse {
        var consentKey: String? = null
        var checked: Boolean? = null
        var messageKey: String? = null
        var message: String? = null
        var hyperlinkText: String? = null
        var hyperlinkURL: String? = null
        var isMandatory: Boolean? = null
        // Bit 4 (0x10) and bit 5 (0x20) match the fifth and sixth constructor parameters, and a
        // bit left set tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the adapter yields null for a required key, the read fails here through
                // unexpectedNull, while an absent key is reported later by missingProperty.
                0 -> consentKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consentKey", "consentKey", reader)
                1 -> checked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checked", "checked", reader)
                2 -> messageKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageKey", "messageKey", reader)
                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                4 -> {
                    hyperlinkText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    hyperlinkURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> isMandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMandatory", "isMandatory", reader)
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        return if (mask == -49) {
            PreviewConsentResponse(
                consentKey = consentKey ?: throw Util.missingProperty("consentKey",
                    "consentKey", reader),
                checked = checked ?: throw Util.missingProperty("checked", "checked",
                    reader),
                messageKey = messageKey ?: throw Util.missingProperty("messageKey",
                    "messageKey", reader),
                message = message ?: throw Util.missingProperty("message", "message",
                    reader),
                hyperlinkText = hyperlinkText,
                hyperlinkURL = hyperlinkURL,
                isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory",
                    "isMandatory", reader)
            )
        } else {
            // Example: when only hyperlinkURL is present, the mask is -1 and not 0x20 = -33, so
            // bit 4 stays set and hyperlinkText gets its default of null.
            val localConstructor: Constructor<PreviewConsentResponse>? = constructorRef
            val widened: Constructor<PreviewConsentResponse>
            if (localConstructor == null) {
                // Primitive boolean types match the non-null Boolean parameters, and the trailing
                // int and marker parameters belong to the Kotlin defaults constructor.
                widened = PreviewConsentResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = widened
            } else {
                widened = localConstructor
            }
            // Required values are still checked here, so a missing consentKey throws before the
            // reflective call. The marker argument is null.
            widened.newInstance(
                consentKey ?: throw Util.missingProperty("consentKey", "consentKey",
                    reader),
                checked ?: throw Util.missingProperty("checked", "checked",
                    reader),
                messageKey ?: throw Util.missingProperty("messageKey", "messageKey",
                    reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                hyperlinkText,
                hyperlinkURL,
                isMandatory ?: throw Util.missingProperty("isMandatory", "isMandatory",
                    reader),
                mask,
                null
            )
        
        }
    }

    /**
     * Null hyperlink values go through the nullable adapter, and whether they appear as JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentKey")
        stringAdapter.toJson(writer, value_.consentKey)
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.name("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("hyperlinkText")
        nullableStringAdapter.toJson(writer, value_.hyperlinkText)
        writer.name("hyperlinkURL")
        nullableStringAdapter.toJson(writer, value_.hyperlinkURL)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.endObject()
    }

    /**
     * A capacity of 44 equals the label's length: 21 + 22 + 1 characters.
     */
    override fun toString(): kotlin.String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PreviewConsentResponse").append(')') } }
