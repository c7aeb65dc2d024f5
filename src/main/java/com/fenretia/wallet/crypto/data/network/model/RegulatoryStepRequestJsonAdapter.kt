/*
 * Reads and writes RegulatoryStepRequest as a JSON object with keys "regulation", "step" and
 * "action". The two enum-typed fields and the string go through separate adapters taken from the
 * Moshi instance at construction. fromJson fills nullable locals in whatever key order the input
 * uses and skips unknown keys. Required-ness is enforced in two places: nulls are rejected while
 * reading, and absent keys are rejected after the object closes. toJson writes the three keys in a
 * fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.compliance.ComplianceStep
import app.compliance.RegulationType

public class RegulatoryStepRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegulatoryStepRequest>() {
  /**
   * The index order must match the when branches below: 0 is regulation, 1 is step and 2 is
   * action.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regulation", "step", "action")

  private val regulationAdapter: JsonAdapter<RegulationType> =
      moshi.adapter(RegulationType::class.java, emptySet(), "regulation")

  private val stepAdapter: JsonAdapter<ComplianceStep> =
      moshi.adapter(ComplianceStep::class.java, emptySet(), "step")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RegulatoryStepRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): RegulatoryStepRequest {
    var regulation: RegulationType? = null
    var step: ComplianceStep? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null for any of the three keys throws immediately and names that key.
        0 -> regulation = regulationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("regulation", "regulation", reader)
        1 -> step = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step",
            reader)
        2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order regulation, step, action. If several keys are absent, the error
    // names the first missing one in that order.
    return RegulatoryStepRequest(
        regulation = regulation ?: throw Util.missingProperty("regulation", "regulation",
            reader),
        step = step ?: throw Util.missingProperty("step", "step", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegulatoryStepRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed as regulation, step, action, whatever order the input used.
    writer.beginObject()
    writer.name("regulation")
    regulationAdapter.toJson(writer, value_.regulation)
    writer.name("step")
    stepAdapter.toJson(writer, value_.step)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
