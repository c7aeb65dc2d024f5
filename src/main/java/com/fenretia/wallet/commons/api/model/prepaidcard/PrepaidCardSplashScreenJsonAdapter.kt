/*
 * Converts PrepaidCardSplashScreen objects to and from JSON objects with the keys type, cardBrand,
 * cardDesign and cardPurpose. Each value is handed to an adapter that the Moshi instance supplies
 * at construction. While reading, a bit mask records which optional keys appeared. The result is
 * then built with the plain constructor, or with a reflective defaults constructor cached in a
 * field when a key was absent. Writing emits all four keys in a fixed order.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import app.card.types.CampaignType
import app.card.types.CardFundingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardSplashScreenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrepaidCardSplashScreen>() {
  /**
   * The order of these names sets the indices that selectName returns, so the when branches 0 to 3
   * in fromJson must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "cardBrand",
      "cardDesign", "cardPurpose")

  private val prepaidCardPromoScreenTypeAdapter: JsonAdapter<CampaignType> =
      moshi.adapter(CampaignType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardBrand")

  private val prepaidCardDesignAdapter: JsonAdapter<PrepaidCardDesign> =
      moshi.adapter(PrepaidCardDesign::class.java, emptySet(), "cardDesign")

  private val nullablePrepaidCardPurposeAdapter: JsonAdapter<CardFundingType?> =
      moshi.adapter(CardFundingType::class.java, emptySet(), "cardPurpose")

  /**
   * Holds the synthetic defaults constructor, looked up on the first read that lacks an optional
   * key; if two threads race on first use, each just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrepaidCardSplashScreen>? = null

  override fun fromJson(reader: JsonReader): PrepaidCardSplashScreen {
    var type: CampaignType? = null
    var cardBrand: String? = null
    var cardDesign: PrepaidCardDesign? = null
    var cardPurpose: CardFundingType? = null
    // Bits of optional properties that were not read; cleared bits mean "value present"
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for type fails here with unexpectedNull, while a missing key
          // fails later with missingProperty.
          type = prepaidCardPromoScreenTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          cardBrand = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 marks cardBrand as read even when its value is null, so the
          // constructor's default is not applied to it.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          cardDesign = prepaidCardDesignAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cardDesign", "cardDesign", reader)
        }
        3 -> {
          cardPurpose = nullablePrepaidCardPurposeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        -1 -> {
          // Names not in options come back as -1 and are skipped together with their values, so
          // extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF5 is -1 with bits 1 and 3 cleared, which happens only when both cardBrand and
    // cardPurpose were read.
    if (mask0 == 0xFFFFFFF5.toInt()) {
      return PrepaidCardSplashScreen(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cardBrand = cardBrand,
        cardDesign = cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader),
        cardPurpose = cardPurpose
      )
    } else {
      // Example: JSON holding only type, cardDesign and cardBrand leaves mask0 at 0xFFFFFFFD, so
      // bit 3 stays set and the Kotlin defaults constructor uses cardPurpose's default; the
      // trailing marker argument is passed as null.
      val localConstructor: Constructor<PrepaidCardSplashScreen> =
          this.constructorRef ?: PrepaidCardSplashScreen::class.java.getDeclaredConstructor(
          CampaignType::class.java, String::class.java, PrepaidCardDesign::class.java,
          CardFundingType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          cardBrand,
          cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader),
          cardPurpose,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrepaidCardSplashScreen?) {
    // Null values are rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    prepaidCardPromoScreenTypeAdapter.toJson(writer, value_.type)
    writer.name("cardBrand")
    nullableStringAdapter.toJson(writer, value_.cardBrand)
    writer.name("cardDesign")
    prepaidCardDesignAdapter.toJson(writer, value_.cardDesign)
    writer.name("cardPurpose")
    nullablePrepaidCardPurposeAdapter.toJson(writer, value_.cardPurpose)
    writer.endObject()
  }

  /**
   * Capacity 45 is the 21-character prefix plus the 23-character class name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("PrepaidCardSplashScreen").append(')') }
}
