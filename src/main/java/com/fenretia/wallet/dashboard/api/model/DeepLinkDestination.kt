/*
 * Lists the places a deep link can open as a sealed hierarchy, so a `when` over it can cover every
 * case. Related destinations are grouped under nested sealed classes, and some carry data such as
 * a URL. The companion holds regex patterns for link paths.
 */
package com.fenretia.wallet.dashboard.api.model

sealed class DeepLinkDestination {
    /**
     * Main appears in three groups and WebView in three places, and each is a distinct type, so
     * callers must qualify which one they mean.
     */
    sealed class MainDestination : DeepLinkDestination() {
        data object Main : MainDestination()
        data class WebView(val url: String) : MainDestination()
    }

    sealed class RedeemDestination : DeepLinkDestination() {
        data object Redeem : RedeemDestination()
        data class WebView(val url: String) : RedeemDestination()
    }

    sealed class TorviDexDestination : DeepLinkDestination() {
        data object TorviDex : TorviDexDestination()
        data object Main : TorviDexDestination()
    }

    sealed class MerchantsDestination : DeepLinkDestination() {
        data object Main : MerchantsDestination()

        /**
         * TrustedMerchants is both a MerchantsDestination and a TrustedMerchantsDestination, so
         * either check matches it.
         */
        sealed class TrustedMerchantsDestination : MerchantsDestination() {
            data object TrustedMerchants : TrustedMerchantsDestination()
        }
    }

    sealed class CalculatorDestination : DeepLinkDestination() {
        data object Calculator : CalculatorDestination()
    }

    data object LevelsNotification : DeepLinkDestination()

    data object Prepaid : DeepLinkDestination()

    /**
     * Only this WebView also carries withSession, so two instances are equal only when both the
     * url and the flag match.
     */
    data class WebView(val url: String, val withSession: Boolean) : DeepLinkDestination()

    data object ZendaRix : DeepLinkDestination()

    data object TransactionHistory : DeepLinkDestination()

    data object Crypto : DeepLinkDestination()

    data object ExchangeRalviLor : DeepLinkDestination()

    sealed class DetailsDestination : DeepLinkDestination() {
        data object Details : DetailsDestination()
    }

    sealed class RequestDestination : DeepLinkDestination() {
        data object RequestHistory : RequestDestination()
        data object SendMoneyFromRequest : RequestDestination()
    }

    sealed class MessageDestination : DeepLinkDestination() {
        data object OpenMessage : MessageDestination()
    }

    data object ContactUs : DeepLinkDestination()

    data object UsuReminder : DeepLinkDestination()

    data object RafMarketingNotification : DeepLinkDestination()

    data object RafDashboard : DeepLinkDestination()

    data object RafCustomNotification : DeepLinkDestination()

    data object RafAdjust : DeepLinkDestination()

    companion object {
        /**
         * None of these patterns starts with ^, so containsMatchIn finds them anywhere in the
         * text, while matches requires the whole string to fit; for example,
         * "wallet/account/rq123" fully matches.
         */
        val SEND_MONEY_FROM_REQUEST_REGEX = Regex("wallet/account/rq.*")
        val MESSAGE_ID_FROM_REQUEST_REGEX = Regex("details.*")
        val WALLET_CHECKOUT = Regex("wallet/checkout/options/mobile-login.*")
        /**
         * [^/]+ needs exactly one non-empty segment, so "wallet/ng/games/x/play" matches but
         * "wallet/ng/games//play" does not.
         */
        val LOYALTY_GAME = Regex("wallet/ng/games/[^/]+/play.*$")
    }
}
