/*
 * Maps QuariRixResponse to and from JSON, letting every field be null. fromJson records a value
 * for each key and uses mask to track whether questionsType appeared, because that is the only
 * constructor parameter with a default. If it appeared, the normal constructor is called.
 * Otherwise the constructor Kotlin provides for default arguments is looked up once by reflection,
 * cached in constructorRef and invoked so that the default is applied. toJson writes all four
 * keys.
 */
package com.fenretia.wallet.risk.data.network.model

import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

internal class QuariRixResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuariRixResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "questions",
      "providerSessionId", "questionsType")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableListOfQuariRixQuestionAdapter:
        JsonAdapter<List<QuariRixQuestion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          QuariRixQuestion::class.java), emptySet(),
          "questions")

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing here
     * simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<QuariRixResponse>? = null

    override fun fromJson(reader: JsonReader): QuariRixResponse {
        var result0: String? = null
        var result1: List<QuariRixQuestion>? = null
        var result2: String? = null
        var result3: String? = null
        // All bits set means "use the default" for every parameter; bit 3 (value 8) belongs to
        // questionsType, the fourth parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result0 = nullableStringAdapter.fromJson(reader)

                1 -> result1 = nullableListOfQuariRixQuestionAdapter.fromJson(reader)

                2 -> result2 = nullableStringAdapter.fromJson(reader)

                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into 0xfffffff7 (-9), marking questionsType as
                    // supplied even when its JSON value is null.
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without "questionsType" in the JSON, the synthetic constructor applies its default value
        return if (mask == 0xfffffff7.toInt()) {
            QuariRixResponse(
                status = result0,
                questions = result1,
                providerSessionId = result2,
                questionsType = result3,
            )
        } else {
            // The parameter types must match the default-argument constructor exactly: the four
            // fields in order, the int mask, then the marker; adding a field changes this list.
            val localConstructor = this.constructorRef ?: QuariRixResponse::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // For {"status": "OK"} the mask is still -1, so questionsType takes its default; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(result0, result1, result2, result3, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuariRixResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("questions")
        nullableListOfQuariRixQuestionAdapter.toJson(writer, value_.questions)
        writer.name("providerSessionId")
        nullableStringAdapter.toJson(writer, value_.providerSessionId)
        writer.name("questionsType")
        nullableStringAdapter.toJson(writer, value_.questionsType)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("QuariRixResponse").append(')') }
}
