/*
 * Converts VipInfo to and from a JSON object with one nullable vipLevel key and hands the
 * LoyaltyTier value to the adapter Moshi supplies. As in RateAlertConfigurationJsonAdapter,
 * reading tracks which keys were present in a bit mask. It then picks either the plain constructor
 * or the default-argument constructor, which is found by reflection and cached in constructorRef.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.LoyaltyTier
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [VipInfo].
 */
class VipInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vipLevel")

    private val nullableVipLevelAdapter: JsonAdapter<LoyaltyTier?> =
        moshi.adapter(LoyaltyTier::class.java, emptySet(), "vipLevel")

    @Volatile
    private var constructorRef: Constructor<VipInfo>? = null

    override fun fromJson(reader: JsonReader): VipInfo {
        // Bit 0 is cleared once vipLevel is read, even when its value is JSON null, so an explicit
        // null is told apart from a missing key.
        var mask0 = -1
        reader.beginObject()

        var vipLevel: LoyaltyTier? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vipLevel = nullableVipLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffe.toInt()) {
            VipInfo(
                vipLevel = vipLevel
            )
        } else {
            val localConstructor: Constructor<VipInfo> = this.constructorRef ?:
                VipInfo::class.java.getDeclaredConstructor(LoyaltyTier::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(vipLevel, mask0,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vipLevel")
        // The key name is written even when vipLevel is null; how that null value is written is
        // left to the delegate adapter and the writer.
        nullableVipLevelAdapter.toJson(writer, value_.vipLevel)
        writer.endObject()
    }

    /**
     * 29 = 21 for "GeneratedJsonAdapter(" + 7 for "VipInfo" + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("VipInfo").append(')')
    }
}
