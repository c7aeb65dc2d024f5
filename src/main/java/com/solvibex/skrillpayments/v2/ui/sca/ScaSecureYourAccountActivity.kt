/*
 * Shows a warning screen that asks the user to secure their account. It uses the base MVP activity
 * with its presenter, and start() passes the image, background, status bar, close button, title,
 * message and button resources as intent extras. Continue goes to the presenter, which has the
 * view open the launcher, while dismissal does nothing.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import android.app.Activity
import android.content.Intent
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as MvpSimpleActivity
import scacontract.ScaSecureYourAccountPresenterContract
import scacontract.ScaSecureYourAccountView

internal class ScaSecureYourAccountActivity : MvpSimpleActivity<ScaSecureYourAccountView, ScaSecureYourAccountPresenterContract>(), ScaSecureYourAccountView {
    companion object {
        @JvmStatic
        fun start(from: Activity) {
            val intent = Intent(from, ScaSecureYourAccountActivity::class.java)
            intent.putExtra("EXTRA_IMAGE_RES_ID", R.drawable.ic_warning)
            intent.putExtra("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_warning_onboarding_circle)
            // Unlike the other extras, this is a theme attribute id rather than a drawable or
            // string resource.
            intent.putExtra("EXTRA_STATUS_BAR_COLOR_ID", R.attr.background_special_warning)
            intent.putExtra("EXTRA_CLOSE_BUTTON_IMAGE_RES_ID", R.drawable.ic_close_black_24dp)
            intent.putExtra("EXTRA_TITLE_RES_ID", R.string.push_sca_security_message_title)
            intent.putExtra("EXTRA_MESSAGE_RES_ID", R.string.push_sca_security_message)
            intent.putExtra("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.dashboard_info_got_it_label)
            from.startActivity(intent)
        }
    }

    /**
     * A fixed value that the base activity reads through this override.
     */
    override val resultCode: Int
        get() = 17

    override fun onDismissed() = Unit

    override fun onContinue() = presenter.onContinue()

    override val presenterClass: Class<ScaSecureYourAccountPresenterContract> = ScaSecureYourAccountPresenterContract::class.java

    override fun openLauncher() = LauncherActivity.start(this)

    override fun getAuthType(): AuthType = AuthType.PIN
}
