/*
 * Loads the fingerprint page in a WebView. Once the page finishes loading, it runs a script that
 * starts the 3-D Secure fingerprint call and reports back through a JsResultBridge registered as
 * kotlinCallback. The client and the bridge are both set before loadUrl, so they exist by the time
 * the page completes.
 */
package app.threedsecure

import activityresult.configure
import android.webkit.WebView
import android.webkit.WebViewClient
import app.threeds.ThreeDsEnvironmentConfig

internal fun WebView.loadFingerprintPage(apiKey: String, accountId: String, cardBin: String, callback: (String, String) -> Unit) {
    configure()
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The script is evaluated again on every onPageFinished, with the environment name
            // taken from the shared config.
            evaluateJavascript(buildScript(apiKey, accountId, cardBin, ThreeDsEnvironmentConfig.paymentEnvironment.name), null)
        }
    }
    addJavascriptInterface(JsResultBridge(callback), "kotlinCallback")
    loadUrl(ThreeDsEnvironmentConfig.paymentEnvironment.indexHtmlPath)
}

/**
 * apiKey, accountId and cardBin are escaped before interpolation, and the JS error object reaches
 * Kotlin as its JSON.stringify text.
 */
private fun buildScript(apiKey: String, accountId: String, cardBin: String, environment: String) = """
        fenretia.threedsecure.start('${apiKey.escapeForJsString()}',{ 
            environment:'$environment',  
            accountId: '${accountId.escapeForJsString()}',
            card: { 
                cardBin:'${cardBin.escapeForJsString()}' 
            } 
        }, function (deviceFingerprintingId, error) { 
            kotlinCallback.handleResult(deviceFingerprintingId, JSON.stringify(error)) 
        })
        """.trimIndent()

// Escapes a value for use inside a single-quoted JavaScript string literal.
private fun String.escapeForJsString(): String =
    replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
