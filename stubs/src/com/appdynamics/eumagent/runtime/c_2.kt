// Stand-in for the AppDynamics EUM agent's instrumentation callbacks, R8-renamed to
// com.appdynamics.eumagent.runtime.c_2 (not served here). The compile-time instrumentation put these calls
// around listener setters, web view loads and lifecycle methods. Nothing is monitored: the setter hooks
// only set the listener the call replaced, every other hook does nothing.
package com.appdynamics.eumagent.runtime

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

object c_2 {

    /** view.setOnClickListener(listener). */
    @JvmStatic
    fun C(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** view.setOnClickListener(listener). */
    @JvmStatic
    fun K(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** view.setOnFocusChangeListener(listener). */
    @JvmStatic
    fun D(view: View, listener: View.OnFocusChangeListener?) {
        view.onFocusChangeListener = listener
    }

    /** Before a web view loads a URL or data. */
    @JvmStatic
    fun d(webView: WebView?) = Unit

    /** Before a web view posts a URL. */
    @JvmStatic
    fun u(webView: WebView?) = Unit

    /** WebViewClient.onPageFinished. */
    @JvmStatic
    fun i(webViewClient: Any?, webView: WebView?, url: String?) = Unit

    @JvmStatic
    fun a(activity: Activity, event: MotionEvent?) = Unit

    @JvmStatic
    fun f(activity: Activity, newConfig: Configuration?) = Unit

    @JvmStatic
    fun g(activity: Activity, savedInstanceState: Bundle?) = Unit

    @JvmStatic
    fun h(activity: Activity) = Unit

    @JvmStatic
    fun j(activity: Activity) = Unit

    @JvmStatic
    fun l(activity: Activity) = Unit

    @JvmStatic
    fun m(activity: Activity) = Unit

    @JvmStatic
    fun o(activity: Activity) = Unit

    @JvmStatic
    fun r(activity: Activity) = Unit

    /** Fragment onStart. */
    @JvmStatic
    fun q(fragment: Any?) = Unit

    /** Fragment onPause. */
    @JvmStatic
    fun k(fragment: Any?) = Unit

    /** Fragment onResume. */
    @JvmStatic
    fun n(fragment: Any?) = Unit

    /** Fragment onStop. */
    @JvmStatic
    fun t(fragment: Any?) = Unit
}
