/*
 * Converts InitializeSurveyResponse to and from a JSON object with the keys eligible, surveyId,
 * customerSatisfactionMetrics and nextSurveyDate, passing each value to an adapter obtained from
 * Moshi when this adapter is built. fromJson reads keys in any order into local variables, then
 * requires eligible and nextSurveyDate. It builds the result with the plain constructor, or, when
 * an optional key was absent, with Kotlin's default-argument constructor found by reflection and
 * cached in constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar

class InitializeSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitializeSurveyResponse>() {
    @Volatile
    private var constructorRef: Constructor<InitializeSurveyResponse>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "eligible", "surveyId", "customerSatisfactionMetrics",
        "nextSurveyDate"
    )

    /**
     * The third argument is the Kotlin property name that Moshi uses in error messages, which is
     * why it reads isEligible while the JSON key is eligible.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isEligible"
    )

    private val nullableBigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(),
        "surveyId"
    )

    private val nullableCustomerSatisfactionMetricsResponseAdapter =
        moshi.adapter<CustomerSatisfactionMetricsResponse?>(
            CustomerSatisfactionMetricsResponse::class.java,
            emptySet(), "customerSatisfactionMetrics"
        )

    private val calendarAdapter =
        moshi.adapter<Calendar>(Calendar::class.java, emptySet(), "nextSurveyDate")

    override fun fromJson(reader: JsonReader): InitializeSurveyResponse {
        var isEligible: Boolean? = null
        var surveyId: BigDecimal? = null
        var customerSatisfactionMetrics: CustomerSatisfactionMetricsResponse? = null
        var nextSurveyDate: Calendar? = null

        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // do not make decoding fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for eligible or nextSurveyDate throws here at once; an absent key is
                // reported only after the loop ends.
                0 -> isEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isEligible",
                    "eligible",
                    reader
                )

                1 -> {
                    surveyId = nullableBigDecimalAdapter.fromJson(reader)
                    // Clears bit 1, the position of the surveyId parameter, even when the value
                    // read is null, so an explicit null is kept rather than replaced by a default.
                    mask = mask and 2.inv()
                }

                2 -> {
                    customerSatisfactionMetrics =
                        nullableCustomerSatisfactionMetricsResponseAdapter.fromJson(
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> nextSurveyDate = calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nextSurveyDate", "nextSurveyDate", reader
                )
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, which means both optional keys were seen; for
        // example, a body without customerSatisfactionMetrics leaves mask at -3 and takes the
        // reflective branch.
        return if (mask == -7) {
            InitializeSurveyResponse(
                isEligible = isEligible ?: throw Util.missingProperty(
                    "isEligible",
                    "eligible",
                    reader
                ),
                surveyId = surveyId,
                customerSatisfactionMetrics = customerSatisfactionMetrics,
                nextSurveyDate = nextSurveyDate ?: throw Util.missingProperty(
                    "nextSurveyDate",
                    "nextSurveyDate",
                    reader
                )
            )
        } else {
            // The default-argument constructor takes the four values plus the mask and a marker;
            // each parameter whose bit is still set gets the class's declared default instead of
            // the value passed in.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InitializeSurveyResponse> =
                this.constructorRef ?: InitializeSurveyResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, BigDecimal::class.java,
                    CustomerSatisfactionMetricsResponse::class.java, Calendar::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                isEligible ?: throw Util.missingProperty(
                    "isEligible",
                    "eligible",
                    reader
                ),
                surveyId,
                customerSatisfactionMetrics,
                nextSurveyDate ?: throw Util.missingProperty(
                    "nextSurveyDate",
                    "nextSurveyDate",
                    reader
                ),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InitializeSurveyResponse?) {
        // Rejects null instead of writing it; wrapping the adapter with nullSafe() makes null come
        // out as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.isEligible)
        writer.name("surveyId")
        nullableBigDecimalAdapter.toJson(writer, value.surveyId)
        writer.name("customerSatisfactionMetrics")
        nullableCustomerSatisfactionMetricsResponseAdapter.toJson(
            writer,
            value.customerSatisfactionMetrics
        )
        writer.name("nextSurveyDate")
        calendarAdapter.toJson(writer, value.nextSurveyDate)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown wherever this adapter is printed.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("InitializeSurveyResponse")
            append(")")
        }
    }
}
