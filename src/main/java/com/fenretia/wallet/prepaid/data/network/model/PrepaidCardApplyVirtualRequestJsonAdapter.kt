/*
 * Converts PrepaidCardApplyVirtualRequest to and from a JSON object with Moshi, handing each
 * property to a child adapter that is looked up from the Moshi instance when the adapter is built.
 * Reading walks the object once. It matches keys against a fixed option list, skips unknown keys,
 * and records in a bit mask which of the three optional keys appeared. When all three appeared,
 * the primary constructor is called directly. Otherwise a cached reflective call to the Kotlin
 * defaults constructor lets absent properties take their declared defaults.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardApplyVirtualRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyVirtualRequest>() {
    /**
     * Key order fixes the indexes that selectName returns, from 0 for programName to 4 for
     * billingAddress, and the when branches in fromJson depend on them, so reordering here means
     * renumbering there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("programName", "currency", "phoneNumber", "personalInfo", "billingAddress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "programName")

    /**
     * Same lookup as stringAdapter, but its results are stored without a null check, so
     * phoneNumber accepts an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val nullablePrepaidCardPersonalInfoRequestAdapter:
        JsonAdapter<PrepaidCardPersonalInfoRequest?> =
        moshi.adapter(
            PrepaidCardPersonalInfoRequest::class.java,
            emptySet(), "personalInfo",
        )

    private val nullablePrepaidCardBillingAddressRequestAdapter:
        JsonAdapter<PrepaidCardBillingAddressRequest?> =
        moshi.adapter(
            PrepaidCardBillingAddressRequest::class.java,
            emptySet(), "billingAddressRequest",
        )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardApplyVirtualRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardApplyVirtualRequest)"

    override fun fromJson(
        reader: JsonReader,
    ): PrepaidCardApplyVirtualRequest {
        var programName: String? = null
        var currency: String? = null
        var phoneNumber: String? = null
        var personalInfo: PrepaidCardPersonalInfoRequest? = null
        var billingAddressRequest: PrepaidCardBillingAddressRequest? = null
        // Starts with every bit set. Bits 2, 3 and 4 are cleared when phoneNumber, personalInfo
        // and billingAddress are read, even if the value is JSON null. A bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats simply overwrites the earlier value, and for the optional keys
            // the bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key's value is consumed too, so the reader is positioned at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    programName = stringAdapter.fromJson(reader)
                    // A present-but-null value is rejected here, while an absent programName is
                    // caught only after the loop as a missing property.
                    if (programName == null) {
                        throw Util.unexpectedNull("programName", "programName", reader)
                    }
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }

                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    personalInfo = nullablePrepaidCardPersonalInfoRequestAdapter.fromJson(reader)
                    mask = mask and 8.inv() // Update mask to indicate personalInfo was set
                }

                4 -> {
                    billingAddressRequest =
                        nullablePrepaidCardBillingAddressRequestAdapter.fromJson(reader)
                    mask = mask and 16.inv() // Update mask to indicate billingAddressRequest was set
                }
            }
        }
        reader.endObject()

        // All defaulted properties (bits 2 to 4) were present
        if (mask == -29) {
            // With all three bits cleared the mask is -1 minus 4, 8 and 16, which is -29, so every
            // field came from JSON and no defaults are needed.
            return PrepaidCardApplyVirtualRequest(
                programName = programName ?: throw Util.missingProperty(
                    "programName",
                    "programName",
                    reader,
                ),
                currency = currency ?: throw Util.missingProperty(
                    "currency",
                    "currency",
                    reader,
                ),
                phoneNumber = phoneNumber,
                personalInfo = personalInfo,
                billingAddressRequest = billingAddressRequest,
            )
        } else {
            // Some defaulted properties were absent; use the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: PrepaidCardApplyVirtualRequest::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    PrepaidCardPersonalInfoRequest::class.java,
                    PrepaidCardBillingAddressRequest::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { this.constructorRef = it }
            // The mask and a null marker fill the two extra slots of the synthetic constructor.
            // For example, if only phoneNumber was present the mask is -5, which leaves bits 3 and
            // 4 set, so personalInfo and billingAddressRequest take their defaults.
            return localConstructor.newInstance(
                programName ?: throw Util.missingProperty(
                    "programName",
                    "programName",
                    reader,
                ),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                phoneNumber, personalInfo, billingAddressRequest, mask, null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidCardApplyVirtualRequest?,
    ) {
        // A null value is refused instead of being written as JSON null, so callers must wrap the
        // adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, including the nullable ones, and the writer
        // decides how a null value appears in the output.
        writer.beginObject()
        writer.name("programName")
        stringAdapter.toJson(writer, value_.programName)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("personalInfo")
        nullablePrepaidCardPersonalInfoRequestAdapter.toJson(writer, value_.personalInfo)
        // The JSON key is billingAddress while the property is billingAddressRequest, and it must
        // match the option list so that written output reads back.
        writer.name("billingAddress")
        nullablePrepaidCardBillingAddressRequestAdapter.toJson(writer, value_.billingAddressRequest)
        writer.endObject()
    }
}
