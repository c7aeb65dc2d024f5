/*
 * Entry activity for incoming deep links. It parses the intent's data into a Uri and hands it to
 * the presenter, which calls back one of the open methods or closeDeepLinkScreen. Each open method
 * passes the configuration to an injected navigator, then finishes this activity together with the
 * activities below it in its task. closeDeepLinkScreen detours through NotificationDialogActivity,
 * and that activity's result sends navigation back into the presenter.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import app.auth.DeepLinkNavigator as AuthDeepLinkNavigator
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import javax.inject.Inject
import app.navigation.DeepLinkLauncher
import app.auth3.NextStep

class UriDeepLinkDispatcherActivity : BaseUriDeepLinkDispatcherActivity<DeepLinkNavigator, UriDeepLinkDispatcher>(), DeepLinkNavigator {

    @Inject
    lateinit var postLoginFlow: DeepLinkLauncher
    @Inject
    lateinit var loginFlow: AuthDeepLinkNavigator

    override val presenterClass = UriDeepLinkDispatcher::class.java

    override val screenStyle: NextStep
        get() = NextStep.NONE

    /**
     * Registered in onCreate, since the activity result API requires registration before the
     * activity is started.
     */
    private lateinit var notificationLauncher: ActivityResultLauncher<Intent>

    override fun openAuthenticatedDeepLink(configuration: UriDeepLinkConfiguration) {
        loginFlow.openDeepLink(this, configuration)
        ActivityCompat.finishAffinity(this)
    }

    override fun openDeepLink(configuration: UriDeepLinkConfiguration) {
        postLoginFlow.launchDeepLink(this, configuration)
        ActivityCompat.finishAffinity(this)
    }

    override fun openDeepLinkWithoutAuth(configuration: UriDeepLinkConfiguration) {
        loginFlow.openDeepLinkFallback(this, configuration)
        ActivityCompat.finishAffinity(this)
    }

    override fun closeDeepLinkScreen() {
        val dialogIntent = NotificationDialogActivity.start(this)
        notificationLauncher.launch(dialogIntent)
    }

    /**
     * Returns null when the intent has no data or the string cannot be parsed, so the presenter
     * must accept a null Uri.
     */
    private fun parseDeepLink(intent: Intent): Uri? {
        return try {
            intent.dataString?.toUri()
        } catch (ex: Exception) {
            null
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        presenter.onUriIntercepted(parseDeepLink(intent))
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Lock orientation to portrait below Android 8.0
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Whatever the dialog returns, navigation resumes with a Uri parsed again from the
        // activity's intent.
        notificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            presenter.continueDeepLinkNavigation(parseDeepLink(intent))
        }
    }

    /**
     * A new link for an instance that is already running goes through the same interception path
     * as onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.onUriIntercepted(parseDeepLink(intent))
    }

    override fun openDeepLinkAfterPermission(configuration: UriDeepLinkConfiguration) {
        loginFlow.openDeepLinkInternal(this, configuration)
        ActivityCompat.finishAffinity(this)
    }
}
