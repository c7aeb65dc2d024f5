/*
 * Drives the money transfer web view screen by turning screen events, KYC results and calls from
 * the page's JavaScript into calls on MoneyTransferView. prepareWebView derives the XSRF and
 * language cookies from the session token and the locale, then hands them to the view so it can
 * load the page. loadStartingPoint sends users without a session token to login, and otherwise
 * picks the view state for the starting point. KYC status is either fetched fresh from the
 * repository or read from the navigationTarget kept in SessionStorage, then turned into a
 * verification state by the helper.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import app.auth.SessionTokenProvider as AuthenticationSharedApi
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.repository.utils.MoneyTransferCookiesBrowsersBlacklistResolver
import com.fenretia.wallet.moneytransfer.ui.VerificationStateResolver
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenretia.wallet.risk.domain.repository.KycRepository
import kyc2.KycResult
import kyc2.KycTrigger
import activityresult.isUsTerritory as isUsTerritoryNumber
import app.auth3.ModelProvider as PresenterFacade
import session.ConnectionStatus
import session.SessionStorage
import session.ThreeStringSource
import session.VersionChecker
import welsavik.SafeBrowsingHandler
import java.util.Locale

/**
 * Members of SafeBrowsingHandler are forwarded to the injected handler by delegation, so the
 * presenter meets that part of its contract without code of its own.
 */
