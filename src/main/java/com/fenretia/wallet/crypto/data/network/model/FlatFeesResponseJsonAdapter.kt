/*
 * Converts FlatFeesResponse to and from a JSON object whose only key, ranges, holds a list decoded
 * element by element through the FlatFeeDetails adapter that Moshi supplies. When ranges is
 * absent, fromJson builds the object through Kotlin's defaults constructor, found by reflection
 * and cached, so the empty-list default applies.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlatFeesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlatFeesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ranges")

    private val listOfFlatFeeDetailsAdapter: JsonAdapter<List<FlatFeeDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlatFeeDetails::class.java),
            emptySet(), "feeRanges")

    @Volatile
    private var constructorRef: Constructor<FlatFeesResponse>? = null

    override fun fromJson(reader: JsonReader): FlatFeesResponse {
        var feeRanges: List<FlatFeeDetails>? = null
        // Bit 0x1 set means feeRanges takes its default; reading ranges clears it, giving -2.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    feeRanges = this.listOfFlatFeeDetailsAdapter.fromJson(reader)
                    // An explicit null for ranges fails here instead of falling back to the empty
                    // list.
                    if (feeRanges == null) {
                        throw Util.unexpectedNull("feeRanges", "ranges", reader)
                    }
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask1 == -2) {
            @Suppress("UNCHECKED_CAST")
            return FlatFeesResponse(feeRanges as List<FlatFeeDetails>)
        } else {
            // The defaults constructor declares its list parameter as java.util.List, hence
            // MutableList::class.java; the int is the mask and the last type is the marker.
            val localConstructor = this.constructorRef ?:
                    FlatFeesResponse::class.java.getDeclaredConstructor(MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(feeRanges, mask1, null)
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "FlatFeesResponse" + ')'

    override fun toJson(writer: JsonWriter, value: FlatFeesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even for an empty list.
        writer.name("ranges")
        this.listOfFlatFeeDetailsAdapter.toJson(writer, value.feeRanges)
        writer.endObject()
    }
}
