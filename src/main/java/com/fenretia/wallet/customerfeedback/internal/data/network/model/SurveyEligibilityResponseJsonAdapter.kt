/*
 * Converts SurveyEligibilityResponse to and from JSON with Moshi; eligible and nextSurveyDate are
 * required, while surveyId and customerSatisfactionMetrics may be absent or null. fromJson reads
 * each field into a local and uses a bitmask to track which optional keys appeared. If both
 * appeared it calls the ordinary constructor; otherwise it calls a reflected default-arguments
 * constructor that is cached across calls. toJson writes all four keys in a fixed order.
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

internal class SurveyEligibilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SurveyEligibilityResponse>() {
  /**
   * Holds the default-arguments constructor after its first reflective lookup. It is volatile so a
   * lookup made on one thread is visible to later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SurveyEligibilityResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("eligible", "surveyId",
      "customerSatisfactionMetrics", "nextSurveyDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet<Annotation>(), "isEligible")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "surveyId")

  private val nullableCustomerSatisfactionMetricsResponseAdapter:
      JsonAdapter<CustomerSatisfactionMetricsResponse?> =
      moshi.adapter(CustomerSatisfactionMetricsResponse::class.java, emptySet<Annotation>(),
      "customerSatisfactionMetrics")

  private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java,
      emptySet<Annotation>(), "nextSurveyDate")

  override fun fromJson(reader: JsonReader): SurveyEligibilityResponse {
    reader.beginObject()
    var isEligible: Boolean? = null
    var surveyId: BigDecimal? = null
    var customerSatisfactionMetrics: CustomerSatisfactionMetricsResponse? = null
    var nextSurveyDate: Calendar? = null
    // Bits of the parameters with default values that were not read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEligible",
              "eligible", reader)
        }
        1 -> {
          surveyId = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          customerSatisfactionMetrics =
              nullableCustomerSatisfactionMetricsResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          nextSurveyDate = calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "nextSurveyDate", "nextSurveyDate", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were read
    if (mask0 == -7) {
      return SurveyEligibilityResponse(
          isEligible = isEligible ?: throw Util.missingProperty("isEligible", "eligible", reader),
          surveyId = surveyId,
          customerSatisfactionMetrics = customerSatisfactionMetrics,
          nextSurveyDate = nextSurveyDate ?: throw Util.missingProperty("nextSurveyDate",
              "nextSurveyDate", reader)
      )
    }
    // Otherwise the synthetic constructor applies the defaults of the missing parameters
    val localConstructor: Constructor<SurveyEligibilityResponse> = this.constructorRef
        ?: SurveyEligibilityResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            BigDecimal::class.java, CustomerSatisfactionMetricsResponse::class.java, Calendar::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching means the getDeclaredConstructor lookup runs once per adapter. Its parameter
          // list is the data class parameters followed by an Int mask and the marker type.
          this.constructorRef = it
        }
    // Example: a body with only eligible and nextSurveyDate leaves mask0 at -1. Bits 1 and 2 are
    // still set, so Kotlin's default-arguments constructor, given that mask and a null marker,
    // uses null for surveyId and customerSatisfactionMetrics.
    return localConstructor.newInstance(
        isEligible ?: throw Util.missingProperty("isEligible", "eligible", reader),
        surveyId,
        customerSatisfactionMetrics,
        nextSurveyDate ?: throw Util.missingProperty("nextSurveyDate", "nextSurveyDate", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SurveyEligibilityResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligible")
    booleanAdapter.toJson(writer, value.isEligible)
    writer.name("surveyId")
    nullableBigDecimalAdapter.toJson(writer, value.surveyId)
    writer.name("customerSatisfactionMetrics")
    nullableCustomerSatisfactionMetricsResponseAdapter.toJson(writer,
        value.customerSatisfactionMetrics)
    writer.name("nextSurveyDate")
    calendarAdapter.toJson(writer, value.nextSurveyDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SurveyEligibilityResponse").append(')')
    }
}
