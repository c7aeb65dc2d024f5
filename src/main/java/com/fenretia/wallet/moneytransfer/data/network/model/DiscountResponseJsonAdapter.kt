/*
 * Converts DiscountResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown names and builds the object after the closing brace. key, amount
 * and config may be absent or null, but canApply and active must both be present and non-null.
 * toJson writes all five keys in a fixed order, using the JSON name active for isActive.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DiscountResponse].
 */
public class DiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "amount",
            "canApply", "active", "config")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canApply")

    private val nullableBonusConfigAdapter: JsonAdapter<BonusConfig?> =
            moshi.adapter(BonusConfig::class.java, emptySet(), "config")

    /**
     * Capacity 38 matches the text: 21 prefix characters, 16 for DiscountResponse and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(")
            .append("DiscountResponse")
            append(')') }

    @Throws(IOException::class) public override fun fromJson(reader: JsonReader):
            DiscountResponse {
        var key: String? = null
        var amount: String? = null
        // Boolean? locals let a missing flag be told apart from false, since false is a valid
        // value.
        var canApply: Boolean? = null
        var isActive: Boolean? = null
        var config: BonusConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // key and amount share one nullable string adapter, and a later duplicate key
                // replaces an earlier one.
                0 -> key = this.nullableStringAdapter.fromJson(reader)
                1 -> amount = this.nullableStringAdapter.fromJson(reader)
                2 -> canApply = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("canApply", "canApply", reader)
                // Errors here name the Kotlin property isActive alongside the JSON key active.
                3 -> isActive = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isActive", "active", reader)
                4 -> config = this.nullableBonusConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A flag that is still null here was never in the object, so missingProperty is thrown
        // rather than defaulting to false.
        return DiscountResponse(
                key = key,
                amount = amount,
                canApply = canApply ?: throw Util.missingProperty("canApply", "canApply", reader),
                isActive = isActive ?: throw Util.missingProperty("isActive", "active", reader),
                config = config
                )
    }

    @Throws(IOException::class) public override fun toJson(writer: JsonWriter,
            value_: DiscountResponse?) {
        // This adapter is not null-safe: a null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("amount")
        this.nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("canApply")
        this.booleanAdapter.toJson(writer, value_.canApply)
        writer.name("active")
        this.booleanAdapter.toJson(writer, value_.isActive)
        writer.name("config")
        this.nullableBonusConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
