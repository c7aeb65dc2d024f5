/*
 * Converts Country to and from a JSON object using the same twelve keys as the model's @Json
 * names. fromJson reads each known key into a nullable local. It rejects an explicit JSON null for
 * any non-null field, and after the object closes it throws for any required key that never
 * appeared, while the optional strings simply stay null. toJson writes the keys in a fixed order,
 * reusing one adapter per value kind.
 */
package com.fenretia.wallet.commons.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  /**
   * selectName returns the index of the matching entry in this list, and the when branches below
   * depend on that index, so reordering these names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "acceptable", "isoCode", "name", "postalCode", "dialPrefix", "defaultCurrencyId",
      "pendingBlacklist", "gfslCode", "allowedForGaming", "walletSignUpEnabled", "banned")

  /**
   * One String adapter serves every non-null string field; the last argument only names a field
   * for error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAcceptable")

  /**
   * Same String type as stringAdapter, used for the four optional fields, so a JSON null reads as
   * Kotlin null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "postalCode")

  override fun fromJson(reader: JsonReader): Country {
    reader.beginObject()
    // A local left null after the loop means the key was never seen, which the constructor call
    // below turns into a missing-property error for required fields.
    var id : String? = null
    var isAcceptable : Boolean? = null
    var isoCode : String? = null
    var name : String? = null
    var postalCode : String? = null
    var dialPrefix : String? = null
    var defaultCurrencyId : String? = null
    var isPendingBlacklist : Boolean? = null
    var gfslCode : String? = null
    var isAllowedForGaming : Boolean? = null
    var isWalletSignUpEnabled : Boolean? = null
    var isBanned : Boolean? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null such as {"id": null} fails right away with unexpectedNull, which
          // names both the Kotlin property and the JSON key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          isAcceptable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAcceptable"
              , "acceptable", reader)
        }
        2 -> {
          isoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCode",
              "isoCode", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          // A JSON null and an absent key both leave postalCode null.
          postalCode = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          dialPrefix = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          defaultCurrencyId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          isPendingBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isPendingBlacklist", "pendingBlacklist", reader)
        }
        8 -> {
          gfslCode = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          isAllowedForGaming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isAllowedForGaming", "allowedForGaming", reader)
        }
        10 -> {
          isWalletSignUpEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isWalletSignUpEnabled", "walletSignUpEnabled", reader)
        }
        11 -> {
          isBanned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBanned",
              "banned", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the name has not been consumed, so both the name and its value are skipped,
          // leaving the reader at the next key; unknown keys are therefore ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, so a malformed object fails here first.
    reader.endObject()
    // Required keys that never appeared throw missingProperty; for example, an otherwise complete
    // object without "banned" is rejected, while absent optional strings become null.
    return Country(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isAcceptable = isAcceptable ?: throw Util.missingProperty("isAcceptable", "acceptable",
            reader),
        isoCode = isoCode ?: throw Util.missingProperty("isoCode", "isoCode", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        postalCode = postalCode,
        dialPrefix = dialPrefix,
        defaultCurrencyId = defaultCurrencyId,
        isPendingBlacklist = isPendingBlacklist ?: throw Util.missingProperty(
            "isPendingBlacklist", "pendingBlacklist", reader),
        gfslCode = gfslCode,
        isAllowedForGaming = isAllowedForGaming ?: throw Util.missingProperty(
            "isAllowedForGaming", "allowedForGaming", reader),
        isWalletSignUpEnabled = isWalletSignUpEnabled ?: throw Util.missingProperty(
            "isWalletSignUpEnabled", "walletSignUpEnabled", reader),
        isBanned = isBanned ?: throw Util.missingProperty("isBanned", "banned", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Country?) {
    // A null Country is refused here; callers that need to write nulls must wrap the adapter with
    // nullSafe().
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("acceptable")
    booleanAdapter.toJson(writer, value_.isAcceptable)
    writer.name("isoCode")
    stringAdapter.toJson(writer, value_.isoCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // The four optional strings go through the nullable adapter, which emits a JSON null when the
    // value is null.
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("dialPrefix")
    nullableStringAdapter.toJson(writer, value_.dialPrefix)
    writer.name("defaultCurrencyId")
    nullableStringAdapter.toJson(writer, value_.defaultCurrencyId)
    writer.name("pendingBlacklist")
    booleanAdapter.toJson(writer, value_.isPendingBlacklist)
    writer.name("gfslCode")
    nullableStringAdapter.toJson(writer, value_.gfslCode)
    writer.name("allowedForGaming")
    booleanAdapter.toJson(writer, value_.isAllowedForGaming)
    writer.name("walletSignUpEnabled")
    booleanAdapter.toJson(writer, value_.isWalletSignUpEnabled)
    writer.name("banned")
    booleanAdapter.toJson(writer, value_.isBanned)
    writer.endObject()
  }

  override fun toString(): String {
    // 29 is the exact length of "GeneratedJsonAdapter(Country)": 21 characters for the prefix and
    // open paren, 7 for the name, and 1 for the closing paren.
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Country").append(')')
    }
  }
}
