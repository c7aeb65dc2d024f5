/*
 * Reads and writes KeyResponse as JSON with Moshi. fromJson walks the object's names once and
 * matches each by its position in options. It hands each value to a child adapter taken from the
 * Moshi instance at construction and skips unknown names. Absent fields fall back to the same
 * defaults the data class declares.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import referral.ReferralKeyStatus

internal class KeyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyResponse>() {
  /**
   * Index order here must match the when branches in fromJson, where 0 is referralKey and 1 is
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referralKey", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "referralKey")

  private val referralKeyStatusAdapter: JsonAdapter<ReferralKeyStatus> =
      moshi.adapter<ReferralKeyStatus>(ReferralKeyStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): KeyResponse {
    var referralKey: String? = null
    var status: ReferralKeyStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referralKey = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for status is an error, unlike an absent status, which becomes
        // INACTIVE below.
        1 -> status = referralKeyStatusAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // referralKey ends up null both when it is absent and when it is sent as null.
    return KeyResponse(
        referralKey = referralKey,
        status = status ?: ReferralKeyStatus.INACTIVE)
  }

  override fun toJson(writer: JsonWriter, value: KeyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referralKey")
    nullableStringAdapter.toJson(writer, value.referralKey)
    writer.name("status")
    referralKeyStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("KeyResponse").append(')') }
}
