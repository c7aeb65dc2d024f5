/*
 * Converts compliance text-input fields between JSON and NetworkComplianceField.TextInputField
 * with Moshi. It follows the same scheme as the text-area adapter, with ten properties in a
 * different order. Only id, type and isRequired are mandatory. The other seven have constructor
 * defaults and are tracked in mask0. That mask decides between a direct constructor call and the
 * reflective defaults constructor cached in constructorRef.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NetworkComplianceField_TextInputFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkComplianceField.TextInputField>() {
  /**
   * The order fixes the selectName indexes and the when branches; here isRequired is index 2,
   * before any defaulted property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isRequired",
      "text", "placeholder", "textLimit", "textLines", "inputType", "errorText", "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "textLimit")

  private val listOfNetworkComplianceConditionAdapter:
      JsonAdapter<List<NetworkComplianceCondition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkComplianceCondition::class.java),
      emptySet(), "conditions")

  /**
   * Filled lazily by the first fromJson call that meets an absent defaulted property, then reused
   * by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkComplianceField.TextInputField>? = null

  /**
   * 59 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceField.TextInputField").append(')') }

  override fun fromJson(reader: JsonReader): NetworkComplianceField.TextInputField {
    var id: String? = null
    var type: String? = null
    var isRequired: Boolean? = null
    var text: String? = null
    var placeholder: String? = null
    var textLimit: Int? = null
    var textLines: Int? = null
    var inputType: String? = null
    var errorText: String? = null
    var conditions: List<NetworkComplianceCondition>? = null
    // Bit n stands for constructor parameter n. Bits 0 to 2 (id, type, isRequired) stay set, and
    // bits 3 to 9 are cleared when text through conditions are read. A JSON null for a nullable
    // property still clears its bit, so the decoded object holds null rather than the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra server fields do not fail
          // decoding.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // Rejects an explicit null at once; if the key never appears, the missingProperty check
        // after the loop fails instead.
        2 -> isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired",
            "isRequired", reader)
        3 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          textLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          textLines = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          inputType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          errorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // The ?: throw runs before the bit is cleared, so a cleared bit 9 always means
          // conditions holds a non-null list.
          conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffc07 is -1 with bits 3 through 9 cleared, true only if all seven defaulted keys were
    // present. If textLines and inputType are missing, bits 6 and 7 remain, mask0 is 0xfffffcc7,
    // and the reflective path runs.
    if (mask0 == 0xfffffc07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return NetworkComplianceField.TextInputField(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired",
              reader),
          text = text,
          placeholder = placeholder,
          textLimit = textLimit,
          textLines = textLines,
          inputType = inputType,
          errorText = errorText,
          conditions = conditions as List<NetworkComplianceCondition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkComplianceField.TextInputField> =
          this.constructorRef ?:
              NetworkComplianceField.TextInputField::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // mask0 follows the ten values, and its set bits make the constructor use defaults for
          // those slots; the trailing null fills the marker parameter.
          return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
          text,
          placeholder,
          textLimit,
          textLines,
          inputType,
          errorText,
          conditions,
          mask0,
          null
      )
    }
  }

  /**
   * A null value_ is refused rather than written as JSON null; the nullSafe() wrapper handles
   * nulls before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkComplianceField.TextInputField?) {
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
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("textLimit")
    nullableIntAdapter.toJson(writer, value_.textLimit)
    writer.name("textLines")
    nullableIntAdapter.toJson(writer, value_.textLines)
    writer.name("inputType")
    nullableStringAdapter.toJson(writer, value_.inputType)
    writer.name("errorText")
    nullableStringAdapter.toJson(writer, value_.errorText)
    writer.name("conditions")
    listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
