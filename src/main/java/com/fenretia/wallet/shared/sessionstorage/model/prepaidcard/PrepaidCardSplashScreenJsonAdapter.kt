/*
 * Reads and writes PrepaidCardSplashScreen as a JSON object with four keys, using one sub-adapter
 * per field built from moshi when the adapter is created. fromJson records in a mask which of the
 * two optional fields, cardBrand and cardPurpose, were read. The required type and cardDesign are
 * checked for null as they arrive and checked for absence at the end. If both optional keys were
 * seen, it calls the constructor directly; otherwise it invokes a defaults constructor that it
 * looks up by reflection once and keeps in constructorRef.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import prepaidcardtypes.PrepaidCardPromoScreenType
import prepaidcardtypes.PrepaidCardPurpose
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PrepaidCardSplashScreenJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardSplashScreen>() {

    /**
     * The position of each name here is the number selectName returns; -1 means an unknown key,
     * and both its name and value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cardBrand", "cardDesign", "cardPurpose")

    private val prepaidCardPromoScreenTypeAdapter: JsonAdapter<PrepaidCardPromoScreenType> =
        moshi.adapter<PrepaidCardPromoScreenType>(PrepaidCardPromoScreenType::class.java, emptySet<Annotation>(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "cardBrand")

    private val prepaidCardDesignAdapter: JsonAdapter<PrepaidCardDesign> =
        moshi.adapter<PrepaidCardDesign>(PrepaidCardDesign::class.java, emptySet<Annotation>(), "cardDesign")

    private val nullablePrepaidCardPurposeAdapter: JsonAdapter<PrepaidCardPurpose?> =
        moshi.adapter<PrepaidCardPurpose?>(PrepaidCardPurpose::class.java, emptySet<Annotation>(), "cardPurpose")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardSplashScreen>? = null
    override fun fromJson(reader: JsonReader): PrepaidCardSplashScreen {
        // A cleared bit marks an optional parameter read from JSON; set bits let the constructor apply defaults
        var mask = -1
        var type: PrepaidCardPromoScreenType? = null
        var cardBrand: String? = null
        var cardDesign: PrepaidCardDesign? = null
        var cardPurpose: PrepaidCardPurpose? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // type and cardDesign never touch the mask because they have no defaults: a
                    // null value throws here, and a missing key throws after the loop.
                    type = prepaidCardPromoScreenTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    cardBrand = nullableStringAdapter.fromJson(reader)
                    // Bit 1 matches cardBrand's position as the second constructor parameter; an
                    // explicit JSON null still clears it, so the null is kept as read.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    cardDesign = prepaidCardDesignAdapter.fromJson(reader)
                    if (cardDesign == null) {
                        throw Util.unexpectedNull("cardDesign", "cardDesign", reader)
                    }
                }
                3 -> {
                    cardPurpose = nullablePrepaidCardPurposeAdapter.fromJson(reader)
                    // Bit 3 matches cardPurpose, the fourth constructor parameter.
                    mask = mask and (1 shl 3).inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 3 cleared is -1 - 2 - 8 = -11, so this branch runs only when both
        // optional keys were present.
        return if (mask == -11) {
            PrepaidCardSplashScreen(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                cardBrand = cardBrand,
                cardDesign = cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader),
                cardPurpose = cardPurpose
            )
        } else {
            // If, say, only cardBrand was present, the mask is -3; bit 3 is still set, which tells
            // this constructor to apply cardPurpose's default, and the trailing null fills the
            // marker slot.
            val localConstructor: Constructor<PrepaidCardSplashScreen> = this.constructorRef ?: PrepaidCardSplashScreen::class.java.getDeclaredConstructor(PrepaidCardPromoScreenType::class.java, String::class.java, PrepaidCardDesign::class.java,
                PrepaidCardPurpose::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            val objectInstance: PrepaidCardSplashScreen = localConstructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader), cardBrand,
                cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader), cardPurpose, mask, null)
            objectInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardSplashScreen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        prepaidCardPromoScreenTypeAdapter.toJson(writer, value.type)
        writer.name("cardBrand")
        nullableStringAdapter.toJson(writer, value.cardBrand)
        writer.name("cardDesign")
        prepaidCardDesignAdapter.toJson(writer, value.cardDesign)
        writer.name("cardPurpose")
        nullablePrepaidCardPurposeAdapter.toJson(writer, value.cardPurpose)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 fits the 21 + 23 + 1 characters built here.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("PrepaidCardSplashScreen")
            .append(')').toString()
    }
}
