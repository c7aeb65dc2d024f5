/*
 * Reads and writes AccountStatus as a JSON object with ten named keys, handing each value to a
 * nullable String, Int or List<String> adapter taken from the given Moshi. fromJson gathers values
 * into locals while a bit mask records which keys appeared. It then calls the primary constructor
 * if all ten were seen, or else a cached reflective constructor that gives absent fields their
 * declared defaults. Unknown keys are skipped, and toJson writes all ten keys in declaration
 * order.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountStatus>() {
    /**
     * Key order here fixes the indices selectName returns. The when branches and the mask bits in
     * fromJson rely on those indices, so reordering one without the others mismatches fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "status", "reason",
            "remainingLoginAttempts", "challenge", "scaEventId", "scaClientEventId",
            "registeredMethods", "dynamicDescriptor", "subReason")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    /**
     * The boxed Integer type lets a JSON null or an absent count stay null rather than becoming 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "remainingLoginAttempts")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "registeredMethods")

    /**
     * Looked up on the first partial object and reused afterwards. Volatile makes a value stored
     * by one thread visible to others, and concurrent first calls at worst each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountStatus>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AccountStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountStatus {
        var error: String? = null
        var status: String? = null
        var reason: String? = null
        var remainingLoginAttempts: Int? = null
        var challenge: String? = null
        var scaEventId: String? = null
        var scaClientEventId: String? = null
        var registeredMethods: List<String>? = null
        var dynamicDescriptor: String? = null
        var subReason: String? = null
        // Starts with all bits set, and reading key i clears bit i. For example, a body with only
        // error and reason clears bits 0 and 2, leaving 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present. A
                    // repeated key overwrites the earlier value.
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    remainingLoginAttempts = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    challenge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    scaEventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    scaClientEventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    registeredMethods = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    dynamicDescriptor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    subReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which is reached only when each of the
        // ten keys was read.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters are present
            return AccountStatus(
                error = error,
                status = status,
                reason = reason,
                remainingLoginAttempts = remainingLoginAttempts,
                challenge = challenge,
                scaEventId = scaEventId,
                scaClientEventId = scaClientEventId,
                registeredMethods = registeredMethods,
                dynamicDescriptor = dynamicDescriptor,
                subReason = subReason
            )
        } else {
            // The parameter list is the ten fields, then a primitive int mask, then the marker
            // type. It must match Kotlin's default-argument constructor, or getDeclaredConstructor
            // throws.
            val localConstructor = constructorRef
                    ?: AccountStatus::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in mask tell the constructor which parameters take their defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(error, status, reason, remainingLoginAttempts,
                    challenge, scaEventId, scaClientEventId, registeredMethods, dynamicDescriptor,
                    subReason, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountStatus?) {
        // The object itself must be non-null. Callers who want null written wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("remainingLoginAttempts")
        nullableIntAdapter.toJson(writer, value.remainingLoginAttempts)
        writer.name("challenge")
        nullableStringAdapter.toJson(writer, value.challenge)
        writer.name("scaEventId")
        nullableStringAdapter.toJson(writer, value.scaEventId)
        writer.name("scaClientEventId")
        nullableStringAdapter.toJson(writer, value.scaClientEventId)
        writer.name("registeredMethods")
        nullableListOfStringAdapter.toJson(writer, value.registeredMethods)
        writer.name("dynamicDescriptor")
        nullableStringAdapter.toJson(writer, value.dynamicDescriptor)
        writer.name("subReason")
        nullableStringAdapter.toJson(writer, value.subReason)
        writer.endObject()
    }
}
