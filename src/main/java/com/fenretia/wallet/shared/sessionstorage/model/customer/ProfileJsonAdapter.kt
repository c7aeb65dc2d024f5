/*
 * Reads and writes Profile as a JSON object through Moshi. The options table maps the nine keys to
 * indices, and shared per-type adapters do the value parsing. fromJson gathers each value into a
 * local and clears a bit for each key it meets. It then calls the primary constructor when all
 * nine were seen, and otherwise calls Kotlin's defaults-filling constructor, which it finds by
 * reflection and caches. toJson writes the nine names in declaration order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Profile>() {
    /**
     * The index order must match the when branches in fromJson; selectName returns a key's
     * position here, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName", "lastName",
        "language", "test", "birthDate", "registrationTime", "lightRegistration", "occupation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "test")

    /**
     * Used only for the non-null lightRegistration; a null it returns is turned into an error in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "lightRegistration")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing on first
     * use only repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun toString(): String = StringBuilder(29).append("GeneratedJsonAdapter(").append("Profile")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): Profile {
        // Nullable so the adapter's result can be null-checked; when the key is absent this false
        // is passed but ignored, because its mask bit stays set.
        var lightRegistration: Boolean? = false

        reader.beginObject()
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var language: String? = null
        var test: Boolean? = null
        var birthDate: String? = null
        var registrationTime: String? = null
        var occupation: String? = null
        // A set bit marks a parameter that was not read and keeps its default value
        var bitCache: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0; each branch n clears bit n (mask 1 shl n) the same way, so a
                    // repeated key just overwrites the value.
                    bitCache = bitCache and 1.inv()
                }
                1 -> {
                    firstName = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 2.inv()
                }
                2 -> {
                    lastName = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 4.inv()
                }
                3 -> {
                    language = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 8.inv()
                }
                4 -> {
                    test = this.nullableBooleanAdapter.fromJson(reader)
                    bitCache = bitCache and 16.inv()
                }
                5 -> {
                    birthDate = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 32.inv()
                }
                6 -> {
                    registrationTime = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 64.inv()
                }
                7 -> {
                    lightRegistration = this.booleanAdapter.fromJson(reader)
                    if (lightRegistration == null) {
                        // A JSON null for the non-null property is reported with the property name
                        // and the reader's path.
                        val exception = Util.unexpectedNull("lightRegistration",
                            "lightRegistration",
                            reader)
                        throw exception
                    } else {
                        bitCache = bitCache and 128.inv()
                    }
                }
                8 -> {
                    occupation = this.nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 256.inv()
                }
            }
        }
        reader.endObject()

        // -1 with its nine low bits cleared is -512, so this holds only when every key appeared;
        // for example, a missing "occupation" leaves bit 8 set, giving -256 and the reflective
        // path.
        return if (bitCache == -512) {
            Profile(title,
                firstName,
                lastName,
                language,
                test,
                birthDate,
                registrationTime,
                lightRegistration!!,
                occupation)
        } else {
            // Signature is the nine property types plus an Int mask and the default-constructor
            // marker, as Kotlin generates for classes with default values.
            val constructor = this.constructorRef ?: Profile::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Set bits in the mask tell Profile to use its own default for that parameter; the
            // final null fills the marker slot.
            constructor.newInstance(title,
                firstName,
                lastName,
                language,
                test,
                birthDate,
                registrationTime,
                lightRegistration,
                occupation,
                bitCache,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Profile?) {
        // This adapter itself rejects null, so callers wanting nullable output must wrap it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value_.language)
        writer.name("test")
        this.nullableBooleanAdapter.toJson(writer, value_.test)
        writer.name("birthDate")
        this.nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("registrationTime")
        this.nullableStringAdapter.toJson(writer, value_.registrationTime)
        writer.name("lightRegistration")
        // Written through the primitive adapter, since the property can never be null.
        this.booleanAdapter.toJson(writer, value_.lightRegistration)
        writer.name("occupation")
        this.nullableStringAdapter.toJson(writer, value_.occupation)
        writer.endObject()
    }
}
