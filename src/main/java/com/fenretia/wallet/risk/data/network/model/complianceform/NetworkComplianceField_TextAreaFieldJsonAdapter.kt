/*
 * Converts compliance text-area fields between JSON and NetworkComplianceField.TextAreaField using
 * Moshi. fromJson reads the object once, keeps each value in a local, and clears a bit in mask0
 * for each defaulted property it sees. It then calls the constructor directly if every defaulted
 * property was present. Otherwise it calls the synthetic defaults constructor through reflection,
 * cached in constructorRef. toJson writes all nine properties in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NetworkComplianceField_TextAreaFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkComplianceField.TextAreaField>() {
  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * must follow this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "areaText",
      "placeholder", "supportingText", "textLimit", "isRequired", "errorText", "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaText")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "textLimit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRequired")

  private val listOfNetworkComplianceConditionAdapter:
      JsonAdapter<List<NetworkComplianceCondition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkComplianceCondition::class.java),
      emptySet(), "conditions")

  @Volatile
  private var constructorRef: Constructor<NetworkComplianceField.TextAreaField>? = null

  /**
   * A capacity of 58 equals the length of the built string.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceField.TextAreaField").append(')') }

  override fun fromJson(reader: JsonReader): NetworkComplianceField.TextAreaField {
    var id: String? = null
    var type: String? = null
    var areaText: String? = null
    var placeholder: String? = null
    var supportingText: String? = null
    var textLimit: Int? = null
    var isRequired: Boolean? = null
    var errorText: String? = null
    var conditions: List<NetworkComplianceCondition>? = null
    // One bit per constructor parameter, from bit 0 for id to bit 8 for conditions. Starting at -1
    // sets every bit. A cleared bit marks a defaulted property seen in the JSON, and an explicit
    // null also counts, so null then replaces the default. Bits 0, 1 and 6 (id, type, isRequired)
    // are never cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The key is not in options, so the name and its whole value, however nested, are
          // discarded.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails here with unexpectedNull; an absent key fails after the loop with
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> {
          areaText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          supportingText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          textLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired",
            "isRequired", reader)
        7 -> {
          errorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // conditions has a default but still rejects an explicit null, so its bit is cleared
          // only after a non-null list was read.
          conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffe43 is -1 with bits 2, 3, 4, 5, 7 and 8 cleared. For example, if only placeholder is
    // absent, bit 3 stays set, mask0 is 0xfffffe4b, and the reflective branch runs.
    if (mask0 == 0xfffffe43.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return NetworkComplianceField.TextAreaField(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          areaText = areaText,
          placeholder = placeholder,
          supportingText = supportingText,
          textLimit = textLimit,
          isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired",
              reader),
          errorText = errorText,
          conditions = conditions as List<NetworkComplianceCondition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkComplianceField.TextAreaField> =
          this.constructorRef ?:
              NetworkComplianceField.TextAreaField::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the declared parameter order, then mask0, whose set bits tell the
          // synthetic constructor which parameters take their defaults, then null for the marker
          // slot.
          return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          areaText,
          placeholder,
          supportingText,
          textLimit,
          isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
          errorText,
          conditions,
          mask0,
          null
      )
    }
  }

  /**
   * Emits every property even when null; whether null entries appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkComplianceField.TextAreaField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("areaText")
    nullableStringAdapter.toJson(writer, value_.areaText)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("supportingText")
    nullableStringAdapter.toJson(writer, value_.supportingText)
    writer.name("textLimit")
    nullableIntAdapter.toJson(writer, value_.textLimit)
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.name("errorText")
    nullableStringAdapter.toJson(writer, value_.errorText)
    writer.name("conditions")
    listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
