/*
 * Converts PrepaidCardWalletDashboardResponse objects to and from JSON, and hands the two lists
 * and the authentication object to adapters obtained from Moshi. All three properties are
 * optional, so fromJson clears one mask bit per key it reads. When every key was seen, it calls
 * the constructor directly. Otherwise it passes the mask to a reflectively found defaults
 * constructor, which is cached after the first lookup. toJson writes all three keys in a fixed
 * order, including those whose values are null.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardWalletDashboardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrepaidCardWalletDashboardResponse>() {
  /**
   * The order here fixes the indices 0 to 2 that selectName returns to the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoCards",
      "pending3dsAuthentication", "promoScreensInformation")

  private val nullableListOfPrepaidCardPromoCardAdapter: JsonAdapter<List<PrepaidCardPromoCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardPromoCard::class.java),
      emptySet(), "promoCards")

  private val nullablePrepaidCardPendingOobAuthAdapter: JsonAdapter<PrepaidCardPendingOobAuth?> =
      moshi.adapter(PrepaidCardPendingOobAuth::class.java, emptySet(), "pending3dsAuthentication")

  private val nullableListOfPrepaidCardSplashScreenAdapter:
      JsonAdapter<List<PrepaidCardSplashScreen>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      PrepaidCardSplashScreen::class.java), emptySet(), "promoScreensInformation")

  /**
   * Holds the defaults constructor, filled on the first read that lacks a key; if two threads race
   * on first use, each only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrepaidCardWalletDashboardResponse>? = null

  override fun fromJson(reader: JsonReader): PrepaidCardWalletDashboardResponse {
    var promoCards: List<PrepaidCardPromoCard>? = null
    var pending3dsAuthentication: PrepaidCardPendingOobAuth? = null
    var promoScreensInformation: List<PrepaidCardSplashScreen>? = null
    // Bits of optional properties that were not read; cleared bits mean "value present"
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promoCards = nullableListOfPrepaidCardPromoCardAdapter.fromJson(reader)
          // Bits 0, 1 and 2 track promoCards, pending3dsAuthentication and
          // promoScreensInformation; a key read with a null value still clears its bit.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          pending3dsAuthentication = nullablePrepaidCardPendingOobAuthAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          promoScreensInformation = nullableListOfPrepaidCardSplashScreenAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown names come back as -1 and are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -1 with the low three bits cleared, so it matches only when all three keys
    // were read.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return PrepaidCardWalletDashboardResponse(
        promoCards = promoCards,
        pending3dsAuthentication = pending3dsAuthentication,
        promoScreensInformation = promoScreensInformation
      )
    } else {
      // Example: JSON with only promoCards gives mask0 0xFFFFFFFE, so bits 1 and 2 stay set and
      // the constructor fills those two properties with their null defaults.
      val localConstructor: Constructor<PrepaidCardWalletDashboardResponse> =
          this.constructorRef ?: PrepaidCardWalletDashboardResponse::class.java.getDeclaredConstructor(
          List::class.java, PrepaidCardPendingOobAuth::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          promoCards,
          pending3dsAuthentication,
          promoScreensInformation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrepaidCardWalletDashboardResponse?) {
    // A null value throws here, so callers must use nullSafe() when they need to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoCards")
    nullableListOfPrepaidCardPromoCardAdapter.toJson(writer, value_.promoCards)
    writer.name("pending3dsAuthentication")
    nullablePrepaidCardPendingOobAuthAdapter.toJson(writer, value_.pending3dsAuthentication)
    writer.name("promoScreensInformation")
    nullableListOfPrepaidCardSplashScreenAdapter.toJson(writer, value_.promoScreensInformation)
    writer.endObject()
  }

  /**
   * Capacity 56 is the 21-character prefix plus the 34-character class name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("PrepaidCardWalletDashboardResponse").append(')') }
}
