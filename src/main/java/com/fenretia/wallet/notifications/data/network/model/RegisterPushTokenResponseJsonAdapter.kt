/*
 * Reads and writes RegisterPushTokenResponse as a JSON object with the keys deviceToken, lastLogin
 * and email. While reading, a bit mask records which keys appeared. If all three appeared, the
 * plain constructor is used. Otherwise a reflective constructor that takes the mask fills each
 * missing field with its declared default. That constructor is looked up once and cached in
 * constructorRef for later calls.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPushTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterPushTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "lastLogin", "email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pushToken")

    @Volatile
    private var constructorRef: Constructor<RegisterPushTokenResponse>? = null

    override fun fromJson(reader: JsonReader): RegisterPushTokenResponse {
        var pushToken: String? = null
        var lastLogin: String? = null
        var email: String? = null
        // A set bit marks a property that was not read, so its default value applies.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pushToken", "deviceToken", reader)
                    // Clears bit 0 only, for example -1 and 0xfffffffe gives 0xfffffffe, so
                    // pushToken will not take its default.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    lastLogin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastLogin", "lastLogin", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears bits 0, 1 and 2 and leaves 0xfffffff8, so every local is a
        // non-null string and the casts below hold.
        return if (mask == 0xfffffff8.toInt()) {
            RegisterPushTokenResponse(
                pushToken as String,
                lastLogin as String,
                email as String
            )
        } else {
            // The @Volatile field makes a constructor cached by one thread visible to others, and
            // a concurrent first lookup just stores the same constructor again.
            val localConstructor: Constructor<RegisterPushTokenResponse> =
                this.constructorRef ?: RegisterPushTokenResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Unread properties are passed as null, and the constructor uses the mask to replace
            // each one whose bit is still set. For example, if only email was read, mask is
            // 0xfffffffb, so pushToken and lastLogin become empty strings.
            localConstructor.newInstance(
                pushToken,
                lastLogin,
                email,
                mask,
                null
            )
        }
    }

    /**
     * All three keys are written every time, including fields still holding their empty-string
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterPushTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("lastLogin")
        stringAdapter.toJson(writer, value_.lastLogin)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterPushTokenResponse" + ")"
}
