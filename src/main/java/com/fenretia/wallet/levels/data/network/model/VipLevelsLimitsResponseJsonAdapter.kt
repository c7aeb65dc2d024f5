/*
 * Converts VipLevelsLimitsResponse to and from a JSON object, and hands each field to an adapter
 * obtained from Moshi once, when this adapter is built. fromJson accepts the keys in any order. It
 * fails at once on an explicit null for any of the five required fields, and after the object ends
 * it fails on any required field that never appeared. A bitmask records which of the two optional
 * date keys appeared, and it decides between the primary constructor and a default-argument
 * constructor found by reflection and kept in constructorRef. toJson writes all seven keys in
 * their declared order.
 */
package com.fenretia.wallet.levels.data.network.model

import app.vip.levels.ProgressType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class VipLevelsLimitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipLevelsLimitsResponse>() {
    /**
     * Indexes 0 to 6 drive the when branches in fromJson, and indexes 5 and 6 also fix mask bits 5
     * and 6, so this order must stay in step with the mask constants below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vipSubLevels", "progressAmount", "daysLeft", "currency", "progressType",
        "reachedLevelEndDate", "nextQuarterStartDate"
    )

    /**
     * The third argument is the property name Moshi uses in error messages; the JSON key
     * vipSubLevels is read into the property targets.
     */
    private val targetResponseAdapter: JsonAdapter<TargetResponse> =
        moshi.adapter(
            TargetResponse::class.java, emptySet(),
            "targets"
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java, emptySet(),
            "progressAmount"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java, emptySet(),
            "daysLeft"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "currency"
        )

    private val progressTypeAdapter: JsonAdapter<ProgressType> =
        moshi.adapter(
            ProgressType::class.java, emptySet(),
            "progressType"
        )

    /**
     * Both optional date fields share this adapter, and whatever it returns, null included, is
     * stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "reachedLevelEndDate"
        )

    /**
     * Filled on the first decode that misses a date key; volatile so the stored constructor is
     * visible to other threads, and a concurrent first lookup only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<VipLevelsLimitsResponse>? = null

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("VipLevelsLimitsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): VipLevelsLimitsResponse {
        // Only bits 5 and 6 matter here: they are cleared when reachedLevelEndDate or
        // nextQuarterStartDate is read. Required fields use no bits and are checked for null
        // instead.
        var mask0 = -1
        var targets: TargetResponse? = null
        var progressAmount: BigDecimal? = null
        var daysLeft: Long? = null
        var currency: String? = null
        var progressType: ProgressType? = null
        var reachedLevelEndDate: String? = null
        var nextQuarterStartDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    targets = targetResponseAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once, and the error
                    // names both the property and its JSON key; the four cases below follow the
                    // same rule.
                    if (targets == null) {
                        throw Util.unexpectedNull(
                            "targets", "vipSubLevels",
                            reader
                        )
                    }
                }

                1 -> {
                    progressAmount = bigDecimalAdapter.fromJson(reader)
                    if (progressAmount == null) {
                        throw Util.unexpectedNull(
                            "progressAmount",
                            "progressAmount", reader
                        )
                    }
                }

                2 -> {
                    daysLeft = longAdapter.fromJson(reader)
                    if (daysLeft == null) {
                        throw Util.unexpectedNull(
                            "daysLeft", "daysLeft",
                            reader
                        )
                    }
                }

                3 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull(
                            "currency", "currency",
                            reader
                        )
                    }
                }

                4 -> {
                    progressType = progressTypeAdapter.fromJson(reader)
                    if (progressType == null) {
                        throw Util.unexpectedNull(
                            "progressType",
                            "progressType", reader
                        )
                    }
                }

                5 -> {
                    reachedLevelEndDate = nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf is every bit except bit 5 (value 32), so this AND clears only the
                    // reachedLevelEndDate bit.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    nextQuarterStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, which means both date keys appeared, even if
        // only as null. If only reachedLevelEndDate appears, mask0 ends as 0xffffffbf, so the
        // constructor below gives nextQuarterStartDate its default. Both defaults are null, so a
        // missing date ends up as null on either path.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with default values are present, so the primary constructor is called
            @Suppress("UNCHECKED_CAST")
            return VipLevelsLimitsResponse(
                targets ?: throw Util.missingProperty(
                    "targets", "vipSubLevels",
                    reader
                ),
                progressAmount ?: throw Util.missingProperty(
                    "progressAmount",
                    "progressAmount", reader
                ),
                daysLeft ?: throw Util.missingProperty(
                    "daysLeft", "daysLeft",
                    reader
                ),
                currency ?: throw Util.missingProperty(
                    "currency", "currency",
                    reader
                ),
                progressType ?: throw Util.missingProperty(
                    "progressType",
                    "progressType", reader
                ),
                reachedLevelEndDate,
                nextQuarterStartDate,
            )
        }
        // Long::class.javaPrimitiveType matches the primitive long parameter for daysLeft. The
        // trailing Int and the marker type select the default-argument constructor instead of the
        // primary one.
        val localConstructor: Constructor<VipLevelsLimitsResponse> =
            this.constructorRef ?: VipLevelsLimitsResponse::class.java.getDeclaredConstructor(
                TargetResponse::class.java,
                BigDecimal::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                ProgressType::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The required fields are checked here again, because a key that never appeared leaves its
        // variable null and ends in missingProperty; mask0 tells the constructor which defaults to
        // apply.
        return localConstructor.newInstance(
            targets ?: throw Util.missingProperty(
                "targets", "vipSubLevels",
                reader
            ),
            progressAmount ?: throw Util.missingProperty(
                "progressAmount",
                "progressAmount", reader
            ),
            daysLeft ?: throw Util.missingProperty(
                "daysLeft", "daysLeft",
                reader
            ),
            currency ?: throw Util.missingProperty(
                "currency", "currency",
                reader
            ),
            progressType ?: throw Util.missingProperty(
                "progressType",
                "progressType", reader
            ),
            reachedLevelEndDate,
            nextQuarterStartDate,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VipLevelsLimitsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in a fixed order: the required values go through non-null
        // adapters, and both dates go through the nullable string adapter even when they are null.
        writer.beginObject()
        writer.name("vipSubLevels")
        targetResponseAdapter.toJson(writer, value_.targets)
        writer.name("progressAmount")
        bigDecimalAdapter.toJson(writer, value_.progressAmount)
        writer.name("daysLeft")
        longAdapter.toJson(writer, value_.daysLeft)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("progressType")
        progressTypeAdapter.toJson(writer, value_.progressType)
        writer.name("reachedLevelEndDate")
        nullableStringAdapter.toJson(writer, value_.reachedLevelEndDate)
        writer.name("nextQuarterStartDate")
        nullableStringAdapter.toJson(writer, value_.nextQuarterStartDate)
        writer.endObject()
    }
}
