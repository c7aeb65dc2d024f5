/*
 * Supplies a base for login screens that must stop when the account is locked.
 * showAccountStatusError shows a dialog that back press and outside taps cannot dismiss, and its
 * contact button opens the support page in an external app. Subclasses supply the view and
 * presenter types through the generics.
 */
package com.fenretia.wallet.activation.ui.sca

import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.activation.ui.login.AuthPresenterContract
import com.fenretia.wallet.activation.ui.login.BaseLoginActivity
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent

abstract class LockedAccountActivity<V : ScaView, P : AuthPresenterContract<V>> : BaseLoginActivity<V, P>(), ScaView {

    override fun showAccountStatusError() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(ComponentResources.string.account_locked)
                .setMessage(ComponentResources.string.login_account_is_restricted_message)
                .setPositiveButton(ComponentResources.string.contact_us) {
                    openSupportPage()
                }
                .setOnDismissListener {
                    // Any dismissal finishes the activity, so the user never drops back to the
                    // login form behind this dialog.
                    finish()
                }
                .setCancelable(false)
                .build()
        ).show(supportFragmentManager, "locked_account_dialog")
    }

    private fun openSupportPage() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/en/contact-us"))
        startImplicitIntent(browserIntent, this@LockedAccountActivity)
    }
}
