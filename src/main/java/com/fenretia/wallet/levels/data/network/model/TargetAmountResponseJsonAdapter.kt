/*
 * Converts TargetAmountResponse to and from a JSON object holding one targetAmount, passing the
 * number itself to Moshi's BigDecimal adapter. With no defaults, fromJson needs no mask and always
 * calls the plain constructor.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TargetAmountResponseJsonAdapter(
 moshi: Moshi
) : JsonAdapter<TargetAmountResponse>() {
 private val options: JsonReader.Options = JsonReader.Options.of("targetAmount")

 private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
    emptySet(), "targetAmount")

 override fun toString(): String = "GeneratedJsonAdapter(" + "TargetAmountResponse" + ")"

 override fun fromJson(reader: JsonReader): TargetAmountResponse {
  var targetAmount_: BigDecimal? = null

  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    // A null value throws unexpectedNull while reading; other keys are skipped.
    0 -> targetAmount_ = bigDecimalAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("targetAmount", "targetAmount", reader)
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()

  // A missing targetAmount throws missingProperty, so an empty object {} fails instead of
  // producing a response.
  return TargetAmountResponse(
      targetAmount = targetAmount_ ?: throw Util.missingProperty("targetAmount", "targetAmount",
          reader)
  )
 }

 override fun toJson(writer: JsonWriter, value_: TargetAmountResponse?) {
  // Null input is refused; callers writing nullable values must wrap the adapter with nullSafe().
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("targetAmount")
  bigDecimalAdapter.toJson(writer, value_.targetAmount)
  writer.endObject()
 }
}
