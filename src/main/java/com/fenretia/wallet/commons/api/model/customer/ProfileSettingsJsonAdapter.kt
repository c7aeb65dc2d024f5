/*
 * Moshi adapter that turns a JSON object into a ProfileSettings and back. fromJson matches each
 * key against the options list by position, hands the value to one of four delegate adapters built
 * once in the constructor, and records which keys it saw by clearing bits in an int mask. When all
 * 27 keys were seen it calls the ProfileSettings constructor directly. Otherwise it looks up
 * Kotlin's synthetic defaults constructor by reflection, caches it in constructorRef, and lets the
 * mask pick which parameters fall back to their declared defaults. toJson writes the same 27 keys
 * in the same order through the same delegates.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to resolve the delegate adapters below, each once at construction.
 * An instance can then be reused for many reads and writes without further lookups.
 */
class ProfileSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSettings>() {

    @Volatile
    private var constructorRef: Constructor<ProfileSettings>? = null

    /**
     * Key names in the order fromJson relies on. selectName returns a name's position here, that
     * position is the when branch that handles it, and position i owns bit i of the presence mask
     * (1 shl i). Inserting, removing or reordering a name shifts all three, and the all-present
     * constant -134217728 assumes exactly 27 names. The names match the keys toJson writes, which
     * is what lets its output be read back.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "receivePushNotifications",
            "enableRemittanceSendMoney",
            "enableRemittanceSendMoneyOnMobile",
            "enableCryptoP2P",
            "enableCryptoExchange",
            "enableStocksTrading",
            "receiveMarketingPushNotifications",
            "receiveMarketingEmails",
            "receiveMarketingSms",
            "marketingTargeted",
            "marketingThirdParty",
            "receiveMarketingSocial",
            "eligibleForLoyalty",
            "mobileDataUsageConsentAnalytics",
            "mobileDataUsageConsentPerformance",
            "mobileDataUsageConsentTargeting",
            "mobileDataUsageConsentRecording",
            "enableSendMoneyToMobileNumber",
            "disableSendMoney",
            "showToOtherUsers",
            "enableContactsOnWallet",
            "enableRequestMoney",
            "enableMultipleCardsFlowInMobile",
            "enableMobileWallets",
            "enableCurrencyExchangeOnMobile",
            "rateAlertConfiguration",
            "cryptoReport"
        )

    /**
     * Adapter for the primitive boolean type. It is shared by the 24 flags that may not be null,
     * both when reading (indices 0 to 23) and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "receivePushNotifications")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so this adapter can carry a JSON null
     * through to enableCurrencyExchangeOnMobile. That is the only boolean that accepts one.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "enableCurrencyExchangeOnMobile")

    private val nullableRateAlertConfigurationAdapter: JsonAdapter<RateAlertConfiguration?> =
        moshi.adapter<RateAlertConfiguration?>(
            RateAlertConfiguration::class.java,
            emptySet(),
            "rateAlertConfiguration"
        )

    /**
     * Delegate for the cryptoReport value. Like the one above, its result goes into a nullable
     * parameter unchecked.
     */
    private val nullableCryptoReportAdapter: JsonAdapter<CryptoReport?> =
        moshi.adapter<CryptoReport?>(
            CryptoReport::class.java,
            emptySet(),
            "cryptoReport"
        )

