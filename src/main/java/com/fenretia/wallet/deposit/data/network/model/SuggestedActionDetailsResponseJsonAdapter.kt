/*
 * Converts SuggestedActionDetailsResponse to and from JSON with Moshi. fromJson matches each name
 * against a fixed options table and reads each value with a String adapter. A bit mask records
 * whether the defaulted paymentOption appeared. The object is then built through either the plain
 * constructor or Kotlin's defaults constructor, which is found once by reflection and cached.
 * toJson writes the three fields back.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class SuggestedActionDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse>() {
    /**
     * The index order here fixes what selectName returns: 0 is text, 1 is paymentOption, 2 is key,
     * and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "paymentOption", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "paymentOption")

    @Volatile
    private var constructorRef:
            Constructor<com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse>?
            = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("SuggestedActionDetailsResponse")
        append(')')
    }

    override
            fun fromJson(reader: JsonReader): com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse {
        reader.beginObject()
        var text: String? = null
        var paymentOption: String? = null
        var key: String? = null
        // Every bit starts set. Bit 1 (value 2) stands for paymentOption, the second parameter,
        // and stays set while that parameter should take its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                1 -> {
                    paymentOption = nullableStringAdapter.fromJson(reader)
                    // -1 and 0xfffffffd clears only bit 1, and it does so even when the JSON value
                    // is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                -1 -> {
                    // Unknown names and their values are consumed so the loop can reach the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask equal to 0xfffffffd means paymentOption was present, so no default is needed and
        // the plain constructor is used. A required field that never appeared throws
        // missingProperty, while one that appeared as null has already thrown unexpectedNull.
        return if (mask0 == 0xfffffffd.toInt()) {
            com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse(
                text  = text ?: throw Util.missingProperty("text", "text", reader) ,
                key  = key ?: throw Util.missingProperty("key", "key", reader) ,
                paymentOption = paymentOption,
            )
        } else {
            val localConstructor:
                    Constructor<com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse>
                    = this.constructorRef ?:
                    com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow parameter order, then the mask and a null marker. With bit 1 still
            // set, paymentOption defaults to null.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                paymentOption,
                key ?: throw Util.missingProperty("key", "key", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: com.fenretia.wallet.deposit.data.network.model.SuggestedActionDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value_.paymentOption)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
