/*
 * Converts EvmeBexDetailsResponse to and from a JSON object keyed by the names in options.
 * fromJson reads the keys in any order into local variables and records in mask0 which optional
 * values arrived. It then builds the object with the ordinary constructor when every optional
 * value was read, or otherwise with a reflected defaults constructor that it caches in
 * constructorRef. toJson always writes all three keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import transfer.types.ProcessingTime
import transfer.types.VerificationStatus

/**
 * Reads and writes EvmeBexDetailsResponse. "displayFeeLabel" is required, while
 * "processingTime" and "kycStatus" may be absent and then take their constructor defaults.
 */
class EvmeBexDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexDetailsResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is displayFeeLabel, 1 is
     * processingTime and 2 is kycStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayFeeLabel",
            "processingTime", "kycStatus")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
            emptySet(), "displayFeeLabel")

    private val processingTimeAdapter: JsonAdapter<ProcessingTime> =
            moshi.adapter(ProcessingTime::class.java, emptySet(), "processingTime")

    private val kycStatusAdapter: JsonAdapter<VerificationStatus> =
            moshi.adapter(VerificationStatus::class.java, emptySet(), "kycStatus")

    @Volatile
    private var constructorRef: Constructor<EvmeBexDetailsResponse>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(" +
            "EvmeBexDetailsResponse" + ")"

    override fun fromJson(reader: JsonReader): EvmeBexDetailsResponse {
        var displayFeeLabel: kotlin.String? = null
        var processingTime: ProcessingTime? = null
        var kycStatus: VerificationStatus? = null
        // Bits stay set for properties that were not read and must take their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty.
                0 -> displayFeeLabel = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayFeeLabel", "displayFeeLabel", reader)

                1 -> {
                    processingTime = processingTimeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("processingTime", "processingTime", reader)
                    // Clears bit 1 (value 2), the bit that stands for processingTime in the
                    // defaults mask.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    kycStatus = kycStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("kycStatus", "kycStatus", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 means both optional bits were cleared: -1 becomes -3, then -7. The casts below cannot
        // fail, because each bit is cleared only after a non-null value was stored.
        if (mask0 == -7) {
            return EvmeBexDetailsResponse(
                displayFeeLabel = displayFeeLabel ?: throw Util.missingProperty(
                        "displayFeeLabel", "displayFeeLabel", reader),
                processingTime = processingTime as ProcessingTime,
                kycStatus = kycStatus as VerificationStatus
            )
        } else {
            // Use the synthetic constructor so that missing properties get their defaults.
            val localConstructor: Constructor<EvmeBexDetailsResponse> =
                    this.constructorRef ?: EvmeBexDetailsResponse::class.java.getDeclaredConstructor(
                            kotlin.String::class.java, ProcessingTime::class.java,
                            VerificationStatus::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only kycStatus was read, mask0 is -5. Bit 1 stays set, so
            // processingTime, passed as null, takes its default while kycStatus keeps the read
            // value. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                displayFeeLabel ?: throw Util.missingProperty("displayFeeLabel",
                        "displayFeeLabel", reader),
                processingTime,
                kycStatus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EvmeBexDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write" +
                    " nullable values.")
        }
        // Every property is written, including ones that took defaults, so output can contain keys
        // the input lacked.
        writer.beginObject()
        writer.name("displayFeeLabel")
        stringAdapter.toJson(writer, value.displayFeeLabel)
        writer.name("processingTime")
        processingTimeAdapter.toJson(writer, value.processingTime)
        writer.name("kycStatus")
        kycStatusAdapter.toJson(writer, value.kycStatus)
        writer.endObject()
    }
}