    /**
     * Reads one JSON object and builds a ProfileSettings. Unknown keys are skipped, and a repeated
     * key overwrites the earlier value because its bit is already cleared. A JSON null for any of
     * the 24 non-null flags aborts the read with an exception. Which constructor is used depends
     * only on the mask: all 27 keys present goes direct, anything less goes through reflection.
     */
    override fun fromJson(reader: JsonReader): ProfileSettings {
        // The non-null flags start as false rather than null because on the reflective path every
        // local is passed, and a null cannot be unboxed into a primitive boolean parameter. When a
        // key is absent its mask bit stays set, and the constructor ignores this placeholder in
        // favour of the declared default.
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
        // cryptoReport and the two nullable values below start as null. If their key is absent,
        // the null is still passed but discarded, since the set bit selects the default.
        var cryptoReport: CryptoReport? = null

        var enableCurrencyExchangeOnMobile: Boolean? = null
        var rateAlertConfiguration: RateAlertConfiguration? = null

        // Each cleared bit marks a parameter that was present in the JSON
        var mask1 = -1
        // Fails with a JsonDataException if the next token is not the start of an object, so a
        // JSON array or primitive never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the current name in options, or -1 for a name not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName leaves the name unread, so both the name and its value must
                    // be skipped to keep the reader aligned on the next key. A nested object or
                    // array under an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The same pattern repeats for indices 0 to 23: read through booleanAdapter,
                    // reject a null, then clear that key's bit.
                    receivePushNotifications = booleanAdapter.fromJson(reader)
                    if (receivePushNotifications == null) {
                        // Util.unexpectedNull builds a JsonDataException naming both the Kotlin
                        // property and the JSON key, along with the reader's path. For this flag
                        // the two names are the same.
                        throw Util.unexpectedNull(
                            "receivePushNotifications",
                            "receivePushNotifications",
                            reader
                        )
                    }
                    // Bit i cleared means key i was present. 1.inv() is all ones except bit 0, so
                    // an untouched mask of -1 becomes -2 after this key.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    enableRemittanceSendMoney = booleanAdapter.fromJson(reader)
                    if (enableRemittanceSendMoney == null) {
                        throw Util.unexpectedNull(
                            "enableRemittanceSendMoney",
                            "enableRemittanceSendMoney",
                            reader
                        )
                    }
                    // Index 1 clears bit 1: 2.inv() keeps every bit but the second, so -2 becomes
                    // -4 once both of the first two keys have been read.
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    enableRemittanceSendMoneyOnMobile = booleanAdapter.fromJson(reader)
                    if (enableRemittanceSendMoneyOnMobile == null) {
                        throw Util.unexpectedNull(
                            "enableRemittanceSendMoneyOnMobile",
                            "enableRemittanceSendMoneyOnMobile",
                            reader
                        )
                    }
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    isCryptoP2pEnabled = booleanAdapter.fromJson(reader)
                    if (isCryptoP2pEnabled == null) {
                        // Here the property name and JSON key differ, so the error reports
                        // isCryptoP2pEnabled for the key enableCryptoP2P. The same split holds for
                        // every index from 3 to 16.
                        throw Util.unexpectedNull(
                            "isCryptoP2pEnabled",
                            "enableCryptoP2P",
                            reader
                        )
                    }
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    isEnableCryptoExchange = booleanAdapter.fromJson(reader)
                    if (isEnableCryptoExchange == null) {
                        throw Util.unexpectedNull(
                            "isEnableCryptoExchange",
                            "enableCryptoExchange",
                            reader
                        )
                    }
                    mask1 = mask1 and 16.inv()
                }
                5 -> {
                    isStocksTradingEnabled = booleanAdapter.fromJson(reader)
                    if (isStocksTradingEnabled == null) {
                        throw Util.unexpectedNull(
                            "isStocksTradingEnabled",
                            "enableStocksTrading",
                            reader
                        )
                    }
                    mask1 = mask1 and 32.inv()
                }
                6 -> {
                    isReceiveMarketingPushNotifications = booleanAdapter.fromJson(reader)
                    if (isReceiveMarketingPushNotifications == null) {
                        throw Util.unexpectedNull(
                            "isReceiveMarketingPushNotifications",
                            "receiveMarketingPushNotifications",
                            reader
                        )
                    }
                    mask1 = mask1 and 64.inv()
                }
                7 -> {
                    isReceiveMarketingEmails = booleanAdapter.fromJson(reader)
                    if (isReceiveMarketingEmails == null) {
                        throw Util.unexpectedNull(
                            "isReceiveMarketingEmails",
                            "receiveMarketingEmails",
                            reader
                        )
                    }
                    mask1 = mask1 and 128.inv()
                }
                8 -> {
                    isReceiveMarketingSms = booleanAdapter.fromJson(reader)
                    if (isReceiveMarketingSms == null) {
                        throw Util.unexpectedNull(
                            "isReceiveMarketingSms",
                            "receiveMarketingSms",
                            reader
                        )
                    }
                    mask1 = mask1 and 256.inv()
                }
                9 -> {
                    isMarketingTargeted = booleanAdapter.fromJson(reader)
                    if (isMarketingTargeted == null) {
                        throw Util.unexpectedNull(
                            "isMarketingTargeted",
                            "marketingTargeted",
                            reader
                        )
                    }
                    mask1 = mask1 and 512.inv()
                }
                10 -> {
                    isMarketingThirdParty = booleanAdapter.fromJson(reader)
                    if (isMarketingThirdParty == null) {
                        throw Util.unexpectedNull(
                            "isMarketingThirdParty",
                            "marketingThirdParty",
                            reader
                        )
                    }
                    mask1 = mask1 and 1024.inv()
                }
                11 -> {
                    isReceiveMarketingSocial = booleanAdapter.fromJson(reader)
                    if (isReceiveMarketingSocial == null) {
                        throw Util.unexpectedNull(
                            "isReceiveMarketingSocial",
                            "receiveMarketingSocial",
                            reader
                        )
                    }
                    mask1 = mask1 and 2048.inv()
                }
                12 -> {
                    isEligibleForLoyalty = booleanAdapter.fromJson(reader)
                    if (isEligibleForLoyalty == null) {
                        throw Util.unexpectedNull(
                            "isEligibleForLoyalty",
                            "eligibleForLoyalty",
                            reader
                        )
                    }
                    mask1 = mask1 and 4096.inv()
                }
                13 -> {
                    isMobileDataUsageConsentAnalytics = booleanAdapter.fromJson(reader)
                    if (isMobileDataUsageConsentAnalytics == null) {
                        throw Util.unexpectedNull(
                            "isMobileDataUsageConsentAnalytics",
                            "mobileDataUsageConsentAnalytics",
                            reader
                        )
                    }
                    mask1 = mask1 and 8192.inv()
                }
                14 -> {
                    isMobileDataUsageConsentPerformance = booleanAdapter.fromJson(reader)
                    if (isMobileDataUsageConsentPerformance == null) {
                        throw Util.unexpectedNull(
                            "isMobileDataUsageConsentPerformance",
                            "mobileDataUsageConsentPerformance",
                            reader
                        )
                    }
                    mask1 = mask1 and 16384.inv()
                }
                15 -> {
                    isMobileDataUsageConsentTargeting = booleanAdapter.fromJson(reader)
                    if (isMobileDataUsageConsentTargeting == null) {
                        throw Util.unexpectedNull(
                            "isMobileDataUsageConsentTargeting",
                            "mobileDataUsageConsentTargeting",
                            reader
                        )
                    }
                    mask1 = mask1 and 32768.inv()
                }
                16 -> {
                    isMobileDataUsageConsentRecording = booleanAdapter.fromJson(reader)
                    if (isMobileDataUsageConsentRecording == null) {
                        throw Util.unexpectedNull(
                            "isMobileDataUsageConsentRecording",
                            "mobileDataUsageConsentRecording",
                            reader
                        )
                    }
                    mask1 = mask1 and 65536.inv()
                }
                17 -> {
                    enableSendMoneyToMobileNumber = booleanAdapter.fromJson(reader)
                    if (enableSendMoneyToMobileNumber == null) {
                        throw Util.unexpectedNull(
                            "enableSendMoneyToMobileNumber",
                            "enableSendMoneyToMobileNumber",
                            reader
                        )
                    }
                    // 131072 is 2 to the 17th, matching index 17. From this key on, the property
                    // name and JSON key are identical again.
                    mask1 = mask1 and 131072.inv()
                }
                18 -> {
                    disableSendMoney = booleanAdapter.fromJson(reader)
                    if (disableSendMoney == null) {
                        throw Util.unexpectedNull(
                            "disableSendMoney",
                            "disableSendMoney",
                            reader
                        )
                    }
                    mask1 = mask1 and 262144.inv()
                }
                19 -> {
                    showToOtherUsers = booleanAdapter.fromJson(reader)
                    if (showToOtherUsers == null) {
                        throw Util.unexpectedNull(
                            "showToOtherUsers",
                            "showToOtherUsers",
                            reader
                        )
                    }
                    mask1 = mask1 and 524288.inv()
                }
                20 -> {
                    enableContactsOnWallet = booleanAdapter.fromJson(reader)
                    if (enableContactsOnWallet == null) {
                        throw Util.unexpectedNull(
                            "enableContactsOnWallet",
                            "enableContactsOnWallet",
                            reader
                        )
                    }
                    mask1 = mask1 and 1048576.inv()
                }
                21 -> {
                    enableRequestMoney = booleanAdapter.fromJson(reader)
                    if (enableRequestMoney == null) {
                        throw Util.unexpectedNull(
                            "enableRequestMoney",
                            "enableRequestMoney",
                            reader
                        )
                    }
                    mask1 = mask1 and 2097152.inv()
                }
                22 -> {
                    enableMultipleCardsFlowInMobile = booleanAdapter.fromJson(reader)
                    if (enableMultipleCardsFlowInMobile == null) {
                        throw Util.unexpectedNull(
                            "enableMultipleCardsFlowInMobile",
                            "enableMultipleCardsFlowInMobile",
                            reader
                        )
                    }
                    mask1 = mask1 and 4194304.inv()
                }
                23 -> {
                    enableMobileWallets = booleanAdapter.fromJson(reader)
                    if (enableMobileWallets == null) {
                        throw Util.unexpectedNull(
                            "enableMobileWallets",
                            "enableMobileWallets",
                            reader
                        )
                    }
                    // 8388608 is 2 to the 23rd, the last bit for a checked flag. Bits 24 to 26
                    // belong to the nullable values.
                    mask1 = mask1 and 8388608.inv()
                }
                24 -> {
                    // No null check here: a JSON null is accepted and still clears bit 24, so an
                    // explicit null overrides the constructor default. A missing key keeps the bit
                    // set, and the default applies.
                    enableCurrencyExchangeOnMobile = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 16777216.inv()
                }
                25 -> {
                    // Same rule for rateAlertConfiguration at bit 25; 33554432 is 2 to the 25th.
                    rateAlertConfiguration = nullableRateAlertConfigurationAdapter.fromJson(reader)
                    mask1 = mask1 and 33554432.inv()
                }
                26 -> {
                    // cryptoReport takes bit 26, the highest the mask uses; bits 27 to 31 are
                    // never cleared.
                    cryptoReport = nullableCryptoReportAdapter.fromJson(reader)
                    mask1 = mask1 and 67108864.inv()
                }
            }
        }
        // Consumes the closing brace; the loop above has already read or skipped every name in the
        // object.
        reader.endObject()
        // -134217728 is -1 with its low 27 bits cleared, that is -(2^27) since 2^27 = 134217728.
        // It is reached only when every index 0 to 26 was matched at least once. In that case no
        // default is needed and the !! operators cannot throw, because each non-null flag has
        // passed its null check.
        if (mask1 == -134217728) {
            // All parameters with defaults are set, invoke the constructor directly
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
                enableCurrencyExchangeOnMobile = enableCurrencyExchangeOnMobile,
                rateAlertConfiguration = rateAlertConfiguration,
                cryptoReport = cryptoReport
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor; the mask tells it which parameters take their defaults
            val localConstructor = this.constructorRef ?: ProfileSettings::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, // receivePushNotifications
                Boolean::class.javaPrimitiveType, // enableRemittanceSendMoney
                Boolean::class.javaPrimitiveType, // enableRemittanceSendMoneyOnMobile
                Boolean::class.javaPrimitiveType, // isCryptoP2pEnabled
                Boolean::class.javaPrimitiveType, // isEnableCryptoExchange
                Boolean::class.javaPrimitiveType, // isStocksTradingEnabled
                Boolean::class.javaPrimitiveType, // isReceiveMarketingPushNotifications
                Boolean::class.javaPrimitiveType, // isReceiveMarketingEmails
                Boolean::class.javaPrimitiveType, // isReceiveMarketingSms
                Boolean::class.javaPrimitiveType, // isMarketingTargeted
                Boolean::class.javaPrimitiveType, // isMarketingThirdParty
                Boolean::class.javaPrimitiveType, // isReceiveMarketingSocial
                Boolean::class.javaPrimitiveType, // isEligibleForLoyalty
                Boolean::class.javaPrimitiveType, // isMobileDataUsageConsentAnalytics
                Boolean::class.javaPrimitiveType, // isMobileDataUsageConsentPerformance
                Boolean::class.javaPrimitiveType, // isMobileDataUsageConsentTargeting
                Boolean::class.javaPrimitiveType, // isMobileDataUsageConsentRecording
                Boolean::class.javaPrimitiveType, // enableSendMoneyToMobileNumber
                Boolean::class.javaPrimitiveType, // disableSendMoney
                Boolean::class.javaPrimitiveType, // showToOtherUsers
                Boolean::class.javaPrimitiveType, // enableContactsOnWallet
                Boolean::class.javaPrimitiveType, // enableRequestMoney
                Boolean::class.javaPrimitiveType, // enableMultipleCardsFlowInMobile
                Boolean::class.javaPrimitiveType, // enableMobileWallets
                Boolean::class.javaObjectType, // enableCurrencyExchangeOnMobile
                RateAlertConfiguration::class.java, // rateAlertConfiguration
                CryptoReport::class.java, // cryptoReport
                Int::class.javaPrimitiveType, // mask1
                Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
            ).also { this.constructorRef = it }
            // The lookup above runs only while constructorRef is empty and stores its result
            // there, so later reads with missing keys skip the reflection cost. The arguments must
            // follow the same order as the parameter types in that lookup: the 27 values, then
            // mask1, then null for the DefaultConstructorMarker slot. Example: an object holding
            // only receivePushNotifications leaves mask1 at -2. The cleared bit 0 makes the
            // constructor use that value, and every other set bit makes it substitute the declared
            // default for the false or null passed here.
            return localConstructor.newInstance(
                receivePushNotifications,
                enableRemittanceSendMoney,
                enableRemittanceSendMoneyOnMobile,
                isCryptoP2pEnabled,
                isEnableCryptoExchange,
                isStocksTradingEnabled,
                isReceiveMarketingPushNotifications,
                isReceiveMarketingEmails,
                isReceiveMarketingSms,
                isMarketingTargeted,
                isMarketingThirdParty,
                isReceiveMarketingSocial,
                isEligibleForLoyalty,
                isMobileDataUsageConsentAnalytics,
                isMobileDataUsageConsentPerformance,
                isMobileDataUsageConsentTargeting,
                isMobileDataUsageConsentRecording,
                enableSendMoneyToMobileNumber,
                disableSendMoney,
                showToOtherUsers,
                enableContactsOnWallet,
                enableRequestMoney,
                enableMultipleCardsFlowInMobile,
                enableMobileWallets,
                enableCurrencyExchangeOnMobile,
                rateAlertConfiguration,
                cryptoReport,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property of value as one JSON object. A null value is rejected with
     * NullPointerException instead of being written as JSON null; callers that need null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProfileSettings?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order and with the same names as options. Reading this
        // output back therefore matches all 27 indices whenever each value is emitted.
        writer.beginObject()
        writer.name("receivePushNotifications")
        booleanAdapter.toJson(writer, value.receivePushNotifications)
        writer.name("enableRemittanceSendMoney")
        booleanAdapter.toJson(writer, value.enableRemittanceSendMoney)
        writer.name("enableRemittanceSendMoneyOnMobile")
        booleanAdapter.toJson(writer, value.enableRemittanceSendMoneyOnMobile)
        writer.name("enableCryptoP2P")
        // The property isCryptoP2pEnabled goes out under the key enableCryptoP2P, the reverse of
        // the mapping in fromJson. The following flags through index 16 are renamed the same way.
        booleanAdapter.toJson(writer, value.isCryptoP2pEnabled)
        writer.name("enableCryptoExchange")
        booleanAdapter.toJson(writer, value.isEnableCryptoExchange)
        writer.name("enableStocksTrading")
        booleanAdapter.toJson(writer, value.isStocksTradingEnabled)
        writer.name("receiveMarketingPushNotifications")
        booleanAdapter.toJson(writer, value.isReceiveMarketingPushNotifications)
        writer.name("receiveMarketingEmails")
        booleanAdapter.toJson(writer, value.isReceiveMarketingEmails)
        writer.name("receiveMarketingSms")
        booleanAdapter.toJson(writer, value.isReceiveMarketingSms)
        writer.name("marketingTargeted")
        booleanAdapter.toJson(writer, value.isMarketingTargeted)
        writer.name("marketingThirdParty")
        booleanAdapter.toJson(writer, value.isMarketingThirdParty)
        writer.name("receiveMarketingSocial")
        booleanAdapter.toJson(writer, value.isReceiveMarketingSocial)
        writer.name("eligibleForLoyalty")
        booleanAdapter.toJson(writer, value.isEligibleForLoyalty)
        writer.name("mobileDataUsageConsentAnalytics")
        booleanAdapter.toJson(writer, value.isMobileDataUsageConsentAnalytics)
        writer.name("mobileDataUsageConsentPerformance")
        booleanAdapter.toJson(writer, value.isMobileDataUsageConsentPerformance)
        writer.name("mobileDataUsageConsentTargeting")
        booleanAdapter.toJson(writer, value.isMobileDataUsageConsentTargeting)
        writer.name("mobileDataUsageConsentRecording")
        booleanAdapter.toJson(writer, value.isMobileDataUsageConsentRecording)
        writer.name("enableSendMoneyToMobileNumber")
        booleanAdapter.toJson(writer, value.enableSendMoneyToMobileNumber)
        writer.name("disableSendMoney")
        booleanAdapter.toJson(writer, value.disableSendMoney)
        writer.name("showToOtherUsers")
        booleanAdapter.toJson(writer, value.showToOtherUsers)
        writer.name("enableContactsOnWallet")
        booleanAdapter.toJson(writer, value.enableContactsOnWallet)
        writer.name("enableRequestMoney")
        booleanAdapter.toJson(writer, value.enableRequestMoney)
        writer.name("enableMultipleCardsFlowInMobile")
        booleanAdapter.toJson(writer, value.enableMultipleCardsFlowInMobile)
        writer.name("enableMobileWallets")
        booleanAdapter.toJson(writer, value.enableMobileWallets)
        writer.name("enableCurrencyExchangeOnMobile")
        // For the three nullable values the delegate writes JSON null when the property is null.
        // With the writer's serializeNulls off, Moshi then drops this key as well. A later read
        // leaves its bit set, so the constructor default applies instead of null.
        nullableBooleanAdapter.toJson(writer, value.enableCurrencyExchangeOnMobile)
        writer.name("rateAlertConfiguration")
        // Same handling as above: a null rateAlertConfiguration may vanish from the output,
        // depending on the writer's serializeNulls setting.
        nullableRateAlertConfigurationAdapter.toJson(writer, value.rateAlertConfiguration)
        writer.name("cryptoReport")
        nullableCryptoReportAdapter.toJson(writer, value.cryptoReport)
        // Closes the object after the last of the 27 keys.
        writer.endObject()
    }

    /**
     * Returned when the adapter is printed; it names only the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileSettings)"
}
