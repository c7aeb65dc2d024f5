/*
 * Drives a WebView money-transfer screen: it checks for an access token and connectivity, routes
 * the start request to the amount page, transaction details or history list, and builds the
 * cookies the view needs to load the page. The XSRF cookie is built from the access token's
 * payload and the language cookie from the device locale, and both carry the SameSite value
 * resolved from the user agent. KYC status is fetched in a coroutine, either directly or when page
 * script calls startKyc. The two companion request codes let onActivityResult tell which KYC
 * screen returned. View changes go through applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.webview

import android.app.Activity
import android.os.Build
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.AppVersionProvider
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.OsVersionHelper
import com.fenretia.wallet.shared.utils.StringUtils
import cookies.MoneyTransferCookiesBrowsersBlacklistResolver
import kyc.KycSharedApi
import kycresult.KycRequestType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransferkyc.MoneyTransferKycHelper
import app.auth3.ModelProvider as PresenterFacade
import safebrowsing.WebViewSafeBrowsingAndroidHelper
import session.SessionStorage
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale

class MoneyTransferPresenter(
    presenterFacade: PresenterFacade,
    private val kycSharedApi: KycSharedApi,
    private val sessionStorage: SessionStorage,
    private val connectivityInfoProvider: ConnectivityInfoProvider,
    private val tokenProvider: TokenProvider,
    private val gson: Gson,
    private val moneyTransferCookiesBrowsersBlacklistResolver: MoneyTransferCookiesBrowsersBlacklistResolver,
    private val appVersionProvider: AppVersionProvider,
    private val osVersionAndroidHelper: OsVersionHelper,
    private val moneyTransferKycHelper: MoneyTransferKycHelper,
    private val moneyTransferAmountPageQueryParamsMapper: MoneyTransferAmountPageQueryParamsMapper,
    private val webViewSafeBrowsingAndroidHelper: WebViewSafeBrowsingAndroidHelper
) : BasePresenter<MoneyTransferView>(presenterFacade),
    MoneyTransferPresenterContract {

    /**
     * Without a token, the loading-failed state is shown and no page opens. Otherwise the content
     * state is shown first and the starting point then picks the page; any other starting point
     * opens nothing.
     */
    override fun start(startingPoint: StartingPoint, params: MoneyTransferData?) {
        if (tokenProvider.token == null) {
            applyOnView { showLoadingFailed() }
            return
        }

        applyOnView { showContentState() }

        when (startingPoint) {
            StartingPoint.CALCULATOR -> {
                // Null params give an empty query map, so the amount page opens with no query
                // values from the caller.
                val queryParams = params?.let(moneyTransferAmountPageQueryParamsMapper::toQueryParams) ?: emptyMap()
                applyOnView { showAmountPage(queryParams) }
            }
            StartingPoint.TRANSACTION_HISTORY_DETAILS -> applyOnView { openTransactionDetails() }
            StartingPoint.TRANSACTION_HISTORY_LIST -> applyOnView { openTransactionList() }
            else -> Unit
        }
    }

    override fun checkConnectivity() {
        if (!connectivityInfoProvider.isConnected()) {
            applyOnView { showNoConnectivity() }
        }
    }

    override fun showLoading() = applyOnView { showLoading() }

    override fun onScreenReady() = applyOnView { showScreen() }


    /**
     * Transaction history opens only for the history-list starting point; any other starting point
     * ignores the request.
     */
    override fun onTransactionHistoryRequested(startingPoint: StartingPoint) {
        if (StartingPoint.TRANSACTION_HISTORY_LIST == startingPoint) {
            applyOnView { openTransactionHistory() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == KYC_START_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            applyOnView { onActivityCancelled() }
        }
        // For the result code, the cached session status decides the outcome. An eligible,
        // non-null status rebuilds the result with a session flag of true and shows it again under
        // the same code, and an ineligible status closes the flow. An eligible but null status
        // shows nothing.
        if (requestCode == kyc_result_request_code && resultCode == Activity.RESULT_OK) {
            val kycStatus = sessionStorage.kycStatus

            if (moneyTransferKycHelper.isKycEligible(kycStatus)) {
                val requestType = KycRequestType.getValueIfKycRequestTypeExists(kycStatus?.kycType)
                if (kycStatus != null) {
                    val result = moneyTransferKycHelper.buildKycResult(requestType, kycStatus, true)
                    applyOnView { showKycResult(result, kyc_result_request_code) }
                }
            } else {
                applyOnView { onActivityCancelled() }
            }
        }
    }

    /**
     * The screen is shown first, then loading is shown, the status is fetched and the result is
     * built inside a coroutine. With a non-empty session token the result is shown as final under
     * code 50; otherwise it is shown as pending under code 40, so onActivityResult later knows
     * which path returned.
     */
    fun requestKycStatus() {
        applyOnView { showScreen() }

        launchCoroutine {
            // The loading state is shown while the fetch runs.
            applyOnView { showLoading() }
            val kycStatus = kycSharedApi.fetchKycStatus()

            val hasSession = StringUtils.isNotEmpty(sessionStorage.sessionToken)
            val requestType = KycRequestType.getValueIfKycRequestTypeExists(kycStatus.kycType)
            val result = moneyTransferKycHelper.buildKycResult(requestType, kycStatus, hasSession)

            if (StringUtils.isNotEmpty(sessionStorage.sessionToken)) {
                applyOnView { showKycResult(result, kyc_result_request_code) }
            } else {
                applyOnView { showKycResultPending(result, KYC_START_REQUEST_CODE) }
            }
        }
    }

    /**
     * Called from the page's script. It fetches status when the event array has any entry or when
     * no status is cached yet, so an empty array with a cached status does nothing.
     */
    @JavascriptInterface
    fun startKyc(kycStatusEvent: Array<String>) {
        if (kycStatusEvent.isNotEmpty() || sessionStorage.kycStatus == null) {
            requestKycStatus()
        }
    }

    /**
     * The raw token, both cookies, the resolved SameSite value and the app version are all handed
     * to the view in a single call.
     */
    override fun loadPage(userAgent: String) {
        val sameSiteCookieAttributeValue =
            moneyTransferCookiesBrowsersBlacklistResolver.resolveSameSiteCookieAttribute(userAgent)
        val accessToken = tokenProvider.token
        val xsrfTokenCookie = getXsrfAccessTokenCookie(accessToken, sameSiteCookieAttributeValue)
        val languageCookie = buildLanguageCookie(Locale.getDefault().language, sameSiteCookieAttributeValue)

        applyOnView {
            loadMoneyTransferPage(
                accessToken,
                xsrfTokenCookie,
                languageCookie,
                sameSiteCookieAttributeValue,
                appVersionProvider.getAppVersion()
            )
        }
    }

    // Builds the XSRF cookie from the "jti" claim of the access token's payload
    private fun getXsrfAccessTokenCookie(rawAccessToken: String?, sameSiteCookieAttributeValue: String?): String? {
        // A null token yields a null cookie. Otherwise the token must have at least two
        // dot-separated parts, and the second part is decoded from URL-safe Base64 and parsed as a
        // JSON map.
        rawAccessToken?.let { accessToken ->
            val encodedPayload = accessToken.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64
            // with the URL_SAFE flag.
            val decodedPayload = if (osVersionAndroidHelper.isAtLeast(Build.VERSION_CODES.O)) {
                Base64.getUrlDecoder().decode(encodedPayload)
            } else {
                android.util.Base64.decode(encodedPayload, android.util.Base64.URL_SAFE)
            }
            val accessTokensMap: Map<String, Any?> = gson.fromJson(
                String(decodedPayload, StandardCharsets.UTF_8),
                object : TypeToken<Map<String, Any?>?>() {}.type
            )
            // For example, a jti of abc and a SameSite value v give "XSRF-TOKEN=abc; Secure; v".
            return "XSRF-TOKEN=%s; Secure; %s".format(accessTokensMap["jti"], sameSiteCookieAttributeValue)
        }
        return null
    }

    /**
     * Four device language codes are replaced and all others pass through unchanged, so a device
     * set to zh with SameSite value v gives "lang=cn; Secure; v".
     */
    private fun buildLanguageCookie(deviceLanguage: String, sameSiteCookieAttributeValue: String): String {
        val language = when (deviceLanguage) {
            "zh" -> "cn"
            "el" -> "gr"
            "cs" -> "cz"
            "bg" -> "en"
            else -> deviceLanguage
        }

        return "lang=%s; Secure; %s".format(language, sameSiteCookieAttributeValue)
    }

    /**
     * The two request codes separate the pending-KYC screen from the final-result screen when
     * results come back.
     */
    companion object {
        private const val kyc_result_request_code = 50
        private const val KYC_START_REQUEST_CODE = 40
    }
}
