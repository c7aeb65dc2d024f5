/*
 * Converts AddInstrument to and from JSON with Moshi. fromJson reads keys in any order and skips
 * unknown ones. It hands each value to an adapter that the constructor gets once from the Moshi
 * instance. A bit mask records which of the two defaulted properties appeared, and that decides
 * between the plain constructor and the synthetic one that fills in defaults. toJson writes all
 * five properties in declaration order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AddInstrumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddInstrument>() {
    /**
     * The order of these keys fixes the indexes that selectName returns, and the when branches in
     * fromJson depend on them, so both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "supportedBrands",
            "processingTime",
            "daysForProcessing",
            "kycRequirement",
            "processingTimeGroups",
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "supportedBrands",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "processingTime",
        )
    /**
     * javaObjectType selects the boxed Integer, so a JSON null reads as null instead of failing as
     * it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "daysForProcessing",
        )
    private val listOfProcessingTimeGroupResponseAdapter:
        JsonAdapter<List<ProcessingTimeGroupResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProcessingTimeGroupResponse::class.java,
            ),
            emptySet(),
            "processingTimeGroups",
        )

    @Volatile
    private var constructorRef: Constructor<AddInstrument>? = null

    /**
     * The capacity 35 is exactly the length of the text GeneratedJsonAdapter(AddInstrument).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddInstrument").append(')')
    }

    override fun fromJson(reader: JsonReader): AddInstrument {
        var supportedBrands: List<String>? = null
        var processingTime: String? = null
        var daysForProcessing: Int? = null
        var kycRequirement: String? = null
        var processingTimeGroups: List<ProcessingTimeGroupResponse>? = null
        // All bits start set, meaning use the default. A branch clears the bit at its constructor
        // parameter index: bit 2 for daysForProcessing and bit 4 for processingTimeGroups.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // supportedBrands has no default, so a missing key leaves it null.
                    supportedBrands = nullableListOfStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key is
                    // caught after the loop with missingProperty.
                    processingTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "processingTime",
                            "processingTime",
                            reader,
                        )
                }
                2 -> {
                    daysForProcessing = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as provided.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    kycRequirement =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "kycRequirement",
                            "kycRequirement",
                            reader,
                        )
                }
                4 -> {
                    processingTimeGroups =
                        listOfProcessingTimeGroupResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "processingTimeGroups",
                            "processingTimeGroups",
                            reader,
                        )
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffeb is -1 with 4 and 0x10 cleared, which happens only when both defaulted keys
        // were read. For example, a body without daysForProcessing leaves mask0 at 0xffffffef and
        // takes the reflective path.
        if (mask0 == 0xffffffeb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val providedProcessingTime =
                processingTime ?: throw Util.missingProperty(
                    "processingTime",
                    "processingTime",
                    reader,
                )
            val providedKycRequirement =
                kycRequirement ?: throw Util.missingProperty(
                    "kycRequirement",
                    "kycRequirement",
                    reader,
                )
            // The !! holds, because this branch requires case 4 to have run, and that case never
            // stores null.
            return AddInstrument(
                supportedBrands = supportedBrands,
                processingTime = providedProcessingTime,
                daysForProcessing = daysForProcessing,
                kycRequirement = providedKycRequirement,
                processingTimeGroups = processingTimeGroups!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AddInstrument::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters get their declared
            // defaults; the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                supportedBrands,
                processingTime ?: throw Util.missingProperty("processingTime",
                    "processingTime", reader),
                daysForProcessing,
                kycRequirement ?: throw Util.missingProperty("kycRequirement",
                    "kycRequirement", reader),
                processingTimeGroups,
                mask0,
                null    // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddInstrument?) {
        // A null value is rejected before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportedBrands")
        nullableListOfStringAdapter.toJson(writer, value_.supportedBrands)
        writer.name("processingTime")
        stringAdapter.toJson(writer, value_.processingTime)
        writer.name("daysForProcessing")
        nullableIntAdapter.toJson(writer, value_.daysForProcessing)
        writer.name("kycRequirement")
        stringAdapter.toJson(writer, value_.kycRequirement)
        writer.name("processingTimeGroups")
        listOfProcessingTimeGroupResponseAdapter.toJson(writer, value_.processingTimeGroups)
        writer.endObject()
    }
}
