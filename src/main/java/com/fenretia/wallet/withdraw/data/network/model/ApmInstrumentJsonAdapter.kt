/*
 * Converts an ApmInstrument to and from a JSON object with eight keys, using Moshi adapters built
 * once in the constructor. fromJson reads keys in any order into local nullable slots, skips
 * unknown keys, and throws if any of the six required fields is null or absent. pixKey and email
 * are optional, and a bit mask records which of them appeared. After the object ends, the mask
 * chooses either the plain constructor or a cached reflective one that fills in defaults. toJson
 * writes all eight keys in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import withdrawcommon.ApmInstrumentSubType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class ApmInstrumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApmInstrument>() {
  /**
   * The position of each name here is the number selectName returns, so this order must match the
   * when branches in fromJson; reordering the names would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "subType",
      "customerId", "status", "countryId", "pixKey", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val apmInstrumentSubTypeAdapter: JsonAdapter<ApmInstrumentSubType> =
      moshi.adapter(ApmInstrumentSubType::class.java, emptySet(), "subType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "customerId")

  private val statusAdapter: JsonAdapter<ApmInstrument.Status> =
      moshi.adapter(ApmInstrument.Status::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pixKey")

  /**
   * Found by reflection the first time a default is needed; Volatile makes the stored value
   * visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApmInstrument>? = null

  /**
   * 35 is the exact length of GeneratedJsonAdapter(ApmInstrument): 21 prefix characters, 13 for
   * the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApmInstrument").append(')') }

  override fun fromJson(reader: JsonReader): ApmInstrument {
    var id: String? = null
    var type: String? = null
    var subType: ApmInstrumentSubType? = null
    var customerId: Long? = null
    var status: ApmInstrument.Status? = null
    var countryId: String? = null
    var pixKey: String? = null
    var email: String? = null
    // All 32 bits start set; reading pixKey clears bit 6 and reading email clears bit 7, matching
    // their parameter positions, so a bit left set means that key was absent and its default
    // applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key is caught only after
          // endObject by missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          subType = apmInstrumentSubTypeAdapter.fromJson(reader)
          if (subType == null) {
            throw Util.unexpectedNull("subType", "subType", reader)
          }
        }
        3 -> {
          customerId = longAdapter.fromJson(reader)
          if (customerId == null) {
            throw Util.unexpectedNull("customerId", "customerId", reader)
          }
        }
        4 -> {
          status = statusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        5 -> {
          countryId = stringAdapter.fromJson(reader)
          if (countryId == null) {
            throw Util.unexpectedNull("countryId", "countryId", reader)
          }
        }
        6 -> {
          pixKey = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null is kept instead of
          // being replaced by the default.
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // selectName returned -1 for a name not in options without consuming it, so both the
          // name and its value must be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present, so the primary constructor can be used directly.
    if (mask0 == 0xFFFFFF3F.toInt()) {
      return ApmInstrument(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          subType ?: throw Util.missingProperty("subType", "subType", reader),
          customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
          pixKey,
          email
      )
    } else {
      // Example: JSON with pixKey but no email leaves the mask at 0xFFFFFFBF; bit 7 is still set,
      // so this branch runs and email takes its default.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The eight field types in constructor order, then the Int mask and the
        // default-constructor marker; any mismatch with ApmInstrument's constructor makes this
        // lookup throw.
        constructorRef =
            ApmInstrument::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ApmInstrumentSubType::class.java, Long::class.javaPrimitiveType, ApmInstrument.Status::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          subType ?: throw Util.missingProperty("subType", "subType", reader),
          customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
          pixKey,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApmInstrument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("subType")
    apmInstrumentSubTypeAdapter.toJson(writer, value_.subType)
    writer.name("customerId")
    longAdapter.toJson(writer, value_.customerId)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("countryId")
    stringAdapter.toJson(writer, value_.countryId)
    writer.name("pixKey")
    // A null pixKey or email goes through the nullable adapter, and whether its key is then
    // written depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.pixKey)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