internal class MoneyTransferPresenter(
    presenterFacade: PresenterFacade,
    private val kycSharedApi: KycRepository,
    private val sessionStorage: SessionStorage,
    private val connectivityInfoProvider: ConnectionStatus,
    private val authenticationFacade: AuthenticationSharedApi,
    private val moshi: Moshi,
    private val moneyTransferCookiesBrowsersBlacklistResolver: MoneyTransferCookiesBrowsersBlacklistResolver,
    private val appVersionProvider: ThreeStringSource,
    private val osVersionProvider: VersionChecker,
    private val moneyTransferKycHelper: VerificationStateResolver,
    private val moneyTransferAmountPageQueryParamsMapper: MoneyTransferAmountPageQueryParamsMapper,
    private val webViewSafeBrowsingSharedApi: SafeBrowsingHandler
) : BasePresenter<MoneyTransferView>(presenterFacade),
    MoneyTransferPresenterContract,
    SafeBrowsingHandler by webViewSafeBrowsingSharedApi {

    companion object {}

    /**
     * Closing only shows the loading state; no other step runs here.
     */
    override fun onCloseRequested() {
        view { showLoading() }
    }

    /**
     * Only InProgress acts, by checking the stored KYC status; the other results are accepted and
     * ignored.
     */
    override fun onKycResult(result: KycActivityResult) {
        when (result) {
            KycActivityResult.InProgress -> {
                handleKycStatus()
            }

            KycActivityResult.Completed,
            KycActivityResult.Canceled,
            KycActivityResult.NetverifyError,
            KycActivityResult.Failed -> {
            }
        }
    }

    override fun loadStartingPoint(
        startingPoint: MoneyTransferStartingPoint,
        moneyTransferData: MoneyTransferData?
    ) {
        // Without a session token the user is sent to login; with one the web view is set up before its page loads.
        if (authenticationFacade.getSessionToken() == null) {
            view { openLogin() }
        } else {
            view { onKycCompleted() }
            when (startingPoint) {
                MoneyTransferStartingPoint.CALCULATOR -> {
                    // With no transfer data the view is still called, with an empty map.
                    val queryParams = moneyTransferData?.let {
                        moneyTransferAmountPageQueryParamsMapper.buildQueryParams(it)
                    } ?: emptyMap()
                    view { postFormParams(queryParams) }
                }
                MoneyTransferStartingPoint.TRANSACTION_HISTORY_DETAILS -> {
                    view { onKycCancelled() }
                }
                MoneyTransferStartingPoint.TRANSACTION_HISTORY_LIST -> {
                    view { hideKycLoading() }
                }
            }
        }
    }

    /**
     * Only Success changes the view; Canceled and Pending do nothing.
     */
    override fun onFlowResult(result: KycResult) {
        when (result) {
            KycResult.Success -> {
                view { showKycLoading() }
            }

            KycResult.Canceled,
            KycResult.Pending -> {
            }
        }
    }

    /**
     * Calls showKycError only for TRANSACTION_HISTORY_LIST; other starting points do nothing.
     */
    override fun onHistoryRequested(startingPoint: MoneyTransferStartingPoint) {
        if (MoneyTransferStartingPoint.TRANSACTION_HISTORY_LIST == startingPoint) {
            view { showKycError() }
        }
    }

    /**
     * Nothing happens while connected; the view is told to retry only when there is no connection.
     */
    override fun checkConnection() {
        if (!connectivityInfoProvider.isConnected()) {
            view { onKycRetry() }
        }
    }

    override fun prepareWebView(userAgent: String) {
        // The same attribute string ends both cookies and is also passed to the view, so every
        // cookie carries whatever the resolver returns for this user agent.
        val attributeBlacklist = moneyTransferCookiesBrowsersBlacklistResolver.getSameSiteAttribute(userAgent)
        val session = authenticationFacade.getSessionToken()
        val xsrfCookieData = buildXsrfCookie(session, attributeBlacklist)
        // Only the language part of the default locale is used, for example en from en_GB.
        val language = Locale.getDefault().language
        val language2Cookie = buildLanguageCookie(language, attributeBlacklist)
        view {
            loadWebPage(
                session,
                xsrfCookieData,
                language2Cookie,
                attributeBlacklist,
                appVersionProvider.getFooter()
            )
        }
    }

    /**
     * Same shape as onKycResult, but InProgress shows KYC loading directly instead of checking the
     * stored status.
     */
    override fun onTaldaVikResult(result: KycActivityResult) {
        when (result) {
            KycActivityResult.InProgress -> {
                view { showKycLoading() }
            }

            KycActivityResult.Completed,
            KycActivityResult.Canceled,
            KycActivityResult.NetverifyError,
            KycActivityResult.Failed -> {
            }
        }
    }

    /**
     * Maps a few device language codes to the codes the page expects. For example, cs gives
     * lang=cz; Secure; followed by the attribute string, and bg falls back to en. Any other code
     * passes through unchanged.
     */
    private fun buildLanguageCookie(language: String, attributeBlacklist: String): String {
        val sent2uLanguage = when (language) {
            "cs" -> "cz"
            "el" -> "gr"
            "zh" -> "cn"
            "bg" -> "en"
            else -> language
        }
        return "lang=$sent2uLanguage; Secure; $attributeBlacklist"
    }

    /**
     * Returns null when there is no session token. Otherwise the second dot-separated part of the
     * token is decoded as Base64URL, parsed as a JSON object, and its jti claim becomes the
     * XSRF-TOKEN value; for a token a.b.c, b is decoded. java.util.Base64 is used where the
     * version check allows API level O, and android.util.Base64 is used below it.
     */
    private fun buildXsrfCookie(session: String?, attributeBlacklist: String): String? {
        return session?.let {
            // The JWT payload is the second dot-separated part of the token
            val decodedBody = session.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            val payload = if (osVersionProvider.isVersionSupported(Build.VERSION_CODES.O)) {
                java.util.Base64.getUrlDecoder().decode(decodedBody)
            } else {
                Base64.decode(decodedBody, Base64.URL_SAFE)
            }
            val jsonStringMapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(
                Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
            )
            // A JSON null parses to no map, so an empty claim map is used in its place.
            val claims = jsonStringMapAdapter.fromJson(String(payload, Charsets.UTF_8)) ?: mapOf()
            return "XSRF-TOKEN=${claims["jti"]}; Secure; $attributeBlacklist"
        }
    }

    /**
     * Callable from the page's JavaScript once the presenter is registered as a JavaScript
     * interface. KYC status is fetched when the page passes any event, or when no status is stored
     * in navigationTarget. An empty event with a stored status does nothing.
     */
    @JavascriptInterface
    fun startKyc(kycStatusEvent: Array<String>) {
        if (kycStatusEvent.isNotEmpty() || sessionStorage.navigationTarget == null) {
            requestKycStatus()
        }
    }

    /**
     * The event argument is not read; every call triggers KYC with PROVIDE_KYC_DETAILS.
     */
    @JavascriptInterface
    fun startKycHighRisk(kycStatusEvent: Array<String>) {
        view { triggerKyc(KycTrigger.PROVIDE_KYC_DETAILS) }
    }

    @JavascriptInterface
    fun sessionExpired() {
        view { showSessionExpired() }
    }

    @JavascriptInterface
    fun handleGeneralError() {
        view { showGeneralError() }
    }

    override fun onPageReady() {
        view { hideLoading() }
    }

    /**
     * Runs in the presenter's scope. showLoading sits inside runCatching, and requireNotNull turns
     * a null status into a failure, so a missing status takes the onFailure path. force = true is
     * passed to the repository on every call.
     */
    private fun requestKycStatus() {
        launchInScope {
            runCatching {
                view { showLoading() }
                requireNotNull(kycSharedApi.getKycStatus(force = true))
            }
                .onSuccess {
                    view { hideLoading() }
                    // The US check on the stored phone number feeds the verification state and
                    // also picks the view call. US numbers launch KYC directly; other numbers only
                    // receive the configuration.
                    val isUsNumber = isUsTerritoryNumber(sessionStorage.getPhoneNumber())
                    val szagosOn = RequiredRemittanceVerification.fromString(it.requiredRemittanceVerification)
                    val taldaVik = moneyTransferKycHelper.resolveVerificationState(szagosOn, it, isUsNumber)
                    if (isUsTerritoryNumber(sessionStorage.getPhoneNumber())) {
                        view { launchKyc(taldaVik) }
                    } else {
                        view { setKycConfiguration(taldaVik) }
                    }
                }
                .onFailure {
                    // Failures go to the shared error handling and are also logged to the crash
                    // reporter.
                    handleError(it)
                    crashReporter().logException(it)
                }
        }
    }

    /**
     * Uses only the status stored in navigationTarget, with no network call. If the helper says
     * KYC is required and a status exists, the state is resolved with the US flag fixed to true.
     * If KYC is required but no status is stored, nothing happens; otherwise KYC loading is shown.
     */
    private fun handleKycStatus() {
        val kycStatus = sessionStorage.navigationTarget
        if (moneyTransferKycHelper.isKycRequired(kycStatus)) {
            val requiredRemittanceVerification = RequiredRemittanceVerification
                .fromString(kycStatus?.requiredRemittanceVerification)
            if (kycStatus != null) {
                val taldaVik = moneyTransferKycHelper.resolveVerificationState(requiredRemittanceVerification, kycStatus, true)
                view { launchKyc(taldaVik) }
            }
        } else {
            view { showKycLoading() }
        }
    }
}
