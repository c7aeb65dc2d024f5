/*
 * Reads and writes VerificationFeatures as a JSON object with name and status keys, each handled
 * by the enum adapter Moshi supplies for PaymentType or LockStatus. Both keys are required and
 * neither has a default, so fromJson always uses the primary constructor and needs no mask.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.risk.status.LockStatus
import app.risk.status.PaymentType

public class VerificationFeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerificationFeatures>() {
  /**
   * Index 0 is name and index 1 is status, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "status")

  private val featureNameEnumAdapter: JsonAdapter<PaymentType> =
      moshi.adapter(PaymentType::class.java, emptySet(), "name")

  private val featureStatusEnumAdapter: JsonAdapter<LockStatus> =
      moshi.adapter(LockStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): VerificationFeatures {
    reader.beginObject()
    var name: PaymentType? = null
    var status: LockStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = featureNameEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          status = featureStatusEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
      }
    }
    reader.endObject()
    // Each property throws missingProperty when its key never appeared; an explicit null has
    // already thrown unexpectedNull above.
    return VerificationFeatures(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerificationFeatures?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    featureNameEnumAdapter.toJson(writer, value.name)
    writer.name("status")
    featureStatusEnumAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * 42 is 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerificationFeatures").append(')')
      }
}
