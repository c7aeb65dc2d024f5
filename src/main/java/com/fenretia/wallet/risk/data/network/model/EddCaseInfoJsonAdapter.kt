/*
 * Converts an EddCaseInfo to and from a JSON object with the keys caseId and remainingDays. It
 * uses one Moshi String adapter and one Int adapter, both obtained once at construction. Reading
 * fills two nullable locals key by key and builds the object only after the whole JSON object has
 * been consumed, so both keys must be present and non-null. Writing emits both keys in a fixed
 * order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's generated adapter for [EddCaseInfo] (the KYC widget's enhanced-due-diligence case): both keys required.
 */
internal class EddCaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EddCaseInfo>() {
  /**
   * selectName returns the index of the matched name in this list (0 for caseId, 1 for
   * remainingDays) or -1 for any other name, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caseId", "remainingDays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "caseId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remainingDays")

  public override fun fromJson(reader: JsonReader): EddCaseInfo {
    var caseId: String? = null
    var remainingDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only detected after
        // endObject.
        0 -> caseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caseId", "caseId", reader)
        1 -> remainingDays = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("remainingDays", "remainingDays", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run after the object is fully read, so {"caseId":"x"} is consumed
    // completely and then fails with remainingDays reported as missing.
    return EddCaseInfo(
      caseId = caseId ?: throw Util.missingProperty("caseId", "caseId", reader),
      remainingDays = remainingDays ?: throw Util.missingProperty("remainingDays", "remainingDays", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EddCaseInfo?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caseId")
    stringAdapter.toJson(writer, value.caseId)
    writer.name("remainingDays")
    intAdapter.toJson(writer, value.remainingDays)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EddCaseInfo").append(')') }
}
