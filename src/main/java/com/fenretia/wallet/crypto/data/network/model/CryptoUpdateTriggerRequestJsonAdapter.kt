/*
 * Converts CryptoUpdateTriggerRequest to and from JSON with Moshi. fromJson reads userId,
 * userProvider and active into locals by option index and skips unknown keys. It clears bit 2 of a
 * mask when active is present. Afterwards it calls the constructor directly if active was read,
 * and otherwise goes through the Kotlin defaults constructor so the class default for active
 * applies. toJson writes all three keys, and the reflected constructor is cached in
 * constructorRef.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class CryptoUpdateTriggerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoUpdateTriggerRequest>() {
    /**
     * selectName returns these positions, so index 0 is userId, 1 is userProvider and 2 is active;
     * the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "userProvider",
        "active",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "active",
    )

    @Volatile
    private var constructorRef: Constructor<CryptoUpdateTriggerRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"CryptoUpdateTriggerRequest"})"
    }

    override fun fromJson(reader: JsonReader): CryptoUpdateTriggerRequest {
        var userId: String? = null
        var userProvider: String? = null
        // Starts at false so active!! and the reflective call always have a value, but the
        // defaults constructor ignores it while bit 2 is still set.
        var active: Boolean? = false
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlike the response adapter, this one treats userProvider as required, so a JSON
            // null for it fails through unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                }
                1 -> {
                    userProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userProvider", "userProvider", reader)
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)
                    // Clearing bit 2 (-1 becomes 0xfffffffb) marks active, the third constructor
                    // parameter, as supplied by the JSON.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"userId":"u","userProvider":"p","active":true} gives a mask of 0xfffffffb, so
        // the constructor is called directly. Without an active key the mask stays -1, and the
        // reflective branch takes active from the data class default. Missing userId or
        // userProvider throws missingProperty either way.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CryptoUpdateTriggerRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userProvider = userProvider ?: throw Util.missingProperty("userProvider",
                    "userProvider", reader),
                active = active!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CryptoUpdateTriggerRequest> =
                this.constructorRef ?: CryptoUpdateTriggerRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {this.constructorRef = it}
            // Argument order must mirror the reflected signature: two strings, a primitive
            // boolean, the int mask and a null in the marker slot. Changing the data class
            // requires updating both lists.
            return localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                userProvider ?: throw Util.missingProperty("userProvider",
                             "userProvider", reader),
                active,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null; wrap the adapter with nullSafe()
     * to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoUpdateTriggerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("userProvider")
        stringAdapter.toJson(writer, value_.userProvider)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
