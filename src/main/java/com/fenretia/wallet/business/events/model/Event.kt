/*
 * Holds one analytics event as a Jackson-mapped record, along with two nested enums for the brand
 * and app variant. Only deviceId and eventData are required; every other field is nullable and
 * defaults to null. Each enum constant's JSON name equals its value string.
 */
package com.fenretia.wallet.business.events.model

import java.util.UUID
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes the properties in this order. A constructor field added later but left off this
 * list is written after the listed ones.
 */
@JsonPropertyOrder(
    "deviceId", "eventData", "id", "time", "sessionId", "userId", "ua", "ul", "brand", "appName", "appVersion", "ip",
    "ipCountry", "userData", "eventRef", "customKey", "analyticsConsent",
)
/**
 * JvmOverloads gives Java callers constructors that add optional fields in declaration order, so
 * setting userId means also passing id, time and sessionId. Each field is a var, so it can be
 * filled after construction.
 */
data class Event @JvmOverloads constructor(

    @JsonProperty("deviceId")
    var deviceId: String,

    @JsonProperty("eventData")
    var eventData: EventData,

    @JsonProperty("id")
    var id: UUID? = null,

    @JsonProperty("time")
    var time: Long? = null,

    @JsonProperty("sessionId")
    var sessionId: Long? = null,

    @JsonProperty("userId")
    var userId: String? = null,

    @JsonProperty("ua")
    var ua: String? = null,

    @JsonProperty("ul")
    var ul: String? = null,

    @JsonProperty("brand")
    var brand: BrandEnum? = null,

    @JsonProperty("appName")
    var appName: AppNameEnum? = null,

    @JsonProperty("appVersion")
    var appVersion: String? = null,

    @JsonProperty("ip")
    var ip: String? = null,

    @JsonProperty("ipCountry")
    var ipCountry: String? = null,

    @JsonProperty("userData")
    var userData: UserData? = null,

    @JsonProperty("eventRef")
    var eventRef: List<EventReference>? = null,

    @JsonProperty("customKey")
    var customKey: String? = null,

    @JsonProperty("analyticsConsent")
    var analyticsConsent: Boolean? = null,
) {
    /**
     * Brand the event originates from.
     */

    enum class BrandEnum(val value: String) {
        /**
         * Jackson reads and writes each constant by its JsonProperty name, not its Kotlin name.
         * The value field repeats that string for code outside JSON.
         */
        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        @JsonProperty("Binance")
        BINANCE("Binance"),

        @JsonProperty("FTX")
        FTX("FTX"),
    }

    /**
     * Variation of the app the event originates from, e.g. mobile, web or gateway.
     */

    enum class AppNameEnum(val value: String) {
        @JsonProperty("Web")
        WEB("Web"),

        @JsonProperty("MobileAndroid")
        MOBILE_ANDROID("MobileAndroid"),

        /**
         * The value string, not the Kotlin name, matches the JsonProperty string, so MOBILEI_OS maps to
         * "MobileiOS".
         */
        @JsonProperty("MobileiOS")
        MOBILEI_OS("MobileiOS"),

        @JsonProperty("Gateway")
        GATEWAY("Gateway"),

        @JsonProperty("WebView")
        WEB_VIEW("WebView"),

        @JsonProperty("Payout")
        PAYOUT("Payout"),

        /**
         * This JSON name contains a space and matches only the exact string, including case.
         */
        @JsonProperty("Web3 purchase")
        WEB3_PURCHASE("Web3 purchase"),

        @JsonProperty("WebViewIOS")
        WEB_VIEW_IOS("WebViewIOS"),

        @JsonProperty("WebViewAndroid")
        WEB_VIEW_ANDROID("WebViewAndroid"),
    }
}
