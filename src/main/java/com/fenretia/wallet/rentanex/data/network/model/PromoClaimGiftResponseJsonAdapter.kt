/*
 * Converts PromoClaimGiftResponse to and from a JSON object with a single optional message key.
 * fromJson records in a bit mask whether message was read. If it was read, the public constructor
 * is called directly. Otherwise the class's default-argument constructor is looked up by
 * reflection, cached in constructorRef and given the mask, so the declared default applies.
 * Unknown keys are skipped, and a null message is accepted.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PromoClaimGiftResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoClaimGiftResponse>() {
    private val options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PromoClaimGiftResponse").append(')')
    }

    @Volatile private var constructorRef: Constructor<PromoClaimGiftResponse>? = null

    override fun fromJson(reader: JsonReader): PromoClaimGiftResponse {
        var message: String? = null
        // All bits set means every parameter still takes its default, and reading a field clears
        // that field's bit.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so it matches only when message appeared in the
        // JSON, even with a null value.
        return if (mask == 0xfffffffe.toInt()) {

            PromoClaimGiftResponse(
                message,
            )
        } else {
            val localConstructor = this.constructorRef ?:
            PromoClaimGiftResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoClaimGiftResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
