/*
 * Converts PaymentInstrumentFieldResponse to and from JSON with Moshi, using one sub-adapter per
 * distinct property type, each taken from the Moshi instance at construction. fromJson accepts
 * keys in any order, matches each name to its index in options, and collects values into nullable
 * locals. It then builds the object, failing if field, mandatory or type never appeared. toJson
 * writes the keys in a fixed order. The key names here must stay in step with the @Json names on
 * the model.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import app.p2p.model.TransferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentInstrumentFieldResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentInstrumentFieldResponse>() {
  /**
   * Each name's position in this list is the case label used in fromJson, so inserting a name
   * shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "mandatory", "valuePattern", "valueChoices",
      "type", "futureDate", "dependsOn", "defaultValue", "recipientType", "guidelineKey",
      "errorKey")

  /**
   * This one non-null string adapter serves both field and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "field")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMandatory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "valuePattern")

  private val nullableListOfValueChoiceResponseAdapter:
      JsonAdapter<List<ValueChoiceResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ValueChoiceResponse::class.java), emptySet(), "valueChoiceList")

  /**
   * javaObjectType selects the boxed Boolean, so a JSON null can be read as Kotlin null, unlike
   * with booleanAdapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFutureDate")

  private val nullableListOfRecipientTypeAdapter: JsonAdapter<List<TransferType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferType::class.java), emptySet(), "recipientType")

  override fun fromJson(reader: JsonReader): PaymentInstrumentFieldResponse {
    reader.beginObject()
    var field: String? = null
    var isMandatory: Boolean? = null
    var valuePattern: String? = null
    var valueChoiceList: List<ValueChoiceResponse>? = null
    var type: String? = null
    var isFutureDate: Boolean? = null
    var dependsOn: String? = null
    var defaultValue: String? = null
    var recipientType: List<TransferType>? = null
    var guidelineKey: String? = null
    var errorKey: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null for a required key fails at once: {"field": null} throws here
        // rather than at construction.
        0 -> field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field",
            reader)

        1 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatory",
            "mandatory", reader)

        // For nullable properties, a JSON null and a missing key both end up as null.
        2 -> valuePattern = nullableStringAdapter.fromJson(reader)

        3 -> valueChoiceList = nullableListOfValueChoiceResponseAdapter.fromJson(reader)

        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        5 -> isFutureDate = nullableBooleanAdapter.fromJson(reader)

        6 -> dependsOn = nullableStringAdapter.fromJson(reader)

        7 -> defaultValue = nullableStringAdapter.fromJson(reader)

        8 -> recipientType = nullableListOfRecipientTypeAdapter.fromJson(reader)

        9 -> guidelineKey = nullableStringAdapter.fromJson(reader)

        10 -> errorKey = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys that never appeared fail here, and a key that repeats keeps the last value
    // read.
    return PaymentInstrumentFieldResponse(
        field = field ?: throw Util.missingProperty("field_", "field", reader),
        isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "mandatory", reader),
        valuePattern = valuePattern,
        valueChoiceList = valueChoiceList,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isFutureDate = isFutureDate,
        dependsOn = dependsOn,
        defaultValue = defaultValue,
        recipientType = recipientType,
        guidelineKey = guidelineKey,
        errorKey = errorKey
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInstrumentFieldResponse?): Unit {
    // A null top-level value is rejected, so callers that need to write null must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties are still offered to the writer, which emits them as JSON null only when
    // serializeNulls is on and otherwise drops the name.
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.isMandatory)
    writer.name("valuePattern")
    nullableStringAdapter.toJson(writer, value_.valuePattern)
    writer.name("valueChoices")
    nullableListOfValueChoiceResponseAdapter.toJson(writer, value_.valueChoiceList)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("futureDate")
    nullableBooleanAdapter.toJson(writer, value_.isFutureDate)
    writer.name("dependsOn")
    nullableStringAdapter.toJson(writer, value_.dependsOn)
    writer.name("defaultValue")
    nullableStringAdapter.toJson(writer, value_.defaultValue)
    writer.name("recipientType")
    nullableListOfRecipientTypeAdapter.toJson(writer, value_.recipientType)
    writer.name("guidelineKey")
    nullableStringAdapter.toJson(writer, value_.guidelineKey)
    writer.name("errorKey")
    nullableStringAdapter.toJson(writer, value_.errorKey)
    writer.endObject()
  }

  /**
   * The number only sets the builder's starting capacity, and the result names the model type.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PaymentInstrumentFieldResponse").append(')')
    }
}
