/*
 * Maps a deep-link Uri to a DeepLinkDestination by joining its path segments with slashes and
 * testing the result against a fixed list of paths and patterns, where the first match wins. Most
 * branches return a fixed destination object. The web-view branches also pull a target url and a
 * session flag out of the raw Uri string or its query. Unknown paths and the sign-up reminder path
 * give null.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.net.Uri
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class DeepLinkDestinationMapper {

    /**
     * pathSegments leaves out scheme, host and query and skips empty segments, so a path of
     * /wallet/ng/deposit/ with any query becomes wallet/ng/deposit; the first word must be in the
     * path, not the host, to match.
     */
    private fun joinPathSegments(uri: Uri): String {
        return uri.pathSegments.joinToString(DELIMITER)
    }

    /**
     * Finds the first session= in the string and captures up to the next & or the end; for
     * page?session=true&x=1 the capture is true, and no match gives null.
     */
    private fun extractSessionId(url: String): String? =
        Regex("session=([^&]*)").find(url)?.groups?.get(ONE)?.value

    /**
     * Returns everything after the first =; a string with no = comes back whole.
     */
    private fun substringAfterEquals(s: String) = s.substringAfter(EQUALS)

    /**
     * A missing parameter and any value other than true, case ignored, give false.
     */
    private fun isSessionEnabled(uri: Uri): Boolean =
        uri.getQueryParameter(QUERY_SESSION).toBoolean()

    @Throws(UnsupportedEncodingException::class)
    fun resolve(uri: Uri): DeepLinkDestination? {
        val path = joinPathSegments(uri)
        // Branches are tried top to bottom and compare the whole path for equality, so
        // DEPOSIT_PATH does not swallow the longer auto-deposit path; regex branches use matches,
        // which must fit the entire joined path.
        return when {
            path == DEPOSIT_PATH -> DeepLinkDestination.TorviDexDestination.Main

            path == AUTO_DEPOSIT_MANAGE_PATH -> DeepLinkDestination.TorviDexDestination.TorviDex

            path == CALCULATOR_PATH -> DeepLinkDestination.CalculatorDestination.Calculator

            DeepLinkDestination.SEND_MONEY_FROM_REQUEST_REGEX.matches(path) ->
                DeepLinkDestination.RequestDestination.SendMoneyFromRequest

            DeepLinkDestination.MESSAGE_ID_FROM_REQUEST_REGEX.matches(path) ->
                DeepLinkDestination.MessageDestination.OpenMessage

            // url is the raw Uri string after its first =, still encoded; for
            // …/webview?url=page?session=true it is page?session=true, and withSession becomes
            // true only when that text carries session=true.
            path == WEBVIEW_PATH -> DeepLinkDestination.WebView(
                url = substringAfterEquals(uri.toString()),
                withSession = extractSessionId(
                    substringAfterEquals(uri.toString())
                ).toBoolean()
            )

            // Here the whole Uri is passed on, and the flag is read from its own session query
            // parameter.
            path == GUESS_SCORE_GAME_PATH -> DeepLinkDestination.WebView(
                url = uri.toString(),
                withSession = isSessionEnabled(uri)
            )

            path == MONEY_REQUEST_PATH -> DeepLinkDestination.RequestDestination.RequestHistory

            path == LEVELS_NOTIFICATION_PATH -> DeepLinkDestination.LevelsNotification

            path == REDEEM_PATH -> DeepLinkDestination.RedeemDestination.Redeem

            path == DAILY_CALENDAR_PATH -> DeepLinkDestination.DetailsDestination.Details

            path == CRYPTO_DEEPLINK_PATH -> DeepLinkDestination.Crypto

            path == TRANSACTIONS_DEEPLINK_PATH ->
                DeepLinkDestination.TransactionHistory

            path == PREPAID_DEEPLINK_PATH -> DeepLinkDestination.Prepaid

            path == USER_SETTINGS_PATH ->
                DeepLinkDestination.MerchantsDestination.Main

            path == CONTACT_US_DEEPLINK_PATH ->
                DeepLinkDestination.ContactUs

            DeepLinkDestination.WALLET_CHECKOUT.matches(path) -> DeepLinkDestination.ZendaRix

            // Returns null explicitly, the same result as an unrecognised path.
            path == SIGN_UP_REMINDER_PATH -> null

            path == EXCHANGE_RATE_ALERTS_PATH ->
                DeepLinkDestination.ExchangeRalviLor

            // getQueryParameter already decodes once, so URLDecoder decodes a second time: %2520
            // arrives as %20 and ends as a space, and a + left after the first pass also becomes a
            // space. A missing URL parameter decodes to an empty url. Passing a charset name is
            // what makes this call declare UnsupportedEncodingException.
            path == SPIN_THE_WHEEL_PATH -> DeepLinkDestination.RedeemDestination.WebView(
                url = URLDecoder.decode(
                    uri.getQueryParameter(QUERY_URL).orEmpty(),
                    StandardCharsets.UTF_8.toString()
                )
            )

            // The full Uri string, query included, is passed as the url.
            DeepLinkDestination.LOYALTY_GAME.matches(path) -> DeepLinkDestination.RedeemDestination.WebView(
                url = uri.toString()
            )

            path == DASHBOARD_PATH ->
                DeepLinkDestination.RafMarketingNotification

            path == SIGN_UP_PATH -> DeepLinkDestination.RafAdjust

            path == RAF_DASHBOARD_PATH -> DeepLinkDestination.RafDashboard

            path == REFER_A_FRIEND_PATH -> DeepLinkDestination.RafCustomNotification

            path == TRUSTED_MERCHANTS_DEEPLINK_PATH ->
                DeepLinkDestination.MerchantsDestination.TrustedMerchantsDestination.TrustedMerchants

            path == SPORTS_CORNER_PATH -> DeepLinkDestination.MainDestination.Main

            path == SPORTS_CORNER_WEBVIEW_PATH -> DeepLinkDestination.MainDestination.WebView(
                url = URLDecoder.decode(
                    uri.getQueryParameter(QUERY_URL).orEmpty(),
                    StandardCharsets.UTF_8.toString()
                )
            )

            else -> null
        }
    }

    companion object {
        private const val DELIMITER = "/"
        private const val EQUALS = "="
        /**
         * Index of the first capture group, since group 0 is the whole match.
         */
        private const val ONE = 1
        private const val QUERY_SESSION = "session"
        /**
         * Query keys are matched case-sensitively, so only an upper-case URL parameter is read.
         */
        private const val QUERY_URL = "URL"

        private const val DEPOSIT_PATH = "wallet/ng/deposit"
        private const val AUTO_DEPOSIT_MANAGE_PATH = "wallet/ng/deposit/auto-deposit-manage"
        private const val CALCULATOR_PATH = "smt/remittance/amount"
        private const val WEBVIEW_PATH = "webview"
        private const val GUESS_SCORE_GAME_PATH = "wallet/ng/soccer-guess-score-game"
        private const val MONEY_REQUEST_PATH = "request/history/notification"
        private const val LEVELS_NOTIFICATION_PATH = "wallet/levels/notification"
        private const val REDEEM_PATH = "wallet/loyalty/redeem/notification"
        private const val DAILY_CALENDAR_PATH = "wallet/calendar/daily/notification"
        private const val CRYPTO_DEEPLINK_PATH = "wallet/ng/trade/crypto/portfolio"
        private const val TRANSACTIONS_DEEPLINK_PATH = "wallet/ng/transaction-history-v2"
        private const val PREPAID_DEEPLINK_PATH = "prepaid-card"
        private const val USER_SETTINGS_PATH = "custom/notification/user-settings"
        private const val CONTACT_US_DEEPLINK_PATH = "contact-us"
        private const val SIGN_UP_REMINDER_PATH = "wallet/account/auth/sign-up/reminder"
        private const val EXCHANGE_RATE_ALERTS_PATH = "wallet/ng/exchange/rate-alerts"
        private const val SPIN_THE_WHEEL_PATH = "custom/notification/spin-the-wheel"
        private const val DASHBOARD_PATH = "dashboard"
        private const val SIGN_UP_PATH = "wallet/account/auth/sign-up"
        private const val RAF_DASHBOARD_PATH = "wallet/ng/user-settings/raf/dashboard"
        private const val REFER_A_FRIEND_PATH = "custom/notification/refer-a-friend"
        private const val TRUSTED_MERCHANTS_DEEPLINK_PATH = "wallet/ng/user-settings/trusted-merchants"
        private const val SPORTS_CORNER_PATH = "custom/notification/sports-corner"
        private const val SPORTS_CORNER_WEBVIEW_PATH = "custom/notification/sports-corner-webview"
    }
}
