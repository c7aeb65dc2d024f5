/*
 * Reads and writes the two-factor configuration JSON object. The object has a required
 * should_set_pin flag, an optional list of SCA method names and an optional resilience flag.
 * fromJson loops over the keys and clears one bit of a mask for each known key it reads. When all
 * three keys were read, it calls the normal constructor. Otherwise it calls the Kotlin constructor
 * that accepts a default mask, so the absent properties take their declared defaults. That
 * reflective constructor is looked up once and cached in constructorRef.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TwoFactorConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwoFactorConfigurationResponse>() {

    /**
     * The key order sets the index that selectName returns, so it must stay in step with the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("should_set_pin", "sca_methods_required", "is_resilience_experience")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "shouldSetPin")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "listScaMethodsRequired")

    /**
     * javaObjectType gives the boxed Boolean, so an explicit JSON null can be read, unlike
     * booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isResilienceExperience")

    /**
     * Volatile lets other threads see the cached constructor. If two threads race, each looks it
     * up and they store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<TwoFactorConfigurationResponse>? = null

    override fun fromJson(reader: JsonReader): TwoFactorConfigurationResponse {
        // Each cleared bit marks a property that was read; -8 means all three were present.
        var i = -1
        reader.beginObject()

        // The false here is only a placeholder. When the key is absent, bit 0 stays set, and the
        // defaults constructor ignores this position.
        var shouldSetPin: Boolean? = false
        var scaMethodsRequired: List<String>? = null
        var isResilienceExperience: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected at once. A missing key is not an error here; it
                    // falls back to the default.
                    shouldSetPin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldSetPin", "should_set_pin", reader)
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null still clears bit 1, so it counts as present and overrides
                    // any default with null.
                    scaMethodsRequired = nullableListOfStringAdapter.fromJson(reader)
                    i = i and 0xfffffffd.toInt()
                }
                2 -> {
                    isResilienceExperience = nullableBooleanAdapter.fromJson(reader)
                    i = i and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The !! on shouldSetPin cannot fail on this path, because bit 0 is cleared only after a
        // non-null value is assigned.
        if (i == -8) {
            return TwoFactorConfigurationResponse(
                shouldSetPin = shouldSetPin!!,
                scaMethodsRequired = scaMethodsRequired,
                isResilienceExperience = isResilienceExperience,
            )
        }
        // Example: {"should_set_pin":true} leaves the mask at -2 (binary …1110). Bits 1 and 2 stay
        // set, so the constructor fills scaMethodsRequired and isResilienceExperience with their
        // defaults.
        val localConstructor: Constructor<TwoFactorConfigurationResponse> = constructorRef ?: TwoFactorConfigurationResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, MutableList::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter, which only tells this
        // constructor apart from the others.
        return localConstructor.newInstance(shouldSetPin, scaMethodsRequired, isResilienceExperience, i, null)
    }

    /**
     * All three keys are always named. A null list or flag is passed to its adapter, so the output
     * depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: TwoFactorConfigurationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("should_set_pin")
        booleanAdapter.toJson(writer, value.shouldSetPin)
        writer.name("sca_methods_required")
        nullableListOfStringAdapter.toJson(writer, value.scaMethodsRequired)
        writer.name("is_resilience_experience")
        nullableBooleanAdapter.toJson(writer, value.isResilienceExperience)
        writer.endObject()
    }

    /**
     * The capacity of 52 is 21 characters of prefix, plus 30 for the class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TwoFactorConfigurationResponse").append(')')
    }
}
