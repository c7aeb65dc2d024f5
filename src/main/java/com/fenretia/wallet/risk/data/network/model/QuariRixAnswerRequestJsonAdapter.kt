/*
 * Converts between JSON objects and QuariRixAnswerRequest values using Moshi. fromJson records in
 * mask0 whether providerSessionId was present. It then calls the constructor directly, or, when
 * the field was absent, calls Kotlin's default-argument constructor by reflection so that the
 * declared default applies. toJson writes answers and providerSessionId in that order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class QuariRixAnswerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixAnswerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "providerSessionId")

    private val nullableListOfQuariRixAnswerAdapter: JsonAdapter<List<QuariRixAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuariRixAnswer::class.java), emptySet(), "answers")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "providerSessionId")

    @Volatile
    private var constructorRef: Constructor<QuariRixAnswerRequest>? = null

    public override fun toString(): String =
        "GeneratedJsonAdapter(QuariRixAnswerRequest)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): QuariRixAnswerRequest {
        var answers: List<QuariRixAnswer>? = null
        var providerSessionId: String? = null
        // Each set bit marks a constructor parameter that should take its default. Starting at -1
        // sets all of them.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> answers = nullableListOfQuariRixAnswerAdapter.fromJson(reader)
                1 -> {
                    providerSessionId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks providerSessionId as supplied, even when the JSON value
                    // is null, so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and (0x02).inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, meaning providerSessionId was read. For
        // {"answers":[]}, mask0 stays -1 and the reflective path runs instead.
        if (mask0 == 0xfffffffd.toInt()) {
            return QuariRixAnswerRequest(
                answers = answers,
                providerSessionId = providerSessionId
            )
        } else {
            val localConstructor = this.constructorRef ?:
                QuariRixAnswerRequest::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with their defaults.
            return localConstructor.newInstance(
                answers,
                providerSessionId,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: QuariRixAnswerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        nullableListOfQuariRixAnswerAdapter.toJson(writer, value_.answers)
        writer.name("providerSessionId")
        nullableStringAdapter.toJson(writer, value_.providerSessionId)
        writer.endObject()
    }
}
