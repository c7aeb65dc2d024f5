/*
 * Converts InitializeSurveyResponse to and from JSON by matching its four keys to per-field Moshi
 * adapters. fromJson reads the object key by key and throws when a required field is null or
 * missing. It also records in a bit mask which defaulted fields appeared. That mask decides
 * whether the object is built through the ordinary constructor or through Kotlin's
 * default-argument constructor, which is found by reflection and cached.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar

class InitializeSurveyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitializeSurveyResponse>() {
    /**
     * selectName returns an index into this list, so cases 0 to 3 in fromJson must keep the same
     * order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eligible", "surveyId", "customerSatisfactionMetrics",
            "nextSurveyDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isEligible")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(),
            "surveyId")

    private val nullableCustomerSatisfactionMetricsResponseAdapter:
            JsonAdapter<CustomerSatisfactionMetricsResponse?> =
        moshi.adapter<CustomerSatisfactionMetricsResponse?>(CustomerSatisfactionMetricsResponse::class.java,
            emptySet(), "customerSatisfactionMetrics")

    private val calendarAdapter: JsonAdapter<Calendar> =
        moshi.adapter<Calendar>(Calendar::class.java, emptySet(), "nextSurveyDate")

    @Volatile
    private var constructorRef: Constructor<InitializeSurveyResponse>? = null

    override fun fromJson(reader: JsonReader): InitializeSurveyResponse {
        var isEligible: Boolean? = null
        var surveyId: BigDecimal? = null
        var customerSatisfactionMetrics: CustomerSatisfactionMetricsResponse? = null
        var nextSurveyDate: Calendar? = null
        // Starts with all bits set. Bit 1 stands for surveyId and bit 2 for
        // customerSatisfactionMetrics. A bit is cleared once its key is read, even when the value
        // is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // isEligible
                    isEligible = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isEligible", "eligible", reader)
                }

                1 -> {
                    // surveyId
                    surveyId = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // customerSatisfactionMetrics
                    customerSatisfactionMetrics =
                        nullableCustomerSatisfactionMetricsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // nextSurveyDate
                    nextSurveyDate = calendarAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("nextSurveyDate", "nextSurveyDate", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both optional keys appear, -1 loses bits 1 and 2 and equals 0xfffffff9, so no
        // defaults are needed and the plain constructor is used. If surveyId is absent, bit 1
        // stays set and the else branch runs.
        return if (mask0 == 0xfffffff9.toInt()) {
            InitializeSurveyResponse(isEligible = isEligible ?: throw
                    Util.missingProperty("isEligible", "eligible", reader),
                surveyId = surveyId, customerSatisfactionMetrics =
                customerSatisfactionMetrics, nextSurveyDate = nextSurveyDate ?: throw
                Util.missingProperty("nextSurveyDate", "nextSurveyDate", reader))
        } else {
            // The default-argument constructor takes the four fields, then the mask, then a
            // marker; each set bit makes it use that parameter's default instead of the value
            // passed in.
            val localConstructor: Constructor<InitializeSurveyResponse> =
                this.constructorRef ?:
                        InitializeSurveyResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                            BigDecimal::class.java, CustomerSatisfactionMetricsResponse::class.java,
                            Calendar::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are checked here too, so a missing eligible or nextSurveyDate key
            // fails with missingProperty before construction; the trailing null fills the marker
            // slot.
            localConstructor.newInstance(isEligible ?: throw
            Util.missingProperty("isEligible", "eligible", reader),
                surveyId, customerSatisfactionMetrics,
                nextSurveyDate ?: throw
                Util.missingProperty("nextSurveyDate", "nextSurveyDate", reader),
                mask0, null)
        }
    }

    /**
     * A null object is rejected. Keys are written in a fixed order, and the surveyId and metrics
     * keys are written even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: InitializeSurveyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value_.isEligible)
        writer.name("surveyId")
        nullableBigDecimalAdapter.toJson(writer, value_.surveyId)
        writer.name("customerSatisfactionMetrics")
        nullableCustomerSatisfactionMetricsResponseAdapter.toJson(writer,
            value_.customerSatisfactionMetrics)
        writer.name("nextSurveyDate")
        calendarAdapter.toJson(writer, value_.nextSurveyDate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("InitializeSurveyResponse")
            append(')')
        }
    }
}
