/*
 * Runs the fingerprint flow for ThreeDsFingerprintView along one of two paths chosen by remote
 * config. On the native path, the helper's fingerprint provider runs inside launch, and a
 * fingerprint or an error goes straight to the view. On the WebView path, the presenter loads the
 * environment's index page, then builds and injects a start script once the activity reports the
 * page loaded. The page's callback arrives in handleFingerprintResult, where the mapper's outcome
 * is turned into onFingerprintSuccess or a formatted showError.
 */
package com.fenretia.wallet.threeds.ui.start

import app.auth3.ModelProvider as PresenterFacade
import app.fingerprint.DeviceFingerprintResult
import app.threeds.ThreeDsEnvironmentConfig
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.threeds.data.framework.mapper.DeviceFingerprintResultMapper
import com.fenretia.wallet.threeds.domain.repository.ThreeDsRemoteConfig
import threedsecure.ThreeDSecureServiceAndroidHelper

class ThreeDsFingerprintPresenter internal constructor(
    presenterFacade: PresenterFacade,
    private val deviceFingerprintResultMapper: DeviceFingerprintResultMapper,
    private val threeDsRemoteConfig: ThreeDsRemoteConfig,
    private val threeDSecureServiceAndroidHelper: ThreeDSecureServiceAndroidHelper,
) : BasePresenter<ThreeDsFingerprintView>(presenterFacade), ThreeDsFingerprintPresenterContract {

    override fun startAuthentication(apiKey: String, accountId: String, cardBin: String) {
        // The flag is read on every call, so the path is decided per authentication.
        if (threeDsRemoteConfig.isThreeDsWebViewEnabled())
            loadIndexHtml(ThreeDsEnvironmentConfig.paymentEnvironment.indexHtmlPath)
        else
            generateCardinalDeviceFingerprint(apiKey, accountId, cardBin)
    }

    private fun generateCardinalDeviceFingerprint(apiKey: String, accountId: String, cardBin: String) {
        // setup receives the key and account before the provider is fetched inside launch.
        threeDSecureServiceAndroidHelper.setup(apiKey, accountId)
        launch {
            val deviceFingerprint =
                try {
                    // A null fingerprint is turned into an exception so that null and thrown
                    // failures share one catch. A failure with no message shows an empty string.
                    threeDSecureServiceAndroidHelper.getFingerprintIntentProvider().fetchDeviceData(cardBin)
                        ?: throw IllegalStateException("No device fingerprint was returned")
                } catch (e: Throwable) {
                    applyOnView { showError(e.message ?: "") }
                    // This return ends the coroutine, so onFingerprintSuccess is never reached
                    // after an error.
                    return@launch
                }

            applyOnView {
                onFingerprintSuccess(deviceFingerprint)
            }
        }
    }

    override fun handleFingerprintResult(deviceFingerprint: String, errorJsonPayload: String) {
        // Success forwards the raw deviceFingerprint argument. Failure is logged and then shown
        // with its own code. A payload the mapper cannot parse is shown with the fixed code "9014"
        // and the raw payload text.
        when (val result = deviceFingerprintResultMapper.mapFingerprintResult(deviceFingerprint, errorJsonPayload)) {
            is DeviceFingerprintResult.Success -> this.applyOnView { onFingerprintSuccess(deviceFingerprint) }
            is DeviceFingerprintResult.Failure -> {
                // Only the Failure branch reports to analyticsTracker.
                analyticsTracker.logException(IllegalArgumentException(result.error.detailedMessage))
                showErrorOnView(result.error.code, result.error.detailedMessage)
            }
            is DeviceFingerprintResult.MalformedErrorResponse ->
                showErrorOnView("9014",
                    "Could not parse error payload: $errorJsonPayload")
        }
    }

    private fun loadIndexHtml(indexHtmlPath: String) {
        applyOnView { loadUrl(indexHtmlPath) }
    }

    private fun showErrorOnView(code: String, detailedMessage: String) {
        // For example, code "E1" and message "bad" become "ThreeDsError code: E1 detailedMessage:
        // bad", which the activity then returns with RESULT_ERROR.
        applyOnView { showError("ThreeDsError code: $code detailedMessage: $detailedMessage") }
    }

    override fun injectFingerprintScript(apiKey: String, accountId: String, cardBin: String) {
        applyOnView {
            // apiKey, accountId and cardBin come from intent extras and go through escapeForJs
            // because they sit inside single-quoted literals. For example, an accountId of a'b is
            // written as 'a\'b'.
            evaluateScript(
                buildFingerprintScript(
                    apiKey = apiKey,
                    accountId = accountId,
                    cardBin = cardBin,
                    environment = ThreeDsEnvironmentConfig.paymentEnvironment.name
                )
            )
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun escapeForJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * The callback passes the fingerprinting id and JSON.stringify(error) to
     * kotlinCallback.handleResult, so the error arrives in Kotlin as a JSON string for the mapper
     * to parse.
     */
    private fun buildFingerprintScript(
        apiKey: String,
        accountId: String,
        cardBin: String,
        environment: String
    ): String = """
        fenretia.threedsecure.start('${escapeForJs(apiKey)}',{ 
            environment:'$environment',  
            accountId: '${escapeForJs(accountId)}',
            card: { 
                cardBin:'${escapeForJs(cardBin)}' 
            } 
        }, function (deviceFingerprintingId, error) { 
            kotlinCallback.handleResult(deviceFingerprintingId, JSON.stringify(error)) 
        })
        """.trimIndent()
}
