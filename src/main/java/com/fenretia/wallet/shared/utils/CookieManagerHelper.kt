/*
 * Prepares the Android WebView cookie store for an authenticated session. setAuthCookies first
 * clears every stored cookie. It then writes the app version, the access token, an XSRF token
 * taken from the token payload's jti claim, a language cookie and a cookie-accepted flag. Every
 * cookie is marked Secure and gets SameSite=None unless the user agent matches Chrome 51 to 66.
 * The language cookie goes to its own URL, and the others go to the target URL.
 */
package com.fenretia.wallet.shared.utils

import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

internal class CookieManagerHelper(
    private val cookieManager: CookieManager,
    private val gson: Gson,
    private val appVersionProvider: AppVersionProvider,
    private val osVersionHelper: OsVersionHelper
) {

    companion object {
        private const val COOKIE_ACCEPTED = "true"

        /**
         * Matches Chrome/51 through Chrome/66 anywhere in the user agent.
         */
        private const val CHROME_WEIRD_VERSNS = "Chrome/(5[1-9]|6[0-6])"

        private const val CLIENT_ACCESS_TOKEN_COOKIE_NAME = "accessToken"
        private const val DEVICE_LANGUAGE_COOKIE_NAME = "lang"
        private const val MOBILE_APP_VERSION_COOKIE_NAME = "Mobile-App-Version"
        private const val XSRF_COOKIE_NAME = "XSRF-TOKEN"
        private const val COOKIE_ACCEPTED_COOKIE_NAME = "cookie-accepted"

        private const val ACCESS_TOKEN_SEGMENT_SEPARATOR = "."
        private const val ACCESS_TOKEN_JTI_FIELD_NAME = "jti"
        private const val ACCESS_TOKEN_PAYLOAD_SEGMENT_POSITION = 1

        private const val NO_FLAGS = 0

        /**
         * The dot is escaped because a bare dot in a Regex matches any character.
         */
        private val accessTokenSegmentDelimiter = Regex("\\$ACCESS_TOKEN_SEGMENT_SEPARATOR")
    }

    private fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    fun setAuthCookies(
        userAgent: String,
        accessToken: String,
        targetCookieUrl: String,
        languageCookieUrl: String,
        localeLanguage: String = Locale.getDefault().language
    ) {
        // Clearing first drops cookies from an earlier session, including ones this method does
        // not set again.
        clearCookies()
        val sameSiteCookieAttributeValue = buildSameSiteAttribute(userAgent = userAgent)
        // This throws before any cookie is set if the token has fewer than two dot-separated
        // segments or its payload is not decodable JSON.
        val xsrfCookieEntry =
            getXsrfAccessTokenCookie(rawAccessToken = accessToken, sameSiteCookieAttributeValue)
        val languageCookieEntry =
            buildLanguageCookie(localeLanguage, sameSiteCookieAttributeValue)
        val mobileAppVersionCookieEntry = String.format(
            "$MOBILE_APP_VERSION_COOKIE_NAME=%s; Secure; %s",
            appVersionProvider.getVersion(),
            sameSiteCookieAttributeValue
        )
        val accessTokenCookieEntry = String.format(
            "$CLIENT_ACCESS_TOKEN_COOKIE_NAME=%s; Secure; %s",
            accessToken,
            sameSiteCookieAttributeValue
        )

        cookieManager.setCookie(targetCookieUrl, mobileAppVersionCookieEntry)
        cookieManager.setCookie(targetCookieUrl, accessTokenCookieEntry)
        cookieManager.setCookie(targetCookieUrl, xsrfCookieEntry)
        cookieManager.setCookie(languageCookieUrl, languageCookieEntry)
        // The accepted flag is written last, after the auth cookies.
        setCookieAccepted(userAgent, targetCookieUrl)
    }

    @Suppress("MagicNumber")
    private fun buildLanguageCookie(
        deviceLanguage: String,
        sameSiteCookieAttributeValue: String
    ): String {
        // Only these codes differ from the site's codes; others pass unchanged. Example: cs gives
        // lang=cz; Secure; SameSite=None;, and bg falls back to en.
        val languageCode = when (deviceLanguage) {
            "bg" -> "en"
            "cs" -> "cz"
            "el" -> "gr"
            "zh" -> "cn"
            else -> deviceLanguage
        }
        return String.format(
            "$DEVICE_LANGUAGE_COOKIE_NAME=%s; Secure; %s",
            languageCode,
            sameSiteCookieAttributeValue
        )
    }

    private fun buildSameSiteAttribute(userAgent: String): String {
        // Chrome 51 to 66 user agents get no SameSite attribute
        val sameSiteCookieAttributeValue =
            if (Regex(CHROME_WEIRD_VERSNS).containsMatchIn(userAgent)) {
                ""
            } else {
                "SameSite=None;"
            }
        return sameSiteCookieAttributeValue
    }

    private fun getXsrfAccessTokenCookie(
        rawAccessToken: String?,
        sameSiteCookieAttributeValue: String
    ): String? {
        // A null token gives no entry.
        if (rawAccessToken == null) {
            return null
        }
        // The payload is the second dot-separated segment of the token
        val decodedToken = if (osVersionHelper.isAtLeast(Build.VERSION_CODES.O)) {
            val base64 = java.util.Base64.getUrlDecoder()
            base64.decode(
                rawAccessToken.split(accessTokenSegmentDelimiter)[ACCESS_TOKEN_PAYLOAD_SEGMENT_POSITION]
            )

        } else {
            Base64.decode(
                rawAccessToken.split(accessTokenSegmentDelimiter)[ACCESS_TOKEN_PAYLOAD_SEGMENT_POSITION],
                Base64.URL_SAFE
            )
        }
        val decodedString = String(decodedToken, charset = Charsets.UTF_8)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val accessTokensMap = gson.fromJson<Map<String, Any>>(decodedString, type)
        // Example: a payload of {"jti":"abc"} gives XSRF-TOKEN=abc; Secure; SameSite=None;.
        val xsrfCookieEntry = String.format(
            "$XSRF_COOKIE_NAME=%s; Secure; %s",
            accessTokensMap[ACCESS_TOKEN_JTI_FIELD_NAME],
            sameSiteCookieAttributeValue
        )
        return xsrfCookieEntry
    }

    /**
     * Public, so the flag can be set alone; unlike setAuthCookies it leaves existing cookies in
     * place.
     */
    fun setCookieAccepted(userAgent: String, targetCookieUrl: String) {
        val sameSiteCookieAttributeValue = buildSameSiteAttribute(userAgent = userAgent)

        val cookieAcceptedEntry = String.format(
            "$COOKIE_ACCEPTED_COOKIE_NAME=$COOKIE_ACCEPTED; Secure; %s",
            sameSiteCookieAttributeValue
        )
        cookieManager.setCookie(targetCookieUrl, cookieAcceptedEntry)
    }
}
