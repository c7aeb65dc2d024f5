/*
 * Reports whether the system WebView package is installed and enabled.
 */
package app.webview

import android.content.Context
import android.content.pm.PackageManager

private const val WEBVIEW_APP_PACKAGE = "com.google.android.webview"

class WebViewChecker(private val context: Context) {

    fun isWebViewEnabled(): Boolean {
        return try {
            // A null package info or application info yields false, and a missing package raises
            // NameNotFoundException, which also yields false.
            context.packageManager.getPackageInfo(
                WEBVIEW_APP_PACKAGE, 0
            )?.applicationInfo?.enabled ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
