/*
 * Converts SecuritySettingsConfig to and from a JSON object whose four boolean keys are all
 * required. fromJson stores each recognised key in a nullable local and skips unknown keys. It
 * builds the data class only after the object closes, throwing if any key was absent or held null.
 * toJson always writes all four keys in a fixed order. One shared boolean adapter handles every
 * field, and the order of the options table fixes which when branch each name reaches.
 */
package com.solvibex.skrillpayments.v2.data.model.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SecuritySettingsConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecuritySettingsConfig>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for
     * isLoginSecurityEnabled through 3 for isImprovedForceUpdateEnabled, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isLoginSecurityEnabled",
        "isSignUpSecurityEnabled",
        "isResetPasswordEnabled",
        "isImprovedForceUpdateEnabled",
    )

    /**
     * Requested for the primitive boolean type with no qualifiers; the trailing name only labels
     * errors, yet this one adapter reads and writes all four fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isLoginSecurityEnabled")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SecuritySettingsConfig").append(')') }

    override fun fromJson(reader: JsonReader): SecuritySettingsConfig {
        // A null here means the key has not been seen yet, so after the loop a missing key can be
        // told apart from a false value.
        var isLoginSecurityEnabled: Boolean? = null
        var isSignUpSecurityEnabled: Boolean? = null
        var isResetPasswordEnabled: Boolean? = null
        var isImprovedForceUpdateEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, it is read again and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a key that is present fails at once through
                // unexpectedNull, instead of being treated as missing.
                0 -> isLoginSecurityEnabled =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLoginSecurityEnabled",
                            "isLoginSecurityEnabled", reader)

                1 -> isSignUpSecurityEnabled =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSignUpSecurityEnabled",
                            "isSignUpSecurityEnabled", reader)

                2 -> isResetPasswordEnabled =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isResetPasswordEnabled",
                            "isResetPasswordEnabled", reader)

                3 -> isImprovedForceUpdateEnabled =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isImprovedForceUpdateEnabled",
                            "isImprovedForceUpdateEnabled", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so {"isLoginSecurityEnabled":true} throws
        // missingProperty for isSignUpSecurityEnabled, the first absent key in argument order.
        return SecuritySettingsConfig(
            isLoginSecurityEnabled = isLoginSecurityEnabled ?: throw
                    Util.missingProperty("isLoginSecurityEnabled", "isLoginSecurityEnabled", reader),
            isSignUpSecurityEnabled = isSignUpSecurityEnabled ?: throw
                    Util.missingProperty("isSignUpSecurityEnabled", "isSignUpSecurityEnabled", reader),
            isResetPasswordEnabled = isResetPasswordEnabled ?: throw
                    Util.missingProperty("isResetPasswordEnabled", "isResetPasswordEnabled", reader),
            isImprovedForceUpdateEnabled = isImprovedForceUpdateEnabled ?: throw
                    Util.missingProperty("isImprovedForceUpdateEnabled", "isImprovedForceUpdateEnabled", reader)
        )
    }

    /**
     * A null value throws NullPointerException; callers that need to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SecuritySettingsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time, so the output always holds every key that
        // fromJson requires.
        writer.beginObject()
        writer.name("isLoginSecurityEnabled")
        booleanAdapter.toJson(writer, value.isLoginSecurityEnabled)
        writer.name("isSignUpSecurityEnabled")
        booleanAdapter.toJson(writer, value.isSignUpSecurityEnabled)
        writer.name("isResetPasswordEnabled")
        booleanAdapter.toJson(writer, value.isResetPasswordEnabled)
        writer.name("isImprovedForceUpdateEnabled")
        booleanAdapter.toJson(writer, value.isImprovedForceUpdateEnabled)
        writer.endObject()
    }
}
