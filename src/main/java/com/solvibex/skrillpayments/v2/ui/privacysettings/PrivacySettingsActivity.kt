/*
 * Privacy settings screen that binds the presenter into the layout, opens data and marketing
 * preferences, and controls a friends switch whose changes need confirmation. onCreate sets the
 * binding, gives it the presenter, then calls onViewCreated before the toolbar and switch are set
 * up. A user flip of the switch goes to onFriendsToggleChanged. The view methods let the presenter
 * show a confirmation dialog, whose confirm and cancel buttons report back with the requested
 * state, and set the switch, show or hide the section, or dismiss the dialog.
 */
package com.solvibex.skrillpayments.v2.ui.privacysettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import annotations.Ignore
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.datapreferences.DataPreferencesActivity
import com.solvibex.skrillpayments.v2.ui.marketingpreferences.MarketingPreferencesActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import databinding.ActivityPrivacySettingsBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import privacysettings.PrivacySettingsContract
import privacysettings.PrivacySettingsView

class PrivacySettingsActivity: BaseMvpActivity<PrivacySettingsView, PrivacySettingsContract>(), PrivacySettingsView {

    companion object {

        @Ignore
        fun start(from: Context) {
            from.startActivity(Intent(from, PrivacySettingsActivity::class.java))
        }
    }

    private lateinit var binding: ActivityPrivacySettingsBinding
    private lateinit var friendsDialogFragment: ConfigurableDialogFragment

    override val presenterClass: Class<PrivacySettingsContract> = PrivacySettingsContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_settings)
        // The generated binding receives the presenter as a layout variable, so bindings in the
        // layout can call it.
        binding.setPresenter(presenter)
        // onViewCreated runs before setupSwitch, so a setToggleChecked made during it changes the
        // switch before any listener is attached.
        presenter.onViewCreated()
        setupToolbar(R.id.toolbar, true)
        setupSwitch()
    }

    // Only user-initiated changes are forwarded, not programmatic setChecked calls.
    private fun setupSwitch() {
        binding.friendsSwitch.let { switchView ->
            var touched = false
            // The touch listener only marks the flag and returns false, so the switch still
            // handles the touch and toggles itself.
            switchView.setOnTouchListener { _, _ ->
                touched = true
                false
            }
            switchView.setOnCheckedChangeListener { _, isChecked ->
                if (touched) {
                    // The flag is cleared on each forwarded change, so a later programmatic
                    // setChecked with no new touch is not reported back.
                    touched = false
                    presenter.onFriendsToggleChanged(isChecked)
                }
            }
        }
    }

    override fun getAuthType() = AuthType.PIN

    override fun openDataPreferences() {
        DataPreferencesActivity.start(this)
    }

    override fun openMarketingPreferences() {
        MarketingPreferencesActivity.start(this)
    }

    override fun setSectionVisible(isVisible: Boolean) {
        binding.sectionContainer.isVisible = isVisible
    }

    override fun setToggleChecked(isChecked: Boolean) {
        binding.friendsSwitch.isChecked = isChecked
    }

    override fun showFriendsConfirmation(@StringRes title: Int, @StringRes confirmation: Int, isChecked: Boolean, updateTimeValue: String) {
        // The update time string fills the placeholder in the dialog description; the title and
        // confirm label come from the presenter as resource ids.
        val dialogMessage = getString(R.string.p2p_friends_toggle_dialog_descr, updateTimeValue)
        // The dialog is kept in friendsDialogFragment so dismissFriendsDialog can close it;
        // isChecked is captured so confirm and cancel both report the state the user asked for.
        friendsDialogFragment = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            title,
            dialogMessage,
            confirmation, R.string.cancel,
            { presenter.onFriendsToggleConfirmed(isChecked) },
            { presenter.onFriendsToggleCancelled(isChecked) }
        )
        // showNow adds the fragment at once under this tag instead of queuing the transaction.
        friendsDialogFragment.showNow(supportFragmentManager, "P2P_FRIENDS_TOGGLE")
    }

    override fun dismissFriendsDialog() {
        // friendsDialogFragment is lateinit, so this needs showFriendsConfirmation to have run at
        // least once.
        friendsDialogFragment.dismiss()
    }
}
