/*
 * Converts a JSON object into a LabelField and back with Moshi, reading the labelText property
 * from the JSON key "label". fromJson reads keys in any order, keeps each value in a local, and
 * records in mask0 which of the three defaulted properties (textStyle, textAlignment, conditions)
 * appeared. After the object ends, the mask decides between the plain constructor and a cached
 * synthetic one that fills in the missing defaults. toJson writes every property back in a fixed
 * order under the same JSON names.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceField.LabelField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class NetworkComplianceField_LabelFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LabelField>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "label",
      "textStyle", "textAlignment", "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textStyle")

  private val listOfNetworkComplianceConditionAdapter: JsonAdapter<List<NetworkComplianceCondition>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkComplianceCondition::class.java), emptySet(), "conditions")

  /**
   * Holds the reflective defaults constructor after its first lookup; concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<LabelField>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceField.LabelField").append(')')
  }

  public override fun fromJson(reader: JsonReader): LabelField {
    var id: String? = null
    var type: String? = null
    var labelText: String? = null
    var textStyle: String? = null
    var textAlignment: String? = null
    var conditions: List<NetworkComplianceCondition>? = null
    // Starts with every bit set; bits 0x8, 0x10 and 0x20 match the constructor positions of
    // textStyle, textAlignment and conditions, and reading a key clears its bit, so a bit still
    // set means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present-but-null required value fails here, while an absent key is only caught after
        // the loop by missingProperty; a repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> labelText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("labelText",
            "label", reader)
        3 -> {
          textStyle = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so it replaces the default with null
          // instead of keeping it.
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          textAlignment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?:
              throw unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with 0x38 cleared, meaning all three defaulted keys were read; if only
    // textAlignment is missing, mask0 is 0xffffffd7 and the else branch runs.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LabelField(
        id = id ?: throw missingProperty("id", "id", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        labelText = labelText ?: throw missingProperty("labelText", "label", reader),
        textStyle = textStyle,
        textAlignment = textAlignment,
        conditions = conditions as List<NetworkComplianceCondition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LabelField> = this.constructorRef ?:
          LabelField::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      // Each still-set mask bit makes the synthetic constructor substitute that parameter's
      // default, and the trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          type ?: throw missingProperty("type", "type", reader),
          labelText ?: throw missingProperty("labelText", "label", reader),
          textStyle,
          textAlignment,
          conditions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LabelField?) {
    // Null is rejected rather than written, so nullable output needs a nullSafe() wrapper around
    // this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("label")
    stringAdapter.toJson(writer, value_.labelText)
    writer.name("textStyle")
    nullableStringAdapter.toJson(writer, value_.textStyle)
    writer.name("textAlignment")
    nullableStringAdapter.toJson(writer, value_.textAlignment)
    writer.name("conditions")
    listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
