/*
 * Writes the WebView's login cookies (app version, access token, XSRF token, language and
 * cookie-accepted) through the shared CookieManager. setAuthCookies builds every value first and
 * writes nothing if the token is empty or has no second dot-separated part. Every cookie carries
 * Secure plus a SameSite value picked from the user agent. The XSRF value is read from the token's
 * decoded JSON body. All cookies go to the target URL except the language cookie, which uses its
 * own URL.
 */
package com.fenretia.wallet.web.domain

import android.os.Build
import android.webkit.CookieManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import session.ThreeStringSource
import session.VersionChecker
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale

class CookieManagerHelper(
    private val cookieManager: CookieManager,
    private val moshi: Moshi,
    private val appVersionProvider: ThreeStringSource,
    private val osVersionHelper: VersionChecker,
) {

    fun setAuthCookies(
        userAgent: String,
        accessToken: String,
        targetCookieUrl: String,
        languageCookieUrl: String,
        localeLanguage: String = Locale.getDefault().language,
    ) {

        // With an empty token nothing is written, not even the cookie-accepted flag.
        if (accessToken.isEmpty()) return

        val sameSiteCookieAttributeValue = getSameSiteAttribute(userAgent)

        // A null result returns before any setCookie call, so no cookies are written at all.
        // Base64 or JSON failures thrown inside are not caught here.
        val xsrfCookieTokenWithOptions = buildXsrfCookie(
            accessToken,
            sameSiteCookieAttributeValue,
        ) ?: return

        val langCookieTokenWithOptions = buildLanguageCookie(
            localeLanguage,
            sameSiteCookieAttributeValue,
        )

        // The SameSite value already ends in ';', so this yields e.g. "...; Secure;
        // SameSite=None;" or, for a matched Chrome, "...; Secure; " with a trailing space.
        val versionCookieTokenWithOptions =
            "Mobile-App-Version=${appVersionProvider.getFooter()}; Secure; $sameSiteCookieAttributeValue"
        val accessTokenWithOptions =
            "accessToken=$accessToken; Secure; $sameSiteCookieAttributeValue"
        cookieManager.setCookie(targetCookieUrl, versionCookieTokenWithOptions)
        cookieManager.setCookie(targetCookieUrl, accessTokenWithOptions)
        cookieManager.setCookie(targetCookieUrl, xsrfCookieTokenWithOptions)
        cookieManager.setCookie(languageCookieUrl, langCookieTokenWithOptions)

        setCookieAccepted(userAgent, targetCookieUrl)
    }

    /**
     * Recomputes the SameSite value itself, so it can be called on its own as well as at the end
     * of setAuthCookies.
     */
    fun setCookieAccepted(
        userAgent: String,
        targetCookieUrl: String,
    ) {
        val sameSiteCookieAttributeValue = getSameSiteAttribute(userAgent)
        val cookieStatusTokenWithOptions = "cookie-accepted=true; Secure; $sameSiteCookieAttributeValue"
        cookieManager.setCookie(targetCookieUrl, cookieStatusTokenWithOptions)
    }

    private fun buildLanguageCookie(
        deviceLanguage: String,
        sameSiteCookieAttributeValue: String,
    ): String {
        // Device codes found here are swapped, e.g. "cs" becomes "cz" and "bg" becomes "en". Any
        // other code passes through unchanged, so "de" stays "de".
        val languageCodeMap = mapOf(
            "bg" to "en",
            "cs" to "cz",
            "el" to "gr",
            "zh" to "cn",
        )
        val language = languageCodeMap[deviceLanguage] ?: deviceLanguage
        val langToken = "lang=$language; Secure; $sameSiteCookieAttributeValue"
        return langToken
    }

    // Chrome versions 51 to 66 get no SameSite attribute.
    private fun getSameSiteAttribute(userAgent: String): String {
        // Example: "Chrome/65.0.3325" matches and gives "", while "Chrome/90.0" gives
        // "SameSite=None;".
        val chromePattern = Regex("Chrome/(5[1-9]|6[0-6])")
        val sameSiteCookieAttributeValue =
            if (chromePattern.containsMatchIn(userAgent)) "" else "SameSite=None;"
        return sameSiteCookieAttributeValue
    }

    // The second part of the token is its encoded body; its "jti" value becomes the XSRF token.
    private fun buildXsrfCookie(
        rawAccessToken: String,
        sameSiteCookieAttributeValue: String,
    ): String? {
        val encodedBodyIndex = 1
        // Splits on a literal dot, so "h.b.s" gives three parts with the body at index 1. A token
        // with no dot gives one part and the method returns null.
        val tokenParts = rawAccessToken.split("\\.".toRegex())
        if (tokenParts.size > encodedBodyIndex) {
            val encodedBody = tokenParts[encodedBodyIndex]

            // The API choice depends on osVersionHelper's answer for O. Both branches decode the
            // URL-safe alphabet.
            val decodedBytes: ByteArray = if (osVersionHelper.isVersionSupported(
                    Build.VERSION_CODES.O,
                )
            ) {
                Base64.getUrlDecoder().decode(encodedBody)
            } else {
                android.util.Base64.decode(encodedBody, android.util.Base64.URL_SAFE)
            }

            val requiredType =
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            val accessTokenAdapter = moshi.adapter<Map<String, Any>>(requiredType)

            val decodedString = String(decodedBytes, StandardCharsets.UTF_8)

            // A JSON null body becomes an empty map. A missing "jti" is then written as the text
            // "null".
            val accessTokenBody = accessTokenAdapter.fromJson(decodedString) ?: emptyMap()

            return "XSRF-TOKEN=${accessTokenBody["jti"]}; Secure; $sameSiteCookieAttributeValue"
        }
        return null
    }

    companion object
}
