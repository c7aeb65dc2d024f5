/*
 * Prepares a WebView for pages that need JavaScript, DOM storage and database storage, turns off
 * overview-mode loading, and shows both scrollbars.
 */
package activityresult

import android.annotation.SuppressLint
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configure() {
    with(settings) {
        javaScriptEnabled             = true
        loadWithOverviewMode          = false
        domStorageEnabled             = true
        databaseEnabled               = true
    }
    isVerticalScrollBarEnabled    = true
    isHorizontalScrollBarEnabled  = true
}
