/*
 * Hosts the WebView that produces a device fingerprint and passes results to threeDsEventListener.
 * newInstance stores apiKey, accountId and cardBin as arguments. loadUrl sets up the WebView, and
 * its page-finished hook hands those arguments to presenter.startThreeDs. The page answers through
 * the kotlinCallback bridge into the presenter, while showDeviceFingerprint and showError forward
 * outcomes to the listener.
 */
package com.fenretia.wallet.threeds.ui.v2.fingerprint

import activityresult.configure
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import annotations.MethodMarker
import com.fenretia.wallet.threeds.databinding.FragmentDeviceFingerprintBinding
import threeds.ui.hilt.HiltDeviceFingerprintFragment
import threeds.ui.hilt.ThreeDsContract
import threeds.ui.hilt.ThreeDsViewBase as ThreeDsView
import threeds.DeviceFingerprintInput

internal class DeviceFingerprintFragment : HiltDeviceFingerprintFragment<ThreeDsView, ThreeDsContract, FragmentDeviceFingerprintBinding>(), ThreeDsView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceFingerprintBinding =
        FragmentDeviceFingerprintBinding::inflate
    override val presenterClass: Class<ThreeDsContract> = ThreeDsContract::class.java
    /**
     * Each getter reads from arguments on every access; a missing bundle or key yields an empty
     * string rather than null.
     */
    private val apiKey: String
        get() = arguments?.getString("EXTRA_API_KEY").orEmpty()
    private val accountId: String
        get() = arguments?.getString("EXTRA_ACCOUNT_ID").orEmpty()
    private val cardBin: String
        get() = arguments?.getString("EXTRA_CARD_BIN").orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
    }

    override fun showError(throwable: Throwable) {
        threeDsEventListener.onError(throwable)
    }

    override fun loadUrl(url: String) {
        viewBinding.webView.apply {
            configure()
            webViewClient = object : WebViewClient() {
                // This fires for every page that finishes loading in this WebView, so each
                // finished navigation calls startThreeDs again.
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    presenter.startThreeDs(apiKey, accountId, cardBin)
                }
            }
            // The bridge is registered before loadUrl so that JS in the next loaded page can reach
            // handleResult through the name kotlinCallback.
            addJavascriptInterface(KotlinCallbackBridge(), "kotlinCallback")
            loadUrl(url)
        }
    }

    override fun evaluateScript(script: String) {
        // The null callback discards whatever value the script returns.
        viewBinding.webView.evaluateJavascript(script, null)
    }

    override fun showDeviceFingerprint(deviceFingerprint: String) {
        threeDsEventListener.onFingerprintCompleted(deviceFingerprint)
    }

    private inner class KotlinCallbackBridge {

        @JavascriptInterface
        fun handleResult(deviceFingerprint: String, errorJsonPayload: String) {
            presenter.showFingerprintError(deviceFingerprint, errorJsonPayload)
        }
    }

    companion object {

        @MethodMarker
        fun newInstance(input: DeviceFingerprintInput): DeviceFingerprintFragment =
            DeviceFingerprintFragment().apply {
                // These keys must match the ones the getters read, or the getters return empty
                // strings.
                arguments = bundleOf(
                    "EXTRA_API_KEY" to input.apiKey,
                    "EXTRA_ACCOUNT_ID" to input.accountId,
                    "EXTRA_CARD_BIN" to input.cardBin
                )
            }
    }
}
