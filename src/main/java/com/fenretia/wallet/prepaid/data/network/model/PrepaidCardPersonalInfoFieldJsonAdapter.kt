/*
 * Converts PrepaidCardPersonalInfoField to and from JSON while honouring the data class defaults.
 * fromJson reads each known key into a local and clears one bit of mask0 per key seen. If all five
 * keys appeared, it calls the primary constructor. Otherwise it calls the synthetic defaults
 * constructor, found by reflection and cached in constructorRef, so absent keys take their
 * declared defaults.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FormFieldType
import app.cards3.KycField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PrepaidCardPersonalInfoFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardPersonalInfoField>() {
  /**
   * Positions 0 to 4 are both the selectName results used in fromJson and the bit positions
   * cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldName", "fieldType",
      "pattern", "range", "value")

  private val prepaidCardFieldNameAdapter: JsonAdapter<KycField> =
      moshi.adapter(KycField::class.java, emptySet(), "fieldName")

  private val prepaidCardFieldTypeAdapter: JsonAdapter<FormFieldType> =
      moshi.adapter(FormFieldType::class.java, emptySet(), "fieldType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pattern")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "range")

  @Volatile
  private var constructorRef: Constructor<PrepaidCardPersonalInfoField>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PrepaidCardPersonalInfoField").append(')')
      }

  public override fun fromJson(reader: JsonReader): PrepaidCardPersonalInfoField {
    var fieldName: KycField? = null
    var fieldType: FormFieldType? = null
    var pattern: String? = null
    var range: List<String>? = null
    var value_: String? = null
    // All 32 bits start set. Each branch clears its own bit, and any bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fieldName = prepaidCardFieldNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fieldName", "fieldName", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fieldType = prepaidCardFieldTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fieldType", "fieldType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is accepted here and still clears bit 2, so it counts as an explicit value
          // rather than an absent key.
          pattern = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          range = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. Example: with
    // only fieldName and value present, mask0 ends as 0xffffffee; bits 1 to 3 stay set, so
    // fieldType becomes UNKNOWN and pattern and range become null.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PrepaidCardPersonalInfoField(
          fieldName = fieldName as KycField,
          fieldType = fieldType as FormFieldType,
          pattern = pattern,
          range = range,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PrepaidCardPersonalInfoField> = this.constructorRef ?:
          PrepaidCardPersonalInfoField::class.java.getDeclaredConstructor(KycField::class.java,
          FormFieldType::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that gives the synthetic constructor its
      // distinct signature.
      localConstructor.newInstance(
          fieldName,
          fieldType,
          pattern,
          range,
          value_,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws before anything is written. Nullable properties are passed on as null, and
   * the writer's serializeNulls setting decides whether each such pair appears.
   */
  public override fun toJson(writer: JsonWriter, value_: PrepaidCardPersonalInfoField?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldName")
    prepaidCardFieldNameAdapter.toJson(writer, value_.fieldName)
    writer.name("fieldType")
    prepaidCardFieldTypeAdapter.toJson(writer, value_.fieldType)
    writer.name("pattern")
    nullableStringAdapter.toJson(writer, value_.pattern)
    writer.name("range")
    nullableListOfStringAdapter.toJson(writer, value_.range)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
