/*
 * Converts PrepaidCardStatusResponse to and from a JSON object with ten keys, and every one of
 * them is optional and nullable. fromJson reads keys in any order and hands each value to a
 * per-type adapter taken from the Moshi instance at construction. It clears one bit of mask0 for
 * each key it sees. When all ten keys appear it calls the primary constructor; otherwise it looks
 * up Kotlin's default-argument constructor once, caches it in constructorRef, and passes the mask
 * so absent properties take their declared defaults. toJson always writes all ten names in a fixed
 * order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import bg.PrepaidCardProvider
import bg.PrepaidCardStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

class PrepaidCardStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardStatusResponse>() {
    /**
     * Key order here fixes the indexes selectName returns, and the when branches and mask bit
     * positions depend on them; the key at index 0 differs from the property name
     * prepaidCardStatus that it fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "skrillcardStatus",
        "applicationStatus",
        "eligibilityStatus",
        "daysToDeliver",
        "createdDate",
        "deliveryDate",
        "provider",
        "program",
        "scheme",
        "config"
    )

    private val nullablePrepaidCardStatusAdapter: JsonAdapter<PrepaidCardStatus?> =
        moshi.adapter(
            PrepaidCardStatus::class.java,
            emptySet(),
            "prepaidCardStatus"
        )

    /**
     * One nullable String adapter serves applicationStatus, eligibilityStatus, program and scheme,
     * and the Calendar adapter below serves both dates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationStatus")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null,
     * unlike the primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "daysToDeliver")

    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
        moshi.adapter(Calendar::class.java, emptySet(), "createdDate")

    private val nullablePrepaidCardProviderAdapter: JsonAdapter<PrepaidCardProvider?> =
        moshi.adapter(
            PrepaidCardProvider::class.java,
            emptySet(),
            "provider"
        )

    private val nullablePrepaidCardConfigAdapter: JsonAdapter<PrepaidCardConfig?> =
        moshi.adapter(
            PrepaidCardConfig::class.java,
            emptySet(),
            "config"
        )

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup, and each thread stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardStatusResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardStatusResponse {
        // All bits start set, and each key read clears its own bit (0x01 for index 0 up to 0x200
        // for index 9), so low bits still set mark absent properties.
        var mask0 = -1

        var prepaidCardStatus: PrepaidCardStatus? = null
        var applicationStatus: String? = null
        var eligibilityStatus: String? = null
        var daysToDeliver: Int? = null
        var createdDate: Calendar? = null
        var deliveryDate: Calendar? = null
        var provider: PrepaidCardProvider? = null
        var program: String? = null
        var scheme: String? = null
        var config: PrepaidCardConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; the name and its value are both
            // skipped, so extra keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    prepaidCardStatus = nullablePrepaidCardStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    eligibilityStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    daysToDeliver = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    createdDate = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deliveryDate = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    provider = nullablePrepaidCardProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    program = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    config = nullablePrepaidCardConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC00 has exactly the low ten bits clear, meaning every key was present; a body
        // with only provider and config leaves mask0 at 0xFFFFFDBF and falls through to the
        // reflective path.
        if (mask0 == 0xFFFFFC00.toInt()) {
            return PrepaidCardStatusResponse(
                prepaidCardStatus,
                applicationStatus,
                eligibilityStatus,
                daysToDeliver,
                createdDate,
                deliveryDate,
                provider,
                program,
                scheme,
                config
            )
        }

        // The lookup matches the ten property types, then the int mask and Moshi's marker class,
        // which is the signature of Kotlin's constructor for default arguments.
        val constructor = constructorRef ?: PrepaidCardStatusResponse::class.java.getDeclaredConstructor(
            PrepaidCardStatus::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Calendar::class.java, Calendar::class.java, PrepaidCardProvider::class.java, String::class.java, String::class.java,
            PrepaidCardConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Set bits in mask0 tell that constructor which arguments to replace with defaults, and
        // the trailing null fills the marker parameter.
        return constructor.newInstance(
            prepaidCardStatus,
            applicationStatus,
            eligibilityStatus,
            daysToDeliver,
            createdDate,
            deliveryDate,
            provider,
            program,
            scheme,
            config,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardStatusResponse?) {
        // A null value is rejected before beginObject, so nothing partial is written and the later
        // value_?. accesses never see null.
        writer.let { if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("skrillcardStatus")
        // Null properties reach the adapters and are written as JSON null; whether the name is
        // kept depends on the writer's serializeNulls setting.
        nullablePrepaidCardStatusAdapter.toJson(writer, value_?.prepaidCardStatus)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value_?.applicationStatus)
        writer.name("eligibilityStatus")
        nullableStringAdapter.toJson(writer, value_?.eligibilityStatus)
        writer.name("daysToDeliver")
        nullableIntAdapter.toJson(writer, value_?.daysToDeliver)
        writer.name("createdDate")
        nullableCalendarAdapter.toJson(writer, value_?.createdDate)
        writer.name("deliveryDate")
        nullableCalendarAdapter.toJson(writer, value_?.deliveryDate)
        writer.name("provider")
        nullablePrepaidCardProviderAdapter.toJson(writer, value_?.provider)
        writer.name("program")
        nullableStringAdapter.toJson(writer, value_?.program)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_?.scheme)
        writer.name("config")
        nullablePrepaidCardConfigAdapter.toJson(writer, value_?.config)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardStatusResponse")
            append(')')
        }
    }
}
