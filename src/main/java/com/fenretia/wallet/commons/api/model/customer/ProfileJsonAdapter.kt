/*
 * Converts Profile to and from JSON objects with Moshi readers and writers. fromJson matches each
 * key against a fixed name table, reads the value with one of three shared value adapters, and
 * records in a bitmask which properties it saw. If every property was present it calls the plain
 * constructor; otherwise it builds the object through a reflected constructor that takes the mask
 * and fills in defaults. toJson writes all nine properties back in the same order as the name
 * table.
 */
package com.fenretia.wallet.commons.api.model.customer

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
     * The position of each name here is the index selectName returns, the branch taken in
     * fromJson, and the mask bit that branch clears, so order changes must be made in all three
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName",
        "lastName", "language", "test", "birthDate", "registrationTime", "lightRegistration",
        "occupation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "test")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "lightRegistration")

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    /**
     * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Profile)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Profile").append(')')
    }

    /**
     * A repeated key overwrites the earlier value, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): Profile {
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var language: String? = null
        var test: Boolean? = null
        var birthDate: String? = null
        var registrationTime: String? = null
        var lightRegistration: Boolean = false
        var occupation: String? = null
        // Each property read clears its bit; bits still set mark properties that take their default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    test = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    registrationTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // An explicit JSON null for this non-null Boolean fails with a data exception
                    // instead of defaulting to false.
                    lightRegistration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lightRegistration", "lightRegistration", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Nine properties clear bits 0 to 8 of -1, leaving exactly 0xfffffe00 when all keys were
        // seen.
        if (mask0 == 0xfffffe00.toInt()) {
            return Profile(
                title = title,
                firstName = firstName,
                lastName = lastName,
                language = language,
                test = test,
                birthDate = birthDate,
                registrationTime = registrationTime,
                lightRegistration = lightRegistration,
                occupation = occupation
            )
        }
        // Some properties were absent: use the synthetic constructor that fills in defaults
        val localConstructor: Constructor<Profile> = this.constructorRef ?:
                Profile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each bit still set in mask0 makes the constructor use that parameter's default. For
        // example, JSON holding only title and lastName clears bits 0 and 2, giving 0xfffffffa, so
        // the other seven properties take their defaults, such as false for lightRegistration.
        return localConstructor.newInstance(
            title,
            firstName,
            lastName,
            language,
            test,
            birthDate,
            registrationTime,
            lightRegistration,
            occupation,
            mask0,
            null
        )
    }

    /**
     * Callers that may pass null must wrap this adapter with nullSafe, because a null value_
     * throws here.
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, including those with null values; whether the writer emits those
        // null pairs depends on its serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("test")
        nullableBooleanAdapter.toJson(writer, value_.test)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("registrationTime")
        nullableStringAdapter.toJson(writer, value_.registrationTime)
        writer.name("lightRegistration")
        booleanAdapter.toJson(writer, value_.lightRegistration)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.endObject()
    }
}
