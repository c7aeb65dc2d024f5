/*
 * Reads and writes ProfileSettings as a JSON object of 25 named fields, using Moshi. fromJson
 * matches each incoming name against a fixed options table, stores the value in a local variable,
 * and clears one bit of a mask for each field it saw. If every field was present, it calls the
 * normal constructor. Otherwise it calls the Kotlin defaults constructor through reflection,
 * passing the mask so absent fields take their declared defaults. That constructor is looked up
 * once and cached in constructorRef. toJson writes all 25 fields in the same fixed order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class ProfileSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileSettings>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match the
   * when branch, the mask bit and the constructor argument slot for that field. Reordering this
   * list without updating all four would send values to the wrong parameters. Names not in the
   * table make selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receivePushNotifications",
      "enableRemittanceSendMoney", "enableRemittanceSendMoneyOnMobile", "enableCryptoP2P",
      "enableCryptoExchange", "enableStocksTrading", "receiveMarketingPushNotifications",
      "receiveMarketingEmails", "receiveMarketingSms", "marketingTargeted", "marketingThirdParty",
      "receiveMarketingSocial", "eligibleForLoyalty", "mobileDataUsageConsentAnalytics",
      "mobileDataUsageConsentPerformance", "mobileDataUsageConsentTargeting",
      "mobileDataUsageConsentRecording", "enableSendMoneyToMobileNumber", "disableSendMoney",
      "showToOtherUsers", "enableContactsOnWallet", "enableRequestMoney",
      "enableMultipleCardsFlowInMobile", "enableMobileWallets", "enableCurrencyExchangeOnMobile")

  /**
   * Serves fields 0 through 23. A JSON null read through it returns null, which each branch turns
   * into an unexpectedNull exception, so these fields never hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "receivePushNotifications")

  /**
   * Used only for enableCurrencyExchangeOnMobile, the one field whose constructor parameter is a
   * Boolean object. A JSON null is stored as null rather than rejected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enableCurrencyExchangeOnMobile")

  /**
   * Holds the reflected defaults constructor after its first lookup. Two threads can race and both
   * look it up, but they store equivalent references. The volatile write makes a stored reference
   * visible to later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileSettings>? = null

  /**
   * Any name may appear zero or more times, in any order. A repeated name overwrites the earlier
   * value, and clearing its bit again has no further effect. An empty object leaves every bit set,
   * so every parameter takes its declared default.
   */
  override fun fromJson(reader: JsonReader): ProfileSettings {
    // These initial values are placeholders. When a field is absent, its mask bit stays set and
    // the defaults constructor replaces the passed value with the property's declared default. The
    // false values are used only when every field is present, and in that case every one has been
    // overwritten.
    var receivePushNotifications: Boolean? = false
    var enableRemittanceSendMoney: Boolean? = false
    var enableRemittanceSendMoneyOnMobile: Boolean? = false
    var isCryptoP2pEnabled: Boolean? = false
    var isEnableCryptoExchange: Boolean? = false
    var isStocksTradingEnabled: Boolean? = false
    var isReceiveMarketingPushNotifications: Boolean? = false
    var isReceiveMarketingEmails: Boolean? = false
    var isReceiveMarketingSms: Boolean? = false
    var isMarketingTargeted: Boolean? = false
    var isMarketingThirdParty: Boolean? = false
    var isReceiveMarketingSocial: Boolean? = false
    var isEligibleForLoyalty: Boolean? = false
    var isMobileDataUsageConsentAnalytics: Boolean? = false
    var isMobileDataUsageConsentPerformance: Boolean? = false
    var isMobileDataUsageConsentTargeting: Boolean? = false
    var isMobileDataUsageConsentRecording: Boolean? = false
    var enableSendMoneyToMobileNumber: Boolean? = false
    var disableSendMoney: Boolean? = false
    var showToOtherUsers: Boolean? = false
    var enableContactsOnWallet: Boolean? = false
    var enableRequestMoney: Boolean? = false
    var enableMultipleCardsFlowInMobile: Boolean? = false
    var enableMobileWallets: Boolean? = false
    // Starts as null because its parameter is a nullable object type. It is also passed as a
    // placeholder when the field is absent.
    var enableCurrencyExchangeOnMobile: Boolean? = null
    // Starts with all 32 bits set (-1). Each field read clears bit i for option index i. Bits 25
    // to 31 are never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The first argument is the Kotlin property name and the second is the JSON name. Both
          // appear in the exception, which aborts the whole read.
          receivePushNotifications = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("receivePushNotifications", "receivePushNotifications",
                  reader)
          // 0xfffffffe has only bit 0 clear, so AND-ing marks field 0 as supplied. Each later
          // branch clears the next bit in turn: 0xfffffffd clears bit 1, 0xfffffffb clears bit 2,
          // and so on.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          enableRemittanceSendMoney = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("enableRemittanceSendMoney", "enableRemittanceSendMoney",
                  reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          enableRemittanceSendMoneyOnMobile = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("enableRemittanceSendMoneyOnMobile",
                  "enableRemittanceSendMoneyOnMobile", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Here the Kotlin property name differs from the JSON key enableCryptoP2P, so the error
          // message reports both names.
          isCryptoP2pEnabled = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isCryptoP2pEnabled", "enableCryptoP2P", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isEnableCryptoExchange = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isEnableCryptoExchange", "enableCryptoExchange", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isStocksTradingEnabled = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isStocksTradingEnabled", "enableStocksTrading", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isReceiveMarketingPushNotifications = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isReceiveMarketingPushNotifications",
                  "receiveMarketingPushNotifications", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isReceiveMarketingEmails = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isReceiveMarketingEmails", "receiveMarketingEmails", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isReceiveMarketingSms = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isReceiveMarketingSms", "receiveMarketingSms", reader)
          // 0xfffffeff clears bit 8, the ninth field. The mask constant in each branch must keep
          // matching that branch's option index.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isMarketingTargeted = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMarketingTargeted", "marketingTargeted", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isMarketingThirdParty = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMarketingThirdParty", "marketingThirdParty", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isReceiveMarketingSocial = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isReceiveMarketingSocial", "receiveMarketingSocial", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          isEligibleForLoyalty = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isEligibleForLoyalty", "eligibleForLoyalty", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isMobileDataUsageConsentAnalytics = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMobileDataUsageConsentAnalytics",
                  "mobileDataUsageConsentAnalytics", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          isMobileDataUsageConsentPerformance = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMobileDataUsageConsentPerformance",
                  "mobileDataUsageConsentPerformance", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isMobileDataUsageConsentTargeting = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMobileDataUsageConsentTargeting",
                  "mobileDataUsageConsentTargeting", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isMobileDataUsageConsentRecording = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isMobileDataUsageConsentRecording",
                  "mobileDataUsageConsentRecording", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          enableSendMoneyToMobileNumber = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("enableSendMoneyToMobileNumber", "enableSendMoneyToMobileNumber",
                  reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          disableSendMoney = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("disableSendMoney", "disableSendMoney", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          showToOtherUsers = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("showToOtherUsers", "showToOtherUsers", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          enableContactsOnWallet = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("enableContactsOnWallet", "enableContactsOnWallet", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          enableRequestMoney = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("enableRequestMoney", "enableRequestMoney", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          enableMultipleCardsFlowInMobile = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("enableMultipleCardsFlowInMobile",
                  "enableMultipleCardsFlowInMobile", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          enableMobileWallets = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("enableMobileWallets", "enableMobileWallets", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // Unlike the other fields, an explicit JSON null is kept. This branch still clears bit
          // 24, so a present null means null rather than the property's default.
          enableCurrencyExchangeOnMobile = nullableBooleanAdapter.fromJson(reader)
          // 0xfeffffff clears bit 24, the highest bit this mask uses.
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the name, so the value must also be skipped to keep the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Any value still pending would make this call fail.
    reader.endObject()
    // When all 25 fields were present, bits 0 to 24 are clear and only bits 25 to 31 remain,
    // giving 0xfe000000. For example, if only receivePushNotifications is missing, bit 0 stays
    // set, the mask is 0xfe000001, and control goes to the reflective path.
    if (mask0 == 0xfe000000.toInt()) {
      // Every non-null local started as false and could only be reassigned a non-null value, so
      // these non-null assertions cannot throw.
      return ProfileSettings(
        receivePushNotifications = receivePushNotifications!!,
        enableRemittanceSendMoney = enableRemittanceSendMoney!!,
        enableRemittanceSendMoneyOnMobile = enableRemittanceSendMoneyOnMobile!!,
        isCryptoP2pEnabled = isCryptoP2pEnabled!!,
        isEnableCryptoExchange = isEnableCryptoExchange!!,
        isStocksTradingEnabled = isStocksTradingEnabled!!,
        isReceiveMarketingPushNotifications = isReceiveMarketingPushNotifications!!,
        isReceiveMarketingEmails = isReceiveMarketingEmails!!,
        isReceiveMarketingSms = isReceiveMarketingSms!!,
        isMarketingTargeted = isMarketingTargeted!!,
        isMarketingThirdParty = isMarketingThirdParty!!,
        isReceiveMarketingSocial = isReceiveMarketingSocial!!,
        isEligibleForLoyalty = isEligibleForLoyalty!!,
        isMobileDataUsageConsentAnalytics = isMobileDataUsageConsentAnalytics!!,
        isMobileDataUsageConsentPerformance = isMobileDataUsageConsentPerformance!!,
        isMobileDataUsageConsentTargeting = isMobileDataUsageConsentTargeting!!,
        isMobileDataUsageConsentRecording = isMobileDataUsageConsentRecording!!,
        enableSendMoneyToMobileNumber = enableSendMoneyToMobileNumber!!,
        disableSendMoney = disableSendMoney!!,
        showToOtherUsers = showToOtherUsers!!,
        enableContactsOnWallet = enableContactsOnWallet!!,
        enableRequestMoney = enableRequestMoney!!,
        enableMultipleCardsFlowInMobile = enableMultipleCardsFlowInMobile!!,
        enableMobileWallets = enableMobileWallets!!,
        enableCurrencyExchangeOnMobile = enableCurrencyExchangeOnMobile
      )
    } else {
      // The parameter list must match the synthetic defaults constructor exactly. It takes 24
      // primitive booleans, one Boolean object for the nullable field, the int mask, and the
      // marker type. Any change to ProfileSettings' constructor parameters changes this signature,
      // and the lookup would then fail with NoSuchMethodException.
      val localConstructor: Constructor<ProfileSettings> = this.constructorRef ?:
          ProfileSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The reference is cached only after a successful lookup, so a failed lookup is retried
          // on the next call.
          this.constructorRef = it
        }
      // Arguments are boxed for the reflective call in constructor order. For each set bit in
      // mask0, the defaults constructor ignores the passed placeholder and evaluates that
      // parameter's default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          receivePushNotifications, // 0
          enableRemittanceSendMoney, // 1
          enableRemittanceSendMoneyOnMobile, // 2
          isCryptoP2pEnabled, // 3
          isEnableCryptoExchange, // 4
          isStocksTradingEnabled, // 5
          isReceiveMarketingPushNotifications, // 6
          isReceiveMarketingEmails, // 7
          isReceiveMarketingSms, // 8
          isMarketingTargeted, // 9
          isMarketingThirdParty, // 10
          isReceiveMarketingSocial, // 11
          isEligibleForLoyalty, // 12
          isMobileDataUsageConsentAnalytics, // 13
          isMobileDataUsageConsentPerformance, // 14
          isMobileDataUsageConsentTargeting, // 15
          isMobileDataUsageConsentRecording, // 16
          enableSendMoneyToMobileNumber, // 17
          disableSendMoney, // 18
          showToOtherUsers, // 19
          enableContactsOnWallet, // 20
          enableRequestMoney, // 21
          enableMultipleCardsFlowInMobile, // 22
          enableMobileWallets, // 23
          enableCurrencyExchangeOnMobile, // 24
          mask0, // 25
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every field on every call, including fields that still hold their default values. No
   * field is skipped because it equals a default.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileSettings?) {
    // A null value is rejected here instead of being written as JSON null. Callers that need null
    // support must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receivePushNotifications")
    booleanAdapter.toJson(writer, value_.receivePushNotifications)
    writer.name("enableRemittanceSendMoney")
    booleanAdapter.toJson(writer, value_.enableRemittanceSendMoney)
    writer.name("enableRemittanceSendMoneyOnMobile")
    booleanAdapter.toJson(writer, value_.enableRemittanceSendMoneyOnMobile)
    // JSON names come from the options table, not from the property names. For example,
    // isCryptoP2pEnabled is written as enableCryptoP2P, so a round trip through fromJson restores
    // the same property.
    writer.name("enableCryptoP2P")
    booleanAdapter.toJson(writer, value_.isCryptoP2pEnabled)
    writer.name("enableCryptoExchange")
    booleanAdapter.toJson(writer, value_.isEnableCryptoExchange)
    writer.name("enableStocksTrading")
    booleanAdapter.toJson(writer, value_.isStocksTradingEnabled)
    writer.name("receiveMarketingPushNotifications")
    booleanAdapter.toJson(writer, value_.isReceiveMarketingPushNotifications)
    writer.name("receiveMarketingEmails")
    booleanAdapter.toJson(writer, value_.isReceiveMarketingEmails)
    writer.name("receiveMarketingSms")
    booleanAdapter.toJson(writer, value_.isReceiveMarketingSms)
    writer.name("marketingTargeted")
    booleanAdapter.toJson(writer, value_.isMarketingTargeted)
    writer.name("marketingThirdParty")
    booleanAdapter.toJson(writer, value_.isMarketingThirdParty)
    writer.name("receiveMarketingSocial")
    booleanAdapter.toJson(writer, value_.isReceiveMarketingSocial)
    writer.name("eligibleForLoyalty")
    booleanAdapter.toJson(writer, value_.isEligibleForLoyalty)
    writer.name("mobileDataUsageConsentAnalytics")
    booleanAdapter.toJson(writer, value_.isMobileDataUsageConsentAnalytics)
    writer.name("mobileDataUsageConsentPerformance")
    booleanAdapter.toJson(writer, value_.isMobileDataUsageConsentPerformance)
    writer.name("mobileDataUsageConsentTargeting")
    booleanAdapter.toJson(writer, value_.isMobileDataUsageConsentTargeting)
    writer.name("mobileDataUsageConsentRecording")
    booleanAdapter.toJson(writer, value_.isMobileDataUsageConsentRecording)
    writer.name("enableSendMoneyToMobileNumber")
    booleanAdapter.toJson(writer, value_.enableSendMoneyToMobileNumber)
    writer.name("disableSendMoney")
    booleanAdapter.toJson(writer, value_.disableSendMoney)
    writer.name("showToOtherUsers")
    booleanAdapter.toJson(writer, value_.showToOtherUsers)
    writer.name("enableContactsOnWallet")
    booleanAdapter.toJson(writer, value_.enableContactsOnWallet)
    writer.name("enableRequestMoney")
    booleanAdapter.toJson(writer, value_.enableRequestMoney)
    writer.name("enableMultipleCardsFlowInMobile")
    booleanAdapter.toJson(writer, value_.enableMultipleCardsFlowInMobile)
    writer.name("enableMobileWallets")
    booleanAdapter.toJson(writer, value_.enableMobileWallets)
    // The nullable property goes through nullableBooleanAdapter, so a null value reaches the
    // writer as null instead of failing the non-null adapter.
    writer.name("enableCurrencyExchangeOnMobile")
    nullableBooleanAdapter.toJson(writer, value_.enableCurrencyExchangeOnMobile)
    writer.endObject()
  }

  /**
   * The 37 is only an initial buffer capacity. The result always names this adapter's target type.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileSettings").append(')')
  }
}
