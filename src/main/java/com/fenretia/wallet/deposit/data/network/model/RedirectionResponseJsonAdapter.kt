/*
 * Reads and writes RedirectionResponse JSON with one nested adapter per field. fromJson clears a
 * mask bit for each key it reads. It uses the direct constructor when all three keys arrived and
 * the defaults-filling constructor otherwise, so an absent parameters key becomes an empty map.
 * toJson writes the three fields in order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedirectionResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "method", "parameters")

    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
        moshi.adapter(LinkResponse::class.java, emptySet(), "link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "method")

    /**
     * Built once for the parameterized Map<String, String> type, so each parse reuses it.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "parameters")

    @Volatile
    private var constructorRef: Constructor<RedirectionResponse>? = null

    override fun fromJson(reader: JsonReader): RedirectionResponse {
        var link: LinkResponse? = null
        var method: String? = null
        var parameters: Map<String, String>? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared as link, method and parameters
        // are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    link = nullableLinkResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike link and method, an explicit null for parameters throws because the
                    // property is non-null; only leaving the key out yields the empty-map default.
                    parameters = mapOfStringStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("parameters", "parameters", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys appeared. With only link present, mask is 0xfffffffe, so
        // the reflective path gives method null and parameters an empty map.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RedirectionResponse(
                link,
                method,
                parameters as Map<String, String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RedirectionResponse> =
                this.constructorRef ?:
                    RedirectionResponse::class.java.getDeclaredConstructor(LinkResponse::class.java,
                        String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // parameters may still be null here; because bit 2 is set, the constructor ignores it
            // and uses the default. The final null fills the marker parameter.
            return localConstructor.newInstance(link, method, parameters, mask, null)
        }
    }

    /**
     * Writes all three fields in declaration order, each through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RedirectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableLinkResponseAdapter.toJson(writer, value_.link)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("parameters")
        mapOfStringStringAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(RedirectionResponse): 20 + 1 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter").append('(').append("RedirectionResponse").append(')')
        }
}
