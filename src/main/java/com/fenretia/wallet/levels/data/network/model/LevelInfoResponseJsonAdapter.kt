/*
 * Converts LevelInfoResponse to and from JSON objects with Moshi. fromJson matches each key by its
 * position in options and hands the value to one of the per-type adapters built in the
 * constructor. It also records in a bit mask which defaulted properties were seen. That mask picks
 * between the plain constructor and Kotlin's default-filling constructor, which is found by
 * reflection once and then cached. toJson writes every property back under the same names in a
 * fixed order.
 */
package com.fenretia.wallet.levels.data.network.model

import app.vip.levels.KycStatus as LevelsKycStatus
import app.vip.levels.VipLevelType as MemberLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.enums.LoyaltyTier as VipLevel

internal class LevelInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LevelInfoResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentLevel", "vipLevel",
      "kycStatus", "hasEligibleDeposit", "hasReachedTrueLevel")

    private val memberLevelAdapter: JsonAdapter<MemberLevel> =
        moshi.adapter(MemberLevel::class.java, emptySet(), "currentLevel")

    private val nullableVipLevelAdapter: JsonAdapter<VipLevel?> =
        moshi.adapter(VipLevel::class.java, emptySet(), "vipLevel")

    private val levelsKycStatusAdapter: JsonAdapter<LevelsKycStatus> =
        moshi.adapter(LevelsKycStatus::class.java, emptySet(), "kycStatus")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasEligibleDeposit")

    @Volatile
    private var constructorRef: Constructor<LevelInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LevelInfoResponse {
        var currentLevel: MemberLevel? = null
        var vipLevel: VipLevel? = null
        var kycStatus: LevelsKycStatus? = null
        var hasEligibleDeposit: Boolean? = false
        var hasReachedTrueLevel: Boolean? = false
        // Starts with every bit set. A bit is cleared when its defaulted property is read: bit 0
        // for currentLevel, bit 2 for kycStatus, bit 3 for hasEligibleDeposit and bit 4 for
        // hasReachedTrueLevel. vipLevel has no default, so bit 1 stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    currentLevel = memberLevelAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here instead of falling
                    // back to the default.
                    if (currentLevel == null) {
                        throw Util.unexpectedNull("currentLevel", "currentLevel", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    vipLevel = nullableVipLevelAdapter.fromJson(reader)
                }
                2 -> {
                    kycStatus = levelsKycStatusAdapter.fromJson(reader)
                    if (kycStatus == null) {
                        throw Util.unexpectedNull("kycStatus",
                                "kycStatus", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hasEligibleDeposit = booleanAdapter.fromJson(reader)
                    if (hasEligibleDeposit == null) {
                        throw Util.unexpectedNull("hasEligibleDeposit",
                                "hasEligibleDeposit", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hasReachedTrueLevel = booleanAdapter.fromJson(reader)
                    if (hasReachedTrueLevel == null) {
                        throw Util.unexpectedNull("hasReachedTrueLevel",
                                "hasReachedTrueLevel", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe2 is the mask with bits 0, 2, 3 and 4 cleared, which means every defaulted
        // property was present, so the values go straight to the primary constructor.
        if (mask0 == 0xffffffe2.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LevelInfoResponse(
                currentLevel = currentLevel as MemberLevel,
                vipLevel = vipLevel,
                kycStatus = kycStatus as LevelsKycStatus,
                hasEligibleDeposit = hasEligibleDeposit!!,
                hasReachedTrueLevel = hasReachedTrueLevel!!
            )
        } else {
            // Otherwise the values go to the default-arguments constructor, which also takes the
            // mask and a marker argument; each set bit makes it use that parameter's default. For
            // example, JSON with only currentLevel gives mask 0xfffffffe, so kycStatus,
            // hasEligibleDeposit and hasReachedTrueLevel take their defaults and the values passed
            // for them are ignored.
            val localConstructor: Constructor<LevelInfoResponse> = this.constructorRef ?:
                LevelInfoResponse::class.java.getDeclaredConstructor(MemberLevel::class.java, VipLevel::class.java, LevelsKycStatus::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                currentLevel,
                vipLevel,
                kycStatus,
                hasEligibleDeposit,
                hasReachedTrueLevel,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all five keys even when vipLevel is null; the writer's serializeNulls setting decides
     * whether that null pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: LevelInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentLevel")
        memberLevelAdapter.toJson(writer, value_.currentLevel)
        writer.name("vipLevel")
        nullableVipLevelAdapter.toJson(writer, value_.vipLevel)
        writer.name("kycStatus")
        levelsKycStatusAdapter.toJson(writer, value_.kycStatus)
        writer.name("hasEligibleDeposit")
        booleanAdapter.toJson(writer, value_.hasEligibleDeposit)
        writer.name("hasReachedTrueLevel")
        booleanAdapter.toJson(writer, value_.hasReachedTrueLevel)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LevelInfoResponse").append(')')
    }
}
