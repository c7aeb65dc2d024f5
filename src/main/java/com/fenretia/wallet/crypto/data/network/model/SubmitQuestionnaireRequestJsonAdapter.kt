/*
 * Converts SubmitQuestionnaireRequest to and from a JSON object with "regulation", "step" and
 * "form" through Moshi. Each value goes through an adapter that Moshi supplies for its type,
 * fetched once when this adapter is built. fromJson reads keys in any order and skips unknown
 * ones. All three keys are required: a key given as null fails at once, and a key never seen fails
 * after the object closes. toJson writes the three keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import com.squareup.moshi.internal.Util

class SubmitQuestionnaireRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitQuestionnaireRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regulation", "step", "form")

    private val regulationAdapter: JsonAdapter<RegulationType> = moshi.adapter(RegulationType::class.java,
            emptySet(), "regulation")

    private val stepAdapter: JsonAdapter<ComplianceStep> = moshi.adapter(ComplianceStep::class.java,
            emptySet(), "step")

    /**
     * The list adapter is requested for the parameterized type List<FieldRequest>, so each element
     * of "form" goes through whatever adapter Moshi has for FieldRequest.
     */
    private val listOfFieldRequestAdapter: JsonAdapter<List<FieldRequest>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FieldRequest::class.java),
            emptySet(), "form")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("SubmitQuestionnaireRequest").append(')') }

    override fun fromJson(reader: JsonReader): SubmitQuestionnaireRequest {
        var regulation: RegulationType? = null
        var step: ComplianceStep? = null
        var form: List<FieldRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regulation = regulationAdapter.fromJson(reader)
                    // A value that is present but null is reported with unexpectedNull, which is a
                    // different error from the missingProperty thrown below for an absent key.
                    if (regulation == null) {
                        throw Util.unexpectedNull("regulation", "regulation", reader)
                    }
                }
                1 -> {
                    step = stepAdapter.fromJson(reader)
                    if (step == null) {
                        throw Util.unexpectedNull("step", "step", reader)
                    }
                }
                2 -> {
                    form = listOfFieldRequestAdapter.fromJson(reader)
                    if (form == null) {
                        throw Util.unexpectedNull("form", "form", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property is checked in turn, so when several keys are missing, the error names the
        // first of regulation, step and form.
        return SubmitQuestionnaireRequest(
            regulation = regulation ?: throw Util.missingProperty("regulation", "regulation",
                    reader),
            step = step ?: throw Util.missingProperty("step", "step", reader),
            form = form ?: throw Util.missingProperty("form", "form", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitQuestionnaireRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regulation")
        regulationAdapter.toJson(writer, value.regulation)
        writer.name("step")
        stepAdapter.toJson(writer, value.step)
        writer.name("form")
        listOfFieldRequestAdapter.toJson(writer, value.form)
        writer.endObject()
    }
}
