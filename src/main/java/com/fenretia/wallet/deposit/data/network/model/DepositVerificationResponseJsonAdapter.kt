/*
 * Converts DepositVerificationResponse to and from a JSON object with the keys id, status,
 * allowedForGaming and remainingAttempts, all of them nullable. fromJson records in a bitmask
 * which keys it saw. If every key appeared, it calls the constructor with all four arguments.
 * Otherwise it calls Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes the four keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DepositVerificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositVerificationResponse>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson depend on that index, so reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
            "allowedForGaming", "remainingAttempts")

    /**
     * One nullable string adapter serves both id and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowedForGaming")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingAttempts")

    /**
     * Looked up the first time it is needed; two threads may both do the lookup, and each stores
     * an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DepositVerificationResponse>? = null

    /**
     * Capacity 49 is 21 characters of prefix, 27 of class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DepositVerificationResponse").append(')') }

    override fun fromJson(reader: JsonReader): DepositVerificationResponse {
        var id: String? = null
        var status: String? = null
        var allowedForGaming: Boolean? = null
        var remainingAttempts: Int? = null
        // All bits start set, and each key seen clears its bit even when its value is JSON null,
        // so an explicit null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    allowedForGaming = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    remainingAttempts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits were cleared, meaning every key appeared.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return DepositVerificationResponse(
                id = id,
                status = status,
                allowedForGaming = allowedForGaming,
                remainingAttempts = remainingAttempts,
            )
        } else {
            val localConstructor: Constructor<DepositVerificationResponse> =
                this.constructorRef ?:
                DepositVerificationResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Set bits tell the default-argument constructor which parameters to default. With
            // only id and status present, mask0 is 0xFFFFFFFC, so allowedForGaming and
            // remainingAttempts take their declared defaults; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id,
                status,
                allowedForGaming,
                remainingAttempts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositVerificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("allowedForGaming")
        nullableBooleanAdapter.toJson(writer, value_.allowedForGaming)
        writer.name("remainingAttempts")
        nullableIntAdapter.toJson(writer, value_.remainingAttempts)
        writer.endObject()
    }
}
