/*
 * Converts Field to and from a JSON object of fifteen keys. Five of them are required: key, type,
 * mandatory, disabled and category; the rest may be absent or null. fromJson keeps one nullable
 * local per key to mean "not seen yet" and fills them as names match the option table. It then
 * checks the required ones only after endObject and constructs Field. Nested objects and lists are
 * handed to adapters that Moshi resolves once, in the constructor, for each declared type. toJson
 * writes every key in option-table order, including the optional ones.
 */
package com.fenretia.wallet.crypto.data.network.model

import app.model4.FormFieldType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Field>() {
  /**
   * The position of each name here is the index that selectName returns and that the when in
   * fromJson matches. Reordering or inserting names without renumbering those branches would
   * assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "question", "type",
      "tooltip", "hint", "mandatory", "disabled", "category", "options", "conditionalOptions",
      "dependsOn", "validations", "restrictions", "disclaimers")

  /**
   * This adapter is shared by key and category, the two strings that may not be null. When it
   * reads a JSON null it yields null, and the caller turns that into an exception.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * This adapter is used for label, question, tooltip and hint, where a JSON null is simply kept
   * as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val fieldTypeAdapter: JsonAdapter<FormFieldType> = moshi.adapter(FormFieldType::class.java,
      emptySet(), "type")

  /**
   * The adapter is looked up for the primitive boolean type and shared by mandatory and disabled.
   * A JSON null still surfaces as null and is rejected by the caller.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "mandatory")

  /**
   * The element type is built at runtime with Types, so each element is decoded through Moshi's
   * adapter for Option.
   */
  private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(), "options")

  private val nullableConditionalOptionsResponseAdapter:
      JsonAdapter<ConditionalOptionsResponse?> = moshi.adapter(ConditionalOptionsResponse::class.java,
      emptySet(), "conditionalOptions")

  private val nullableDependsOnAdapter: JsonAdapter<DependsOn?> = moshi.adapter(DependsOn::class.java,
      emptySet(), "dependsOn")

  private val nullableListOfValidationAdapter: JsonAdapter<List<Validation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")

  private val nullableRestrictionsAdapter: JsonAdapter<Restrictions?> =
      moshi.adapter(Restrictions::class.java, emptySet(), "restrictions")

  private val nullableDisclaimersAdapter: JsonAdapter<Disclaimers?> =
      moshi.adapter(Disclaimers::class.java, emptySet(), "disclaimers")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Field").append(')')
  }

  override fun fromJson(reader: JsonReader): Field {
    var key: String? = null
    var label: String? = null
    var question: String? = null
    var type: FormFieldType? = null
    var tooltip: String? = null
    var hint: String? = null
    var mandatory: Boolean? = null
    var disabled: Boolean? = null
    var category: String? = null
    var options_: List<Option>? = null
    var conditionalOptions: ConditionalOptionsResponse? = null
    var dependsOn: DependsOn? = null
    var validations: List<Validation>? = null
    var restrictions: Restrictions? = null
    var disclaimers: Disclaimers? = null
    reader.beginObject()
    while (reader.hasNext())  {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For a required key, an explicit JSON null throws unexpectedNull right away, while an
        // absent key is only caught after the loop. For example, "key":null fails here, but an
        // object without key fails at construction.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> question = nullableStringAdapter.fromJson(reader)
        3 -> type = fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> tooltip = nullableStringAdapter.fromJson(reader)
        5 -> hint = nullableStringAdapter.fromJson(reader)
        6 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
        7 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        8 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
        // The optional keys accept JSON null and leave their property null. A later duplicate key
        // can also reset a property to null.
        9 -> options_ = nullableListOfOptionAdapter.fromJson(reader)
        10 -> conditionalOptions = nullableConditionalOptionsResponseAdapter.fromJson(reader)
        11 -> dependsOn = nullableDependsOnAdapter.fromJson(reader)
        12 -> validations = nullableListOfValidationAdapter.fromJson(reader)
        13 -> restrictions = nullableRestrictionsAdapter.fromJson(reader)
        14 -> disclaimers = nullableDisclaimersAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Each required value is checked in argument order, so the first missing one named is key,
    // then type, mandatory, disabled and category. For example, an object with key, type,
    // mandatory and disabled but no category throws missingProperty for category.
    return Field(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label,
        question = question,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        tooltip = tooltip,
        hint = hint,
        mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        options = options_,
        conditionalOptions = conditionalOptions,
        dependsOn = dependsOn,
        validations = validations,
        restrictions = restrictions,
        disclaimers = disclaimers
    )
  }

  override fun toJson(writer: JsonWriter, value_: Field?) {
    // Only a non-null Field is accepted. A nullable value has to go through the nullSafe wrapper
    // instead.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every name is written, even when its value is null. Whether null entries appear in the
    // output is decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("type")
    fieldTypeAdapter.toJson(writer, value_.type)
    writer.name("tooltip")
    nullableStringAdapter.toJson(writer, value_.tooltip)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("options")
    nullableListOfOptionAdapter.toJson(writer, value_.options)
    writer.name("conditionalOptions")
    nullableConditionalOptionsResponseAdapter.toJson(writer, value_.conditionalOptions)
    writer.name("dependsOn")
    nullableDependsOnAdapter.toJson(writer, value_.dependsOn)
    writer.name("validations")
    nullableListOfValidationAdapter.toJson(writer, value_.validations)
    writer.name("restrictions")
    nullableRestrictionsAdapter.toJson(writer, value_.restrictions)
    writer.name("disclaimers")
    nullableDisclaimersAdapter.toJson(writer, value_.disclaimers)
    writer.endObject()
  }
}
