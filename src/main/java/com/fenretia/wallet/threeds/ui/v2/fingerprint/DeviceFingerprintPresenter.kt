/*
 * Runs device fingerprinting inside a web view. init asks the view to load the current
 * environment's index HTML page; startFingerprint then fills a script template with the API key,
 * environment name, account id and card BIN and has the view evaluate it. The script's callback
 * returns an id and a JSON error string to onFingerprintResult, which maps them and sends either
 * the id or an error to the view. Both steps read ThreeDsConfig at call time.
 */
package com.fenretia.wallet.threeds.ui.v2.fingerprint

import com.fenretia.wallet.base.ui.BasePresenter
import config.ThreeDsConfig
import contract.DeviceFingerprintContract
import contract.DeviceFingerprintView
import app.auth3.ModelProvider as PresenterFacade
import mapper.DeviceFingerprintResultMapper
import model.DeviceFingerprintResult

internal class DeviceFingerprintPresenter(
    presenterFacade: PresenterFacade,
    private val resultMapper: DeviceFingerprintResultMapper,
) : BasePresenter<DeviceFingerprintView>(presenterFacade),
    DeviceFingerprintContract {

    companion object {
        // Starts device fingerprinting in the web view and reports back through kotlinCallback
        private const val FINGERPRINT_SCRIPT = """
        fenretia.threedsecure.start('%s',{ 
            environment:'%s',  
            accountId: '%s',
            card: { 
                cardBin:'%s' 
            } 
        }, function (deviceFingerprintingId, error) { 
            kotlinCallback.handleResult(deviceFingerprintingId, JSON.stringify(error)) 
        })
        """
    }

    private fun sendIndexHtmlPath(path: String) {
        applyOnView {
            loadIndexHtml(path)
        }
    }

    /**
     * On success the raw deviceFingerprint string, not a mapped value, is passed to the view.
     */
    override fun onFingerprintResult(deviceFingerprint: String, errorJsonPayload: String) {
        when (val result = resultMapper.map(deviceFingerprint, errorJsonPayload)) {
            is DeviceFingerprintResult.Success -> {
                applyOnView {
                    onSuccess(deviceFingerprint)
                }
            }
            is DeviceFingerprintResult.Error -> {
                // Errors go both to errorEvents, with the message only, and to the view, with the
                // code and message.
                errorEvents().send(IllegalArgumentException(result.error.message))
                applyOnView {
                    val message = "ThreeDsError code: ${result.error.code} detailedMessage${result.error.message}"
                    showError(Throwable(message))
                }
            }
            is DeviceFingerprintResult.Failure -> {
                applyOnView {
                    showError(result.throwable)
                }
            }
        }
    }

    override fun init() {
        sendIndexHtmlPath(ThreeDsConfig.currentEnvironment().indexHtmlPath)
    }

    override fun startFingerprint(
        apiKey: String,
        accountId: String,
        cardBin: String
    ) {
        applyOnView {
            val fingerprintScript = buildFingerprintScript(
                apiKey,
                accountId,
                cardBin,
                ThreeDsConfig.currentEnvironment().name,
            )
            evaluateScript(fingerprintScript)
        }
    }

    private fun buildFingerprintScript(
        apiKey: String,
        accountId: String,
        cardBin: String,
        environment: String,
    ): String {
        // The argument order matches the template's four slots; trimIndent runs after format to
        // strip the shared indentation and the blank first and last lines.
        return FINGERPRINT_SCRIPT
            .format(apiKey, environment, accountId, cardBin)
            .trimIndent()
    }
}
