package com.solvibex.skrillpayments.v2.ui.checkout

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.data.builder.DialogBuilder

/**
 * This Activity receives the deep link Uri and redirects to either [CheckoutPinActivity] or
 * [CheckoutLoginActivity] depending on the email address present in the Uri.
 * If the Intent that started this Activity does not have a valid Uri attached to it, a dialog will be shown.
 */
class CheckoutDispatcherActivity : BaseMvpActivity<DispatcherView, DispatcherPresenter>(), DispatcherView {

    // ========================================================================
    // region VARIABLES
    // ========================================================================

    override val presenterClass: Class<DispatcherPresenter> = DispatcherPresenter::class.java

    // endregion

    // ========================================================================
    // region PUBLIC METHODS
    // ========================================================================

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.handleDeepLink(parseDeepLinkUri(intent))

        // Lock the orientation to portrait below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        presenter.handleDeepLink(parseDeepLinkUri(intent))
    }

    override fun getAuthType(): AuthType = AuthType.NONE

    override fun navigateToLogin(configuration: AuthenticationConfiguration) {
        CheckoutLoginActivity.start(this, configuration)
        finish()
    }

    override fun navigateToPin(configuration: AuthenticationConfiguration) {
        CheckoutPinActivity.start(this, configuration)
        finish()
    }

    override fun showInvalidDeepLinkDialog() {
        DialogBuilder(this)
            .setTitle(R.string.checkout_invalid_deeplink_url_dialog_title)
            .setMessage(R.string.checkout_invalid_deeplink_url_dialog_message)
            .setPositiveButton(R.string.ok, null)
            .build()
            .let { DialogFactory.create(it) }
            .apply {
                show(supportFragmentManager, DIALOG_INVALID_DEEP_LINK)
            }
    }

    // endregion

    // ========================================================================
    // region PRIVATE METHODS
    // ========================================================================

    private fun parseDeepLinkUri(intentToBeParsed: Intent): Uri {
        val intentData = intentToBeParsed.dataString ?: return Uri.EMPTY
        return Uri.parse(intentData)
    }

    // endregion

    companion object {
        private const val DIALOG_INVALID_DEEP_LINK = "invalid_deep_link_dialog"
    }
}
