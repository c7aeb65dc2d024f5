/*
 * Converts JSON objects to and from PrepaidCardStatusResponse with Moshi, passing each property
 * through a delegate adapter obtained from the Moshi instance. fromJson matches keys by index and
 * clears one bit of a mask for each key it finds. It then passes the values and the mask to the
 * class's defaults constructor, which is looked up by reflection once and then cached. toJson
 * writes all twelve keys in a fixed order. Two JSON keys differ from the property names:
 * "skrillcardStatus" fills prepaidCardStatus and "migrated" fills isMigrated.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

class PrepaidCardStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardStatusResponse>() {

    /**
     * The position of each name is the index that selectName returns, and index i selects
     * when-branch i and mask bit 1 shl i, so reordering this list means changing both the branches
     * and the bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skrillcardStatus",
            "applicationStatus",
            "eligibilityStatus",
            "daysToDeliver",
            "createdDate",
            "deliveryDate",
            "provider",
            "program",
            "migrated",
            "scheme",
            "config",
            "migratedCard",
        )

    private val nullablePrepaidCardStatusAdapter: JsonAdapter<PrepaidCardStatus?> =
        moshi.adapter(
            PrepaidCardStatus::class.java,
            emptySet(),
            "prepaidCardStatus",
        )

    /**
     * One String adapter serves all four String keys: applicationStatus, eligibilityStatus,
     * program and scheme.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationStatus",
        )

    /**
     * javaObjectType asks Moshi for a boxed Integer adapter, matching the Int? property and the
     * boxed parameter in the constructor lookup below.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "daysToDeliver",
        )

    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
        moshi.adapter(
            Calendar::class.java,
            emptySet(),
            "createdDate",
        )

    private val nullablePrepaidCardProviderAdapter: JsonAdapter<PrepaidCardProvider?> =
        moshi.adapter(
            PrepaidCardProvider::class.java,
            emptySet(),
            "provider",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isMigrated",
        )

    private val nullablePrepaidCardConfigAdapter: JsonAdapter<PrepaidCardConfig?> =
        moshi.adapter(
            PrepaidCardConfig::class.java,
            emptySet(),
            "config",
        )

    /**
     * migratedCard has the same type as the object being read, so nested cards are parsed through
     * this delegate, one level for each level of nesting in the JSON.
     */
    private val nullablePrepaidCardStatusResponseAdapter: JsonAdapter<PrepaidCardStatusResponse?> =
        moshi.adapter(
            PrepaidCardStatusResponse::class.java,
            emptySet(),
            "migratedCard",
        )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardStatusResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardStatusResponse {
        var prepaidCardStatus: PrepaidCardStatus? = null
        var applicationStatus: String? = null
        var eligibilityStatus: String? = null
        var daysToDeliver: Int? = null
        var createdDate: Calendar? = null
        var deliveryDate: Calendar? = null
        var provider: PrepaidCardProvider? = null
        var program: String? = null
        var isMigrated: Boolean? = null
        var scheme: String? = null
        var config: PrepaidCardConfig? = null
        var migratedCard: PrepaidCardStatusResponse? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped, so extra server
            // fields are ignored; a repeated key is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    prepaidCardStatus = nullablePrepaidCardStatusAdapter.fromJson(reader)
                    // Example: if the JSON holds only skrillcardStatus and provider, bits 0 and 6
                    // are cleared, so the mask goes from -1 to -1 - 1 - 64 = -66. An explicit JSON
                    // null still clears the bit, so the property is set to null rather than to its
                    // default.
                    mask1 = mask1 and 1.inv().toInt()
                }

                1 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv().toInt()
                }

                2 -> {
                    eligibilityStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv().toInt()
                }

                3 -> {
                    daysToDeliver = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv().toInt()
                }

                4 -> {
                    createdDate = nullableCalendarAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv().toInt()
                }

                5 -> {
                    deliveryDate = nullableCalendarAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv().toInt()
                }

                6 -> {
                    provider = nullablePrepaidCardProviderAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv().toInt()
                }

                7 -> {
                    program = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv().toInt()
                }

                8 -> {
                    isMigrated = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv().toInt()
                }

                9 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv().toInt()
                }

                10 -> {
                    config = nullablePrepaidCardConfigAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv().toInt()
                }

                11 -> {
                    migratedCard = nullablePrepaidCardStatusResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv().toInt()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // The parameter list is the twelve property types followed by the Int mask and the marker
        // class; this is the shape of the constructor Kotlin generates for parameters with default
        // values, and a change to the data class's parameters must be mirrored here.
        val localConstructor: Constructor<PrepaidCardStatusResponse> =
            this.constructorRef ?: PrepaidCardStatusResponse::class.java.getDeclaredConstructor(
                PrepaidCardStatus::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Calendar::class.java,
                Calendar::class.java,
                PrepaidCardProvider::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                PrepaidCardConfig::class.java,
                PrepaidCardStatusResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; the constructor uses the given value
        // wherever a bit is cleared and the property's default wherever a bit is still set.
        return localConstructor.newInstance(
            prepaidCardStatus,
            applicationStatus,
            eligibilityStatus,
            daysToDeliver,
            createdDate,
            deliveryDate,
            provider,
            program,
            isMigrated,
            scheme,
            config,
            migratedCard,
            mask1,
            null,
        )
    }

    /**
     * Null values are rejected here, so callers that may hold null need the nullSafe() wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the JSON names from options rather than the Kotlin names, so written output can
        // be read back by fromJson.
        writer.name("skrillcardStatus")
        nullablePrepaidCardStatusAdapter.toJson(writer, value.prepaidCardStatus)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("eligibilityStatus")
        nullableStringAdapter.toJson(writer, value.eligibilityStatus)
        writer.name("daysToDeliver")
        nullableIntAdapter.toJson(writer, value.daysToDeliver)
        writer.name("createdDate")
        nullableCalendarAdapter.toJson(writer, value.createdDate)
        writer.name("deliveryDate")
        nullableCalendarAdapter.toJson(writer, value.deliveryDate)
        writer.name("provider")
        nullablePrepaidCardProviderAdapter.toJson(writer, value.provider)
        writer.name("program")
        nullableStringAdapter.toJson(writer, value.program)
        writer.name("migrated")
        nullableBooleanAdapter.toJson(writer, value.isMigrated)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("config")
        nullablePrepaidCardConfigAdapter.toJson(writer, value.config)
        writer.name("migratedCard")
        nullablePrepaidCardStatusResponseAdapter.toJson(writer, value.migratedCard)
        writer.endObject()
    }

    /**
     * 47 is only the builder's starting capacity, and the result is a label for debugging.
     */
    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(")
        .append("PrepaidCardStatusResponse")
        .append(')')
        .toString()
}
