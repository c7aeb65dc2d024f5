/*
 * Drives a ThreeDsViewBase that hosts a web page. init loads the index page for the configured
 * payment environment, startThreeDs then runs a script that calls fenretia.threedsecure.start, and
 * showFingerprintError maps a fingerprint id and an error JSON into either a shown fingerprint or
 * an error. The start call needs the page from init to be loaded first.
 */
package threeds.ui.hilt

import app.auth3.ModelProvider
import app.fingerprint.DeviceFingerprintResult
import app.threeds.ThreeDsEnvironmentConfig
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.threeds.data.framework.mapper.DeviceFingerprintResultMapper

class ThreeDsPresenter internal constructor(
    presenterFacade: ModelProvider,
    private val deviceFingerprintResultMapper: DeviceFingerprintResultMapper
) : BasePresenter<ThreeDsViewBase>(presenterFacade), ThreeDsContract {

    /**
     * startThreeDs needs a loaded page that defines fenretia.threedsecure, so this load comes
     * first.
     */
    override fun init() {
        loadIndexHtml(ThreeDsEnvironmentConfig.paymentEnvironment.indexHtmlPath)
    }

    override fun startThreeDs(apiKey: String, accountId: String, cardBin: String) {
        applyOnView {
            evaluateScript(buildStartScript(apiKey, accountId, cardBin, ThreeDsEnvironmentConfig.paymentEnvironment.name))
        }
    }

    override fun showFingerprintError(deviceFingerprint: String, errorJsonPayload: String) {
        when (val deviceFingerprintResult = deviceFingerprintResultMapper.mapFingerprintResult(deviceFingerprint, errorJsonPayload)) {
            is DeviceFingerprintResult.Success -> applyOnView { showDeviceFingerprint(deviceFingerprint) }
            is DeviceFingerprintResult.Failure -> {
                errorLogger.logException(IllegalArgumentException(deviceFingerprintResult.error.detailedMessage))
                // A Failure is both logged as an IllegalArgumentException and shown with its code
                // and detailed message, while a MalformedErrorResponse is only shown.
                applyOnView { showError(Throwable("ThreeDsError code: ${deviceFingerprintResult.error.code} detailedMessage${deviceFingerprintResult.error.detailedMessage}")) }
            }
            is DeviceFingerprintResult.MalformedErrorResponse -> applyOnView { showError(deviceFingerprintResult.throwable) }
        }
    }

    private fun loadIndexHtml(indexHtmlPath: String) {
        applyOnView { loadUrl(indexHtmlPath) }
    }

    /**
     * Builds the start call from the key, account id, environment name and card BIN; the callback
     * turns the error into text with JSON.stringify, so both results reach
     * kotlinCallback.handleResult as strings.
     */
    private fun buildStartScript(apiKey: String, accountId: String, cardBin: String, environment: String) = """
        fenretia.threedsecure.start('$apiKey',{ 
            environment:'$environment',  
            accountId: '$accountId',
            card: { 
                cardBin:'$cardBin' 
            } 
        }, function (deviceFingerprintingId, error) { 
            kotlinCallback.handleResult(deviceFingerprintingId, JSON.stringify(error)) 
        })
        """.trimIndent()
}
