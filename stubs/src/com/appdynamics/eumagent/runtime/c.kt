// Stand-in for the AppDynamics EUM agent's instrumentation callbacks, R8-renamed to
// com.appdynamics.eumagent.runtime.c (not served here). Nothing is monitored: each hook does only the call
// it replaced (set the listener, open the stream); the page hook does nothing.
package com.appdynamics.eumagent.runtime

import android.view.View
import android.webkit.WebView
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection

object c {

    /** view.setOnClickListener(listener). */
    @JvmStatic
    fun w(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** view.setOnClickListener(listener). */
    @JvmStatic
    fun C(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** view.setOnFocusChangeListener(listener). */
    @JvmStatic
    fun x(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    /** connection.getInputStream(). */
    @JvmStatic
    @Throws(IOException::class)
    fun c(connection: URLConnection): InputStream = connection.getInputStream()

    /** Before a web view loads a URL or data. */
    @JvmStatic
    fun d(webView: WebView?) = Unit

    /** WebViewClient.onPageFinished. */
    @JvmStatic
    fun i(webViewClient: Any?, webView: WebView?, url: String?) = Unit
}
