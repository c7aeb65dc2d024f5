/*
 * Converts AddApmInstrumentRequest to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance at construction. fromJson walks the object once and matches
 * keys against the options table by index. It records in a bit mask which optional fields
 * appeared. If both optional fields appeared it calls the primary constructor; otherwise it looks
 * up the Kotlin default-argument constructor by reflection, caches it in constructorRef, and lets
 * absent fields take their declared defaults. toJson writes all four keys every time, including
 * null values.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.ApmInstrumentSubType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddApmInstrumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddApmInstrumentRequest>() {
    /**
     * The key order here fixes the index that selectName returns, so the when branches in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId",
        "subType", "pixKey", "email")

    /**
     * Uses the primitive long type, which matches the non-null customerId property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "customerId")

    private val apmInstrumentSubTypeAdapter: JsonAdapter<ApmInstrumentSubType> =
        moshi.adapter(ApmInstrumentSubType::class.java, emptySet(), "subType")

    /**
     * This one adapter serves both pixKey and email, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pixKey")

    /**
     * Holds the default-argument constructor once it has been looked up. Volatile makes the stored
     * reference visible across threads. If two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AddApmInstrumentRequest>? = null

    /**
     * A required field given as JSON null fails at once with unexpectedNull. A required field that
     * never appears fails after endObject with missingProperty. If a key repeats, its later value
     * overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): AddApmInstrumentRequest {
        var customerId: Long? = null
        var subType: ApmInstrumentSubType? = null
        var pixKey: String? = null
        var email: String? = null
        // Starts with every bit set, and a set bit n means constructor parameter n was absent and
        // takes its default. Reading pixKey clears bit 2 and reading email clears bit 3, so
        // reading both leaves 0xfffffff3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    customerId = longAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                    }
                }
                1 -> {
                    subType = apmInstrumentSubTypeAdapter.fromJson(reader)
                    if (subType == null) {
                        throw Util.unexpectedNull("subType", "subType", reader)
                    }
                }
                2 -> {
                    pixKey = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null. An explicit null is
                    // then passed as given instead of defaulted, which gives the same null here.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Skips the name and value of an unlisted key, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional fields were read: the primary constructor can be used directly
        if (mask0 == 0xfffffff3.toInt()) {
            return AddApmInstrumentRequest(
                customerId = customerId ?: throw Util.missingProperty("customerId", "customerId",
                    reader),
                subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
                pixKey = pixKey,
                email = email
            )
        } else {
            // Some fields were absent: go through the synthetic constructor that applies the defaults
            val localConstructor: Constructor<AddApmInstrumentRequest> =
                this.constructorRef ?: AddApmInstrumentRequest::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, ApmInstrumentSubType::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, if only customerId, subType and pixKey are present, mask0 is
            // 0xfffffffb. Bit 3 is still set, so the constructor substitutes the default null for
            // email. The trailing null fills the marker parameter.
            return localConstructor.newInstance(customerId ?: throw Util.missingProperty("customerId",
                "customerId", reader), subType ?: throw Util.missingProperty("subType", "subType",
                reader), pixKey, email, mask0, null)
        }
    }

    /**
     * Writes the keys in a fixed order and emits null for absent optional values instead of
     * omitting them. A null request is rejected here, so callers must wrap the adapter with
     * nullSafe() to allow one.
     */
    public override fun toJson(writer: JsonWriter, value_: AddApmInstrumentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("subType")
        apmInstrumentSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("pixKey")
        nullableStringAdapter.toJson(writer, value_.pixKey)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 characters for the prefix, 23 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AddApmInstrumentRequest").append(')') }
}
