/*
 * Converts UpdateCustomerAccountDetailsCompletionRequest to and from JSON with Moshi. fromJson
 * reads keys in any order and records in a bitmask which of the three properties appeared. It then
 * builds the object through the public constructor or through the reflective defaults constructor,
 * so absent properties keep their declared defaults. toJson writes the three names in a fixed
 * order.
 */
package com.fenretia.wallet.userprofile.data.network.model.cutomercmpldetails.request

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class UpdateCustomerAccountDetailsCompletionRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UpdateCustomerAccountDetailsCompletionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nationality", "intentOfUse", "sourceOfWealth")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "nationality")
    private val nullableListOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sourceOfWealth")

    @Volatile
    private var constructorRef: Constructor<UpdateCustomerAccountDetailsCompletionRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateCustomerAccountDetailsCompletionRequest {
        var nationality: String? = null
        var intentOfUse: String? = null
        var sourceOfWealth: List<String>? = null
        // Each set bit means "use the default" for one parameter: bit 0 for nationality, bit 1 for
        // intentOfUse and bit 2 for sourceOfWealth. Starting from -1 sets them all.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default. A repeated key overwrites the
                    // earlier value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    intentOfUse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sourceOfWealth = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. It is reached only when all three keys
        // were seen.
        if (mask0 == 0xfffffff8.toInt()) {
            return UpdateCustomerAccountDetailsCompletionRequest(
                    nationality = nationality,
                    intentOfUse = intentOfUse,
                    sourceOfWealth = sourceOfWealth
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<UpdateCustomerAccountDetailsCompletionRequest> = this.constructorRef ?:
                    UpdateCustomerAccountDetailsCompletionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, java.util.List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor applies defaults for the bits still set. For example, with
            // only "nationality" present, mask0 is 0xfffffffe, so intentOfUse and sourceOfWealth
            // take their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(nationality, intentOfUse, sourceOfWealth, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateCustomerAccountDetailsCompletionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("intentOfUse")
        nullableStringAdapter.toJson(writer, value.intentOfUse)
        writer.name("sourceOfWealth")
        nullableListOfStringAdapter.toJson(writer, value.sourceOfWealth)
        writer.endObject()
    }

    /**
     * Capacity 67 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 45 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("UpdateCustomerAccountDetailsCompletionRequest")
        append(')')
    }
}
