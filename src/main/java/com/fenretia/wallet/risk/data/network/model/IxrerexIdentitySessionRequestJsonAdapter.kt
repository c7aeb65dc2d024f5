/*
 * Converts IxrerexIdentitySessionRequest to and from JSON with Moshi, using four delegate adapters
 * chosen by field type. Only enforcedFlow is required: reading it as null or never seeing it
 * throws. The other four keys default to null when absent and accept explicit nulls. Writing names
 * all five keys, and the writer's serializeNulls setting decides whether a null optional field is
 * written as JSON null or left out.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class IxrerexIdentitySessionRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<IxrerexIdentitySessionRequest>() {
  /**
   * Positions 0 to 4 are the indexes that the when branches in fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enforcedFlow", "biometricConsent", "kycTrigger",
      "isCountrySelectable", "docTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enforcedFlow")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "biometricConsent")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of
   * failing the way a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCountrySelectable")

  /**
   * Types.newParameterizedType keeps the String element type, so list items are read as strings
   * rather than as untyped values.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "docTypes")


  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): IxrerexIdentitySessionRequest {
    var enforcedFlow: String? = null
    var biometricConsent: String? = null
    var kycTrigger: String? = null
    var isCountrySelectable: Boolean? = null
    var docTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enforcedFlow = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enforcedFlow", "enforcedFlow", reader)
        // Unlike enforcedFlow, a JSON null here just stores null, and a repeated key keeps the
        // last value read.
        1 -> biometricConsent = nullableStringAdapter.fromJson(reader)
        2 -> kycTrigger = nullableStringAdapter.fromJson(reader)
        3 -> isCountrySelectable = nullableBooleanAdapter.fromJson(reader)
        4 -> docTypes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body holding only docTypes reaches this point with enforcedFlow still null
    // and throws a missing-property error.
    return IxrerexIdentitySessionRequest(
        enforcedFlow = enforcedFlow ?: throw
        Util.missingProperty("enforcedFlow", "enforcedFlow", reader),
        biometricConsent = biometricConsent,
        kycTrigger = kycTrigger,
        isCountrySelectable = isCountrySelectable,
        docTypes = docTypes
    )
  }


  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: IxrerexIdentitySessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enforcedFlow")
    stringAdapter.toJson(writer, value_.enforcedFlow)
    writer.name("biometricConsent")
    nullableStringAdapter.toJson(writer, value_.biometricConsent)
    writer.name("kycTrigger")
    nullableStringAdapter.toJson(writer, value_.kycTrigger)
    writer.name("isCountrySelectable")
    nullableBooleanAdapter.toJson(writer, value_.isCountrySelectable)
    writer.name("docTypes")
    nullableListOfStringAdapter.toJson(writer, value_.docTypes)
    writer.endObject()
  }


  @Suppress("GeneratedCodeFormatting")
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("IxrerexIdentitySessionRequest").append(')')
  }
}
