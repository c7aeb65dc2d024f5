/*
 * Converts CustomerComplianceFieldResponse to and from a JSON object with the keys "id" and
 * "values", delegating each value to an adapter taken from the Moshi instance. Reading collects
 * keys into locals and records in a bit mask whether "values" appeared. If it did, the object is
 * built with the plain constructor; if not, a reflected defaults constructor is used and cached in
 * constructorRef.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CustomerComplianceFieldResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerComplianceFieldResponse>() {
  /**
   * Position in this list is the index selectName returns, matching the when branches 0 and 1 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfComplianceValueResponseAdapter:
      JsonAdapter<List<ComplianceValueResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ComplianceValueResponse::class.java), emptySet(), "values")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CustomerComplianceFieldResponse").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<CustomerComplianceFieldResponse>? = null

  override fun toJson(writer: JsonWriter, value_: CustomerComplianceFieldResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("values")
    nullableListOfComplianceValueResponseAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST", "MagicNumber")
  override fun fromJson(reader: JsonReader): CustomerComplianceFieldResponse {
    reader.beginObject()
    var id: String? = null
    var values: List<ComplianceValueResponse>? = null
    // A set bit means "use the default"; only bit 1 (values) is ever cleared, so a value of -1
    // means "values" was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              // An explicit JSON null for id fails here, while an absent id fails later through
              // missingProperty.
              id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

          1 -> {
              values = nullableListOfComplianceValueResponseAdapter.fromJson(reader)
              // "values" was present: clear its default bit
              mask0 = mask0 and 0xfffffffd.toInt()
        }

          -1 -> {
              reader.skipName()
              reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd.toInt() is -3, which is -1 with bit 1 cleared: "values" was read, so every
    // argument is known.
    return if (mask0 == 0xfffffffd.toInt()) {
        id?.let {
          CustomerComplianceFieldResponse(
              id = it,
              values = values
          )
        } ?: throw Util.missingProperty("id", "id", reader)
    } else {
      // The extra int and marker parameters let the class apply its declared default for each
      // parameter whose mask bit is set; for {"id":"a"} the mask passed is -1.
      val localConstructor: Constructor<CustomerComplianceFieldResponse> =
        this.constructorRef ?: CustomerComplianceFieldResponse::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
      id?.let {
          localConstructor.newInstance(
              it,
              values,
              mask0,
              null
          )
      } ?: throw Util.missingProperty("id", "id", reader)
    } as CustomerComplianceFieldResponse
  }
}
