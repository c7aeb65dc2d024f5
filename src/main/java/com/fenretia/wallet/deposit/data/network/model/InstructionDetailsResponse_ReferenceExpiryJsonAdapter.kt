/*
 * Reads and writes ReferenceExpiry objects as JSON with the keys value, helpKey and highlighted.
 * While reading, unknown keys are discarded, value must be present and non-null, and helpKey and
 * highlighted may be null. A mask remembers whether highlighted was supplied. If it was, the class
 * constructor is called directly; if not, a reflectively found constructor lets the class supply
 * its own default. Writing emits the three keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.deposit.data.network.model.InstructionDetailsResponse.ReferenceExpiry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionDetailsResponse_ReferenceExpiryJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceExpiry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "helpKey", "highlighted")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "helpKey")

    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> = moshi.adapter<kotlin.Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "highlighted")

    /**
     * Holds the default-aware constructor once looked up, so reflection runs at most once per
     * thread race rather than once per parse.
     */
    @Volatile
    private var constructorRef: Constructor<ReferenceExpiry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstructionDetailsResponse.ReferenceExpiry)"

    override fun fromJson(reader: JsonReader): ReferenceExpiry {
        reader.beginObject()
        var value__: kotlin.String? = null
        var helpKey: kotlin.String? = null
        var highlighted: kotlin.Boolean? = null
        // Starts with every bit set. Only bit 2 is ever cleared, by the highlighted branch,
        // because that is the only field tracked for defaulting.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null value throws unexpectedNull. A missing key leaves value__ null,
                // and the constructor arguments then throw missingProperty.
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> helpKey = nullableStringAdapter.fromJson(reader)
                2 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -0b101 equals -5, the mask after highlighted was read. Only then are all arguments known
        // and the constructor is called directly; otherwise highlighted falls back to the class's
        // default.
        @Suppress("USELESS_ELVIS_RIGHT_NULL")
        // Prefer direct constructor call for all non-null properties case
        if (mask0 == -0b101) return ReferenceExpiry(
            value__ ?: throw Util.missingProperty("value__", "value", reader),
            helpKey,
            highlighted
        )
        // The argument types must match the synthetic constructor exactly, ending with the Int
        // mask and the marker. A mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor = constructorRef ?: ReferenceExpiry::class.java.getDeclaredConstructor(
            *arrayOf(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        ).also { constructorRef = it }
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return localConstructor.newInstance(
            value__ ?: throw Util.missingProperty("value__", "value", reader),
            helpKey,
            highlighted,
            mask0,
            null
        )
    }

    /**
     * Throws on a null object instead of writing JSON null. Each key is written even when its
     * value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ReferenceExpiry?) {
        // Guarding just in case user explicitly called this adapter with a nullable type
        value_ ?: throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("helpKey")
        nullableStringAdapter.toJson(writer, value_.helpKey)
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)
        writer.endObject()
    }
}
