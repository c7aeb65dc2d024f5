/*
 * Converts RentaNexItemDetailsKnectInfoResponse to and from JSON with Moshi. It reads balance into
 * points with a BigDecimal adapter, and reads title and subtitleSuffix with a string adapter.
 * fromJson records which of the three keys appeared in a bitmask. When all three appeared it uses
 * the plain constructor; otherwise it uses a cached defaults-applying constructor. toJson writes
 * all three back in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("unused")
class RentaNexItemDetailsKnectInfoResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RentaNexItemDetailsKnectInfoResponse>() {

    @Volatile
    private var constructorRef: Constructor<RentaNexItemDetailsKnectInfoResponse>? = null

    /**
     * The positions in this list are the indexes the when branches in fromJson match on; balance
     * is index 0 and lands in points.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance",
            "title",
            "subtitleSuffix")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java, emptySet(), "points")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): RentaNexItemDetailsKnectInfoResponse {
        var points: BigDecimal? = null
        var title: String? = null
        var subtitleSuffix: String? = null
        // Bits 0, 1 and 2 stand for points, title and subtitleSuffix; reading a key clears its bit
        // whatever its value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    points = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    subtitleSuffix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was present.
        if (mask0 == -8) {
            return RentaNexItemDetailsKnectInfoResponse(
                    points = points,
                    title = title,
                    subtitleSuffix = subtitleSuffix
            )
        }
        // Some properties were absent: use the synthetic constructor that applies defaults by mask
        val localConstructor = constructorRef
                ?: RentaNexItemDetailsKnectInfoResponse::class.java.getDeclaredConstructor(
                        BigDecimal::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, if only title is present, the mask is -1 with 0x2 cleared, which is -3.
        // Bits 0 and 2 stay set, so points and subtitleSuffix get their null defaults. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(points, title, subtitleSuffix, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsKnectInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // The property points goes out under the wire name balance, matching what fromJson reads.
        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value_.points)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitleSuffix")
        nullableStringAdapter.toJson(writer, value_.subtitleSuffix)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(capacity = 63) {
                append("GeneratedJsonAdapter(")
                append("RentaNexItemDetailsKnectInfoResponse")
                append(')')
            }
}
