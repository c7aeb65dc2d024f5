/*
 * Converts a JSON object into a RadioButtonGroupField and back with Moshi, reading the selectedIds
 * property from the JSON key "selectedOptionId". fromJson collects each known key into a local,
 * rejects nulls for non-null properties, and tracks in mask0 which of the three defaulted
 * properties (label, selectedIds, conditions) appeared. id, type, isRequired and options must be
 * present, and the mask then decides between the plain constructor and a cached synthetic one that
 * supplies defaults. toJson writes all seven properties back in a fixed order under the JSON
 * names.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceField.RadioButtonGroupField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class NetworkComplianceField_RadioButtonGroupFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RadioButtonGroupField>() {
  /**
   * Each name's position is the selectName index handled in fromJson; "options" here is a JSON
   * key, distinct from this adapter's own options field, which is why fromJson names its local
   * options_.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isRequired",
      "options", "label", "selectedOptionId", "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRequired")

  private val listOfNetworkComplianceTextOptionAdapter:
      JsonAdapter<List<NetworkComplianceTextOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkComplianceTextOption::class.java), emptySet(), "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selectedIds")

  private val listOfNetworkComplianceConditionAdapter: JsonAdapter<List<NetworkComplianceCondition>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkComplianceCondition::class.java), emptySet(), "conditions")

  /**
   * Holds the reflective defaults constructor after its first lookup; concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RadioButtonGroupField>? = null

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceField.RadioButtonGroupField")
      .append(')')
  }

  public override fun fromJson(reader: JsonReader): RadioButtonGroupField {
    var id: String? = null
    var type: String? = null
    var isRequired: Boolean? = null
    var options_: List<NetworkComplianceTextOption>? = null
    var label: String? = null
    var selectedIds: List<String>? = null
    var conditions: List<NetworkComplianceCondition>? = null
    // Bits 0x10, 0x20 and 0x40 track label, selectedIds and conditions at their constructor
    // positions; reading a key clears its bit, so a set bit later means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        // A JSON null is rejected here; the local is nullable only so that an absent key can be
        // detected after the loop.
        2 -> isRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRequired",
            "isRequired", reader)
        3 -> options_ = listOfNetworkComplianceTextOptionAdapter.fromJson(reader) ?:
            throw unexpectedNull("options_", "options", reader)
        4 -> {
          // An explicit null still clears the bit, overriding any default for label with null.
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          selectedIds = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("selectedIds", "selectedOptionId", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?:
              throw unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with 0x70 cleared; if, say, selectedOptionId and conditions are both
    // absent, mask0 stays 0xffffff9f and the synthetic constructor supplies both defaults.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RadioButtonGroupField(
        id = id ?: throw missingProperty("id", "id", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        isRequired = isRequired ?: throw missingProperty("isRequired", "isRequired", reader),
        options = options_ ?: throw missingProperty("options_", "options", reader),
        label = label,
        selectedIds = selectedIds as List<String>,
        conditions = conditions as List<NetworkComplianceCondition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RadioButtonGroupField> = this.constructorRef ?:
          RadioButtonGroupField::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      // Arguments follow the declared parameter order, with the Int mask and null marker last; the
      // boxed isRequired is unboxed by reflection into the primitive boolean parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          type ?: throw missingProperty("type", "type", reader),
          isRequired ?: throw missingProperty("isRequired", "isRequired", reader),
          options_ ?: throw missingProperty("options_", "options", reader),
          label,
          selectedIds,
          conditions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RadioButtonGroupField?) {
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
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.name("options")
    listOfNetworkComplianceTextOptionAdapter.toJson(writer, value_.options)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    // selectedIds is written under "selectedOptionId", mirroring the read side, so renaming the
    // key in only one place breaks round trips.
    writer.name("selectedOptionId")
    listOfStringAdapter.toJson(writer, value_.selectedIds)
    writer.name("conditions")
    listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
