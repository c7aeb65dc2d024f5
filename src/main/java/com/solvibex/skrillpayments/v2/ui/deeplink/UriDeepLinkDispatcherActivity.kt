/*
 * Takes in URI deep links and hands each one to a presenter, which chooses a destination. A URI is
 * parsed from the intent's data string both on creation and when a new intent reaches the running
 * instance. The presenter answers through one of three navigate methods. Each one launches its
 * target with the extracted configuration and then finishes the dispatcher together with the
 * same-affinity activities below it.
 */
package com.solvibex.skrillpayments.v2.ui.deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity
import com.solvibex.skrillpayments.v2.ui.login.AccountLoginActivity
import deeplinkconfig.DeepLinkConfiguration
import deeplinkdispatch.UriDeepLinkDispatcherPresenterContract
import deeplinkdispatch.UriDeepLinkDispatcherView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class UriDeepLinkDispatcherActivity :
    BaseMvpActivity<UriDeepLinkDispatcherView, UriDeepLinkDispatcherPresenterContract>(), UriDeepLinkDispatcherView {

    override val presenterClass = UriDeepLinkDispatcherPresenterContract::class.java
    override fun getAuthType() = AuthType.PIN

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.handleUri(intent.parseUri())
        // Portrait is locked in code only on versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun Intent.parseUri(): Uri {
        return Uri.parse(dataString)
    }

    /**
     * A later deep link delivered to an existing instance goes through the same routing as the
     * first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.handleUri(intent.parseUri())
    }

    override fun navigateViaRouter(configuration: DeepLinkConfiguration) {
        getComponent().deepLinkNavigator().navigate(this, configuration)
        // Finishing the affinity after navigation removes the dispatcher and the same-affinity
        // activities beneath it from the task, so back does not return to them.
        ActivityCompat.finishAffinity(this)
    }

    override fun navigateToPasswordLogin(configuration: DeepLinkConfiguration) {
        PasswordLoginActivity.start(this, configuration)
        ActivityCompat.finishAffinity(this)
    }

    override fun navigateToAccountLogin(configuration: DeepLinkConfiguration) {
        AccountLoginActivity.start(this, configuration)
        ActivityCompat.finishAffinity(this)
    }
}
