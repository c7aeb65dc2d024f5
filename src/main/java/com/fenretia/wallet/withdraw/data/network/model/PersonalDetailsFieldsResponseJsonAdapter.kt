/*
 * Converts PersonalDetailsFieldsResponse to and from a JSON object with the keys id, type, profile
 * and fields. fromJson puts each recognized key into a local nullable variable, skips keys it does
 * not know, and builds the response only after endObject, so all four keys must appear with
 * non-null values. toJson writes the same four keys in a fixed order through the same nested
 * adapters. Those adapters are built once, from the Moshi instance passed to the constructor.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PersonalDetailsFieldsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalDetailsFieldsResponse>() {
  /**
   * The order of names here sets the index that selectName returns in fromJson: id is 0 and fields
   * is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "profile",
      "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfWithdrawFieldAdapter: JsonAdapter<List<WithdrawField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawField::class.java),
      emptySet(), "fields")

  /**
   * The capacity of 51 is the exact length of the label: 21 characters for the prefix with its
   * opening parenthesis, 29 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PersonalDetailsFieldsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PersonalDetailsFieldsResponse {
    var id: String? = null
    var type: String? = null
    var profile: String? = null
    var fields: List<WithdrawField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required key throws at once, while a repeated key just overwrites
            // the earlier value.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
            profile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile",
                reader)
        }
        3 -> {
            fields = listOfWithdrawFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
                "fields", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so construction throws and names that
    // property.
    return PersonalDetailsFieldsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonalDetailsFieldsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("profile")
    stringAdapter.toJson(writer, value_.profile)
    writer.name("fields")
    listOfWithdrawFieldAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
