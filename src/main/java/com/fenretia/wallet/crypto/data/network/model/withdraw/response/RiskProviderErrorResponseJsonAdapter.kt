/*
 * Converts RiskProviderErrorResponse to and from JSON with Moshi. fromJson reads keys in any order
 * and fills three local strings through one shared String adapter. It builds the response once the
 * object ends. No field has a default, so unlike the Rate adapter it needs no bit mask or
 * reflective constructor.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER CLASS 'RISK_PROVIDER_ERROR_RESPONSE' GENERATED WITH THE HELP OF MOSHI
 * */
class RiskProviderErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RiskProviderErrorResponse>() {

    /**
     * The indexes 0 to 2 that selectName returns follow this order.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("code", "message", "defaultMessageText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * 47 is the exact length of GeneratedJsonAdapter(RiskProviderErrorResponse): 21 + 25 + 1
     * characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("RiskProviderErrorResponse")
        append(')')
    }

    /**
     * An explicit null throws as soon as it is read. A missing key throws only after endObject,
     * naming the first absent field in code, message, defaultMessageText order.
     */
    override fun fromJson(reader: JsonReader): RiskProviderErrorResponse {
        var code: String? = null
        var message: String? = null
        var defaultMessageText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> defaultMessageText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultMessageText", "defaultMessageText", reader)
                -1 -> {
                    // Keys outside options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RiskProviderErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            defaultMessageText = defaultMessageText
                ?: throw Util.missingProperty("defaultMessageText", "defaultMessageText", reader)
        )
    }

    /**
     * Always writes all three keys, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: RiskProviderErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("defaultMessageText")
        stringAdapter.toJson(writer, value_.defaultMessageText)
        writer.endObject()
    }
}
