/*
 * Converts PrepaidCardDesign to and from a JSON object of seven fields, each handled by a delegate
 * adapter from the Moshi instance; booleanAdapter serves both flags. fromJson collects values into
 * locals and clears bit i of mask0 for each option i it finds. If all seven were present, it calls
 * the public constructor. Otherwise it passes the mask to the synthetic defaults constructor,
 * which is found by reflection once and cached in constructorRef. toJson writes all seven fields
 * in declaration order.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.BackgroundType
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.card.types.IconSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardDesignJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardDesign>() {

    /**
     * The option order fixes both the index selectName returns and the mask bit cleared for that
     * field. Any reordering must keep the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "status",
            "contactless", "scheme", "cardType", "isLimitedUse", "iconStyle")

    private val prepaidCardDesignBackgroundAdapter: JsonAdapter<BackgroundType> =
            moshi.adapter(BackgroundType::class.java, emptySet(), "background")

    private val prepaidCardStatusAdapter: JsonAdapter<CardStatus> =
            moshi.adapter(CardStatus::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "contactless")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "scheme")

    private val prepaidCardTypeAdapter: JsonAdapter<CardFormat> =
            moshi.adapter(CardFormat::class.java, emptySet(), "cardType")

    private val prepaidCardIconStyleAdapter: JsonAdapter<IconSet> =
            moshi.adapter(IconSet::class.java, emptySet(), "iconStyle")

    /**
     * Shared across calls and threads. A race on the first lookup only repeats the reflective
     * search.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardDesign>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardDesign {
        // Starting values of absent fields are never used: their mask bits stay set, and the
        // defaults constructor substitutes the declared defaults.
        var background: BackgroundType? = null
        var status: CardStatus? = null
        var contactless: Boolean? = false
        var scheme: String? = null
        var cardType: CardFormat? = null
        var isLimitedUse: Boolean? = false
        var iconStyle: IconSet? = null
        // A set bit in mask0 means the parameter was absent and takes its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options return -1 and are skipped together with their values. A
            // repeated known name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-nullable field throws through Util.unexpectedNull
                    // instead of falling back to the default.
                    background = prepaidCardDesignBackgroundAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("background", "background", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = prepaidCardStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    contactless = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contactless", "contactless", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // scheme is nullable, so an explicit JSON null is accepted and still clears
                    // bit 3.
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cardType = prepaidCardTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardType", "cardType", reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isLimitedUse = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isLimitedUse", "isLimitedUse", reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    iconStyle = prepaidCardIconStyleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("iconStyle", "iconStyle", reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 through 6 are all cleared. Example: a body with only status and
        // scheme clears bits 1 and 3, giving 0xfffffff5. The else branch then runs, and the other
        // five fields take their defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            PrepaidCardDesign(
                background = background!!,
                status = status!!,
                contactless = contactless!!,
                scheme = scheme,
                cardType = cardType!!,
                isLimitedUse = isLimitedUse!!,
                iconStyle = iconStyle!!
            )
        } else {
            // The parameter types must match the synthetic defaults constructor: the seven
            // property types in order, an int mask, then the marker type. A change to the property
            // list needs a matching change here.
            val localConstructor = constructorRef ?:
                    PrepaidCardDesign::class.java.getDeclaredConstructor(BackgroundType::class.java,
                            CardStatus::class.java, Boolean::class.java, String::class.java,
                            CardFormat::class.java, Boolean::class.java, IconSet::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter. Null locals for masked fields are
            // ignored.
            localConstructor.newInstance(
                background,
                status,
                contactless,
                scheme,
                cardType,
                isLimitedUse,
                iconStyle,
                mask0,
                null
            )
        }
    }

    /**
     * A null scheme is written as a JSON null value. Whether that pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardDesign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        prepaidCardDesignBackgroundAdapter.toJson(writer, value_.background)
        writer.name("status")
        prepaidCardStatusAdapter.toJson(writer, value_.status)
        writer.name("contactless")
        booleanAdapter.toJson(writer, value_.contactless)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_.scheme)
        writer.name("cardType")
        prepaidCardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("isLimitedUse")
        booleanAdapter.toJson(writer, value_.isLimitedUse)
        writer.name("iconStyle")
        prepaidCardIconStyleAdapter.toJson(writer, value_.iconStyle)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(PrepaidCardDesign)": 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrepaidCardDesign").append(')')
    }
}
