/*
 * Moshi adapter for CustomerComplianceDetailsResponse, whose only property is the list under
 * requiredInformation. Moshi supplies a List<CustomerComplianceFieldResponse> adapter, so the
 * rules for each element come from the element adapter it resolves. Reading fails if the key is
 * absent or null. An empty array is accepted and yields an empty list.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class CustomerComplianceDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerComplianceDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requiredInformation")

  /**
   * The parameterized type asks Moshi for its collection adapter, which runs the element adapter
   * on each array entry.
   */
  private val listOfCustomerComplianceFieldResponseAdapter:
      JsonAdapter<List<CustomerComplianceFieldResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerComplianceFieldResponse::class.java), emptySet(),
      "requiredFields")

  override fun fromJson(reader: JsonReader): CustomerComplianceDetailsResponse {
    reader.beginObject()
    var requiredFields: List<CustomerComplianceFieldResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requiredFields = listOfCustomerComplianceFieldResponseAdapter.fromJson(reader)
          if (requiredFields == null) {
            // The error names both the Kotlin property and its JSON key because the two differ
            // here.
            throw Util.unexpectedNull("requiredFields",
                "requiredInformation", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent requiredInformation key reaches this throw; an empty array is not null and
    // passes.
    if (requiredFields == null) {
      throw Util.missingProperty("requiredFields", "requiredInformation", reader)
    }
    return CustomerComplianceDetailsResponse(
        requiredFields = requiredFields)
  }

  override fun toJson(writer: JsonWriter, value_: CustomerComplianceDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requiredInformation")
    listOfCustomerComplianceFieldResponseAdapter.toJson(writer, value_.requiredFields)
    writer.endObject()
  }

  /**
   * 55 is the exact length built: 21 for the prefix, 33 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CustomerComplianceDetailsResponse").append(')')
    }
}
