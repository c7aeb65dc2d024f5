/*
 * Converts LiteRegistrationResponse to and from JSON with Moshi. fromJson reads one object, routes
 * each known name by its index in options to a delegate adapter and skips all other names, then
 * calls the constructor directly. Every field is nullable and none has a default mask, so a
 * missing name and an explicit null both yield null, and no field is ever reported missing. toJson
 * writes the four names in the same order, using token for authenticationInfo.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiteRegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiteRegistrationResponse>() {
    /**
     * This order must match the when branches in fromJson; index 1 is the JSON key token, which is
     * stored in authenticationInfo.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("profile", "token", "status", "onboardingToken")

    private val nullableLiteRegistrationUserProfileResponseAdapter:
        JsonAdapter<LiteRegistrationUserProfileResponse?> = moshi.adapter(
            LiteRegistrationUserProfileResponse::class.java,
            emptySet(),
            "profile"
        )

    private val nullableAuthResponseAdapter: JsonAdapter<AuthResponse?> =
        moshi.adapter(
            AuthResponse::class.java,
            emptySet(),
            "authenticationInfo"
        )

    /**
     * Shared by status and onboardingToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status"
        )

    override fun fromJson(reader: JsonReader): LiteRegistrationResponse {
        reader.beginObject()
        var __profile: LiteRegistrationUserProfileResponse? = null
        var __authenticationInfo: AuthResponse? = null
        var __status: String? = null
        var __onboardingToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value, so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = nullableLiteRegistrationUserProfileResponseAdapter.fromJson(reader)
                    __profile = _value
                }

                1 -> {
                    val _value = nullableAuthResponseAdapter.fromJson(reader)
                    __authenticationInfo = _value
                }

                2 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    __status = _value
                }

                3 -> {
                    val _value = nullableStringAdapter.fromJson(reader)
                    __onboardingToken = _value
                }
            }
        }
        reader.endObject()
        return LiteRegistrationResponse(
            profile = __profile,
            authenticationInfo = __authenticationInfo,
            status = __status,
            onboardingToken = __onboardingToken
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers wrap this adapter with
     * nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: LiteRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("profile")
        nullableLiteRegistrationUserProfileResponseAdapter.toJson(
            writer,
            value_.profile
        )
        writer.name("token")
        nullableAuthResponseAdapter.toJson(
            writer,
            value_.authenticationInfo
        )
        writer.name("status")
        nullableStringAdapter.toJson(
            writer,
            value_.status
        )
        writer.name("onboardingToken")
        nullableStringAdapter.toJson(
            writer,
            value_.onboardingToken
        )
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
            .append("LiteRegistrationResponse")
            .append(')')
    }
}
