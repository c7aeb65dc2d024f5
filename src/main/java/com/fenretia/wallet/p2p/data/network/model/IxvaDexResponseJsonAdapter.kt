/*
 * Reads and writes IxvaDexResponse, whose only property is the item list under the JSON key
 * "requests". Decoding each item is left to the List<IxvaDexItem> adapter that Moshi supplies, and
 * any other key is skipped. A one-bit mask records whether the key appeared, which chooses between
 * the primary constructor and a cached reflective one that fills in the declared default.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IxvaDexResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<IxvaDexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requests")

    private val nullableListOfIxvaDexItemAdapter:
            JsonAdapter<List<IxvaDexItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    IxvaDexItem::class.java), emptySet(), "ixvaDexItems")

    @Volatile
    private var constructorRef:
            Constructor<IxvaDexResponse>? = null

    override fun fromJson(reader: JsonReader): IxvaDexResponse {
        var ixvaDexItems: List<IxvaDexItem>? = null
        // Bit 0 stands for ixvaDexItems; it is cleared whenever "requests" appears, even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ixvaDexItems = nullableListOfIxvaDexItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the key was present, so the value read, possibly null, is passed
        // directly. If the key is absent, the mask stays -1 and the default-argument constructor
        // applies the declared default, which is null.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return IxvaDexResponse(
                    ixvaDexItems = ixvaDexItems
            )
        } else {
            // Looked up once and then reused; its parameters are the list type, the int mask and
            // the marker type, whose argument is null.
            val localConstructorRef = this.constructorRef ?:
                    IxvaDexResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                    ixvaDexItems,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IxvaDexResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requests")
        // A null list goes to the nullable list adapter instead of being rejected.
        nullableListOfIxvaDexItemAdapter.toJson(writer, value_.ixvaDexItems)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("IxvaDexResponse").append(')') }
    }
}
