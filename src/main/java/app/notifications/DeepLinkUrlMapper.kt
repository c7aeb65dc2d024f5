/*
 * Maps each notification deep-link destination to a fixed absolute HTTPS URL. NotificationPoster
 * parses that URL, adds the push payload as query parameters, and hands it to the deep-link
 * navigator. Most URLs point to the account host with different paths, and the merchant settings
 * destinations go through a second, nested mapping. Because both `when` expressions have no `else`
 * branch, the destination hierarchy must be sealed. Adding a new subtype therefore fails to
 * compile until it gets a URL here, so no destination can reach the navigator without one.
 */
package app.notifications

import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

/**
 * Holds no state, so one instance can be shared by every caller and used from any thread.
 */
class DeepLinkUrlMapper {
    /**
     * Returns the URL of the first `is` branch that matches. Nested variants, for example the two
     * RequestDestination subtypes, each get their own branch. Every branch returns a URL without a
     * query string, so NotificationPoster can append parameters with no conflict. The one
     * interpolated value is the WALLET_CHECKOUT constant. MerchantsDestination as a whole is
     * passed to settingsUrl, so its subtypes are chosen there rather than in this list.
     */
    fun resolveUrl(deepLinkDestination: DeepLinkDestination): String {
        // Several destinations share a host but differ by path. ZendaRixDestination alone
        // uses a different host, with its path taken from WALLET_CHECKOUT.
        return when (deepLinkDestination) {
            is DeepLinkDestination.TorviDexDestination -> "https://account.wallet.example/wallet/ng/deposit"
            is DeepLinkDestination.CalculatorDestination -> "https://transfers.wallet.example/smt/remittance/amount"
            // Levels Notifications
            is DeepLinkDestination.LevelsNotification -> "https://account.wallet.example/wallet/levels/notification"
            // Request
            is DeepLinkDestination.RequestDestination.RequestHistory -> "https://account.wallet.example/request/history/notification"
            is DeepLinkDestination.RequestDestination.SendMoneyFromRequest -> "https://account.wallet.example/wallet/account/rq"
            // Redeem Screen
            is DeepLinkDestination.RedeemDestination.Redeem -> "https://account.wallet.example/wallet/loyalty/redeem/notification"
            is DeepLinkDestination.DetailsDestination.Details -> "https://account.wallet.example/wallet/calendar/daily/notification"
            // Messages
            is DeepLinkDestination.MessageDestination.OpenMessage -> "https://account.wallet.example/messagecenter/details"
            // Redirects to Crypto Portfolio Screen
            is DeepLinkDestination.Crypto -> "https://account.wallet.example/wallet/ng/trade/crypto/portfolio"
            is DeepLinkDestination.TransactionHistory -> "https://account.wallet.example/wallet/ng/transaction-history-v2"
            // Redirects to Prepaid Card Screen
            is DeepLinkDestination.Prepaid -> "https://account.wallet.example/prepaid-card"
            is DeepLinkDestination.WebView -> "https://account.wallet.example/wallet/ng/soccer-guess-score-game"
            // Redirects to Contact Us Screen
            is DeepLinkDestination.ContactUs -> "https://account.wallet.example/contact-us"
            is DeepLinkDestination.ZendaRix -> "https://pay.wallet.example/${DeepLinkDestination.WALLET_CHECKOUT}"
            is DeepLinkDestination.MerchantsDestination -> settingsUrl(deepLinkDestination)
            is DeepLinkDestination.UsuReminder -> "https://account.wallet.example/wallet/account/auth/sign-up/reminder"
            // Redirects to Exchange Rate Alerts Notification
            is DeepLinkDestination.ExchangeRalviLor -> "https://account.wallet.example/wallet/ng/exchange/rate-alerts"
            // Spin the Wheel Notification
            is DeepLinkDestination.RedeemDestination.WebView -> "https://account.wallet.example/custom/notification/spin-the-wheel"
            // Sports Corner
            is DeepLinkDestination.MainDestination.Main -> "https://account.wallet.example/custom/notification/sports-corner"
            // Sports Corner Web View
            is DeepLinkDestination.MainDestination.WebView -> "https://account.wallet.example/custom/notification/sports-corner-webview"
            is DeepLinkDestination.RafMarketingNotification -> "https://account.wallet.example/dashboard"
            is DeepLinkDestination.RafAdjust -> "https://account.wallet.example/wallet/account/auth/sign-up"
            // RAF Dashboard
            is DeepLinkDestination.RafDashboard -> "https://account.wallet.example/wallet/ng/user-settings/raf/dashboard"
            // RAF Custom Notification
            is DeepLinkDestination.RafCustomNotification -> "https://account.wallet.example/custom/notification/refer-a-friend"
        }
    }

    /**
     * Maps the two merchant settings subtypes. Main goes to a path under custom/notification,
     * while TrustedMerchants goes to a path under wallet/ng/user-settings.
     */
    private fun settingsUrl(destination: DeepLinkDestination.MerchantsDestination): String {
        // Also exhaustive without an `else`, so a new MerchantsDestination subtype needs a branch
        // only here and resolveUrl stays unchanged.
        return when (destination) {
            is DeepLinkDestination.MerchantsDestination.Main ->
                "https://account.wallet.example/custom/notification/user-settings"
            is DeepLinkDestination.MerchantsDestination.TrustedMerchantsDestination.TrustedMerchants ->
                "https://account.wallet.example/wallet/ng/user-settings/trusted-merchants"
        }
    }
}
