/*
 * Converts PrepaidCardWalletDashboardResponse to and from a JSON object with three optional keys,
 * each passed to a nullable adapter built from moshi at construction. fromJson clears one mask bit
 * for each key it reads, whatever the value, and skips keys it doesn't know, so it never throws
 * for a missing field. When all three keys were present, it calls the constructor directly.
 * Otherwise it uses a cached reflective constructor that applies defaults for the bits still set.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PrepaidCardWalletDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardWalletDashboardResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("promoCards", "pending3dsAuthentication", "promoScreensInformation")

    /**
     * The parameterized List type makes moshi return an adapter that reads a JSON array and
     * converts each element as a PrepaidCardPromoCard; a JSON null yields null.
     */
    private val nullableListOfPrepaidCardPromoCardAdapter: JsonAdapter<List<PrepaidCardPromoCard>?> = moshi.adapter<List<PrepaidCardPromoCard>?>(Types.newParameterizedType(MutableList::class.java, PrepaidCardPromoCard::class.java), emptySet<Annotation>(), "promoCards")

    private val nullablePrepaidCardPendingOobAuthAdapter: JsonAdapter<PrepaidCardPendingOobAuth?> = moshi.adapter<PrepaidCardPendingOobAuth?>(PrepaidCardPendingOobAuth::class.java, emptySet<Annotation>(), "pending3dsAuthentication")

    private val nullableListOfPrepaidCardSplashScreenAdapter: JsonAdapter<List<PrepaidCardSplashScreen>?> = moshi.adapter<List<PrepaidCardSplashScreen>?>(Types.newParameterizedType(MutableList::class.java, PrepaidCardSplashScreen::class.java), emptySet<Annotation>(), "promoScreensInformation")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardWalletDashboardResponse>? = null
    override fun fromJson(reader: JsonReader): PrepaidCardWalletDashboardResponse {
        // A cleared bit marks a parameter read from JSON; set bits let the constructor apply defaults
        var mask = -1
        var promoCards: List<PrepaidCardPromoCard>? = null
        var pending3dsAuthentication: PrepaidCardPendingOobAuth? = null
        var promoScreensInformation: List<PrepaidCardSplashScreen>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Bits 0, 1 and 2 follow the order of the constructor parameters and of the
                    // option names.
                    promoCards = nullableListOfPrepaidCardPromoCardAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    pending3dsAuthentication = nullablePrepaidCardPendingOobAuthAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    promoScreensInformation = nullableListOfPrepaidCardSplashScreenAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -1 with the three low bits cleared is -8, so this branch runs only when every key was
        // present, even if some of them held null.
        return if (mask == -8) {
            PrepaidCardWalletDashboardResponse(
                promoCards = promoCards,
                pending3dsAuthentication = pending3dsAuthentication,
                promoScreensInformation = promoScreensInformation
            )
        } else {
            // MutableList::class.java and the List parameters both resolve to java.util.List,
            // which is why the list parameters are looked up with it; an empty object leaves the
            // mask at -1, so all three defaults apply.
            val localConstructor: Constructor<PrepaidCardWalletDashboardResponse> = this.constructorRef ?: PrepaidCardWalletDashboardResponse::class.java.getDeclaredConstructor(MutableList::class.java, PrepaidCardPendingOobAuth::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            val objectInstance: PrepaidCardWalletDashboardResponse = localConstructor.newInstance(promoCards, pending3dsAuthentication, promoScreensInformation, mask, null)
            objectInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardWalletDashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, and null fields are passed to their nullable
        // adapters as they are.
        writer.name("promoCards")
        nullableListOfPrepaidCardPromoCardAdapter.toJson(writer, value.promoCards)
        writer.name("pending3dsAuthentication")
        nullablePrepaidCardPendingOobAuthAdapter.toJson(writer, value.pending3dsAuthentication)
        writer.name("promoScreensInformation")
        nullableListOfPrepaidCardSplashScreenAdapter.toJson(writer, value.promoScreensInformation)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 56 covers the 21 + 34 + 1 characters built here.
        return StringBuilder(56).append("GeneratedJsonAdapter(").append("PrepaidCardWalletDashboardResponse")
            .append(')').toString()
    }
}
