/*
 * Reads and writes PaymentInstrumentResponse with Moshi, using one shared string adapter for all
 * six nullable fields. fromJson matches keys against a prebuilt options table and records in a
 * bitmask which keys appeared. It then builds the object through the plain constructor, or through
 * the default-argument constructor found by reflection and cached in constructorRef. toJson writes
 * the same six keys in a fixed order.
 */
package com.fenretia.wallet.alvivo.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentInstrumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInstrumentResponse>() {

    /**
     * Each key's position here is the selectName result that fromJson handles, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "bankName", "brand", "number", "nickname")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PaymentInstrumentResponse {
        // Starts with every bit set, and each key that is read clears its own bit (id 1, name 2,
        // bankName 4, brand 8, number 16, nickname 32). An explicit JSON null still clears the
        // bit.
        var mask0 = -1

        var id: String? = null
        var name: String? = null
        var bankName: String? = null
        var brand: String? = null
        var number: String? = null
        var nickname: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                -1 -> {
                    // Keys that are not in the options table are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with the low six bits cleared, which means all six keys appeared. Example: if
        // only id and name are present, mask0 is -4. The else branch passes that value on, and the
        // bits still set tell the constructor to use defaults for the four missing fields.
        return if (mask0 == -64) {
            PaymentInstrumentResponse(
                id = id,
                name = name,
                bankName = bankName,
                brand = brand,
                number = number,
                nickname = nickname
            )
        } else {
            // Looked up once and reused after that; @Volatile makes the stored reference visible
            // across threads. The trailing Int and DefaultConstructorMarker parameters form
            // Kotlin's default-argument constructor signature.
            val localConstructor:
                    Constructor<PaymentInstrumentResponse> =
                this.constructorRef ?: PaymentInstrumentResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                bankName,
                brand,
                number,
                nickname,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Whether null fields appear in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: PaymentInstrumentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PaymentInstrumentResponse>? = null
    override fun toString(): String =
        "GeneratedJsonAdapter(${PaymentInstrumentResponse::class.java.simpleName})"
}
