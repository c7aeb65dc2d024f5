package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ConsentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentResponse>() {

    /**
     * Branch numbers in fromJson match positions in this list, 0 for consentKey through 4 for
     * checked. Reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consentKey",
            "messageKey", "message", "isMandatory", "checked")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "consentKey")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMandatory")

    override fun fromJson(reader: JsonReader): ConsentResponse {
        reader.h()

        var consentKey: String? = null
        var messageKey: String? = null
        var message: String? = null
        var isMandatory: Boolean? = null
        var checked: Boolean? = null
        while (reader.o()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.q0()
                    reader.r0()
                }
                // An explicit JSON null fails here with unexpectedNull. An absent key is a
                // separate case that fails only after the loop.
                0 -> consentKey = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("consentKey",
                        "consentKey", reader)
                1 -> messageKey = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("messageKey",
                        "messageKey", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message",
                        "message", reader)
                3 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isMandatory",
                        "isMandatory", reader)
                4 -> checked = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("checked",
                        "checked", reader)
            }
        }
        reader.m()
        // All five fields are required. The first one missing, in this order, raises
        // missingProperty.
        return ConsentResponse(
                consentKey = consentKey ?: throw JsonErrors.missingProperty("consentKey", "consentKey", reader),
                messageKey = messageKey ?: throw JsonErrors.missingProperty("messageKey", "messageKey", reader),
                message = message ?: throw JsonErrors.missingProperty("message", "message", reader),
                isMandatory = isMandatory ?: throw JsonErrors.missingProperty("isMandatory", "isMandatory", reader),
                checked = checked ?: throw JsonErrors.missingProperty("checked","checked", reader)
        )
    }

    /**
     * Every field is written in a fixed order. A null value is rejected rather than written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.W("consentKey")
        stringAdapter.toJson(writer, value_.consentKey)
        writer.W("messageKey")
        stringAdapter.toJson(writer, value_.messageKey)
        writer.W("message")
        stringAdapter.toJson(writer, value_.message)
        writer.W("isMandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.W("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.z()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConsentResponse").append(')')
    }
}
