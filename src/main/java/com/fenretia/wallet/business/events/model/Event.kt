package com.fenretia.wallet.business.events.model

import java.util.UUID
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * This list names every constructor parameter in declaration order, so keep it in step when adding
 * or reordering fields.
 */
@y_2(
    "deviceId", "eventData", "id", "time", "sessionId", "userId", "ua", "ul", "brand", "appName", "appVersion", "ip",
    "ipCountry", "userData", "eventRef", "customKey", "analyticsConsent",
)
/**
 * Only deviceId and eventData are required. JvmOverloads gives Java callers one constructor per
 * trailing default, so all other fields start null and are set later through their vars.
 */
data class Event @JvmOverloads constructor(

    @w_2("deviceId")
    var deviceId: String,

    @w_2("eventData")
    var eventData: EventData,

    @w_2("id")
    var id: UUID? = null,

    @w_2("time")
    var time: Long? = null,

    @w_2("sessionId")
    var sessionId: Long? = null,

    @w_2("userId")
    var userId: String? = null,

    @w_2("ua")
    var ua: String? = null,

    @w_2("ul")
    var ul: String? = null,

    @w_2("brand")
    var brand: BrandEnum? = null,

    @w_2("appName")
    var appName: AppNameEnum? = null,

    @w_2("appVersion")
    var appVersion: String? = null,

    @w_2("ip")
    var ip: String? = null,

    @w_2("ipCountry")
    var ipCountry: String? = null,

    @w_2("userData")
    var userData: UserData? = null,

    @w_2("eventRef")
    var eventRef: List<EventReference>? = null,

    @w_2("customKey")
    var customKey: String? = null,

    @w_2("analyticsConsent")
    var analyticsConsent: Boolean? = null,
) {
    /**
     * Brand the event originates from.
     */

    enum class BrandEnum(val value: String) {
        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX"),
    }

    /**
     * Variation of the app the event originates from, e.g. mobile, web or gateway.
     */

    enum class AppNameEnum(val value: String) {
        @w_2("Web")
        WEB("Web"),

        @w_2("MobileAndroid")
        MOBILE_ANDROID("MobileAndroid"),

        /**
         * The value string, not the Kotlin name, matches the w_2 string, so MOBILEI_OS maps to
         * "MobileiOS".
         */
        @w_2("MobileiOS")
        MOBILEI_OS("MobileiOS"),

        @w_2("Gateway")
        GATEWAY("Gateway"),

        @w_2("WebView")
        WEB_VIEW("WebView"),

        @w_2("Payout")
        PAYOUT("Payout"),

        /**
         * This value contains a space, so it must be compared as the exact string.
         */
        @w_2("Web3 purchase")
        WEB3_PURCHASE("Web3 purchase"),

        @w_2("WebViewIOS")
        WEB_VIEW_IOS("WebViewIOS"),

        @w_2("WebViewAndroid")
        WEB_VIEW_ANDROID("WebViewAndroid"),
    }
}
