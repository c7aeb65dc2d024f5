/*
 * Hosts the privacy settings screen: a find-friends toggle plus two entries that open the data and
 * marketing preference screens. The activity acts as a passive view, forwarding each item click
 * and toggle change to the presenter. The presenter calls back through the view interface to set
 * the toggle, open screens or show the confirmation dialog. A user flip of the toggle opens a
 * confirm/cancel dialog; confirm asks the presenter to save the new value, and cancel asks it to
 * undo the flip.
 */
package com.fenretia.wallet.privacysettings.ui.privacysettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesActivity
import app.auth3.NextStep
import resources.MarketingResources
import app.ui.viewbinding.SettingsToggleLayoutBinding

class PrivacySettingsActivity :
    InjectablePrivacySettingsActivity<PrivacySettingsView, PrivacySettingsPresenterContract>(),
    PrivacySettingsView {

    companion object {
        @MethodMarker
        fun start(from: Context) {
            val intent = Intent(from, PrivacySettingsActivity::class.java)
            from.startActivity(intent)
        }
    }

    override val presenterClass: Class<PrivacySettingsPresenterContract> get() {
        return PrivacySettingsPresenterContract::class.java
    }

    private lateinit var binding: SettingsToggleLayoutBinding
    /**
     * Set only by showFriendsToggleDialog; calling dismissFriendsDialog before any dialog was
     * shown throws UninitializedPropertyAccessException.
     */
    private lateinit var friendsDialogFragment: ConfigurableDialogFragment

    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun setTitle() {
        binding.firstItem.setTitleText(getString(MarketingResources.dataPreferencesTitle))
    }

    override fun dismissFriendsDialog() {
        friendsDialogFragment.dismiss()
    }

    override fun setFindFriendsVisible(isVisible: Boolean) {
        binding.group.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setFindFriendsChecked(isFindFriendsEnabled: Boolean) {
        binding.toggle.isChecked = isFindFriendsEnabled
    }

    override fun showFriendsToggleDialog(
        @StringRes dialogTitleRes: Int,
        @StringRes positiveBtnRes: Int,
        isChecked: Boolean,
        updateTimeValue: String
    ) {
        // Each call builds a new dialog and replaces the stored reference; the callbacks capture
        // isChecked so confirm or cancel act on the value the user chose.
        friendsDialogFragment = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            dialogTitleRes,
            getString(MarketingResources.friendsDialogMessage, updateTimeValue),
            positiveBtnRes,
            R.string.cancel,
            { onFriendsDialogConfirm(isChecked) },
            { onFriendsDialogCancel(isChecked) }
        )
        // showNow adds the dialog synchronously under this tag instead of waiting for a later
        // fragment transaction.
        friendsDialogFragment.showNow(supportFragmentManager, "P2P_FRIENDS_TOGGLE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before presenter.initView, because the view methods that initView
        // requests read binding.
        binding = SettingsToggleLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.initView()
        setupToolbar(R.id.toolbar, true)
        setupFindFriendsToggle()
        setupButtonListeners()
    }

    private fun setupFindFriendsToggle() {
        val f = binding.toggle
        // Only react to changes made by the user, not to programmatic setChecked calls
        var touched = false
        f.setOnTouchListener { _, _ ->
            touched = true
            // Returning false leaves the touch unconsumed, so the switch still toggles normally.
            false
        }
        // Only a change that follows a touch opens the confirmation dialog; programmatic changes
        // such as the loaded initial value do not.
        f.setOnCheckedChangeListener { _, isChecked ->
            if (touched) {
                // Clearing the flag first means the presenter's later revert, a programmatic
                // setChecked, passes through without reopening the dialog.
                touched = false
                onFindFriendsChecked(isChecked)
            }
        }
    }

    private fun setupButtonListeners() {
        binding.firstItem.setOnClickListener { onDataPreferencesButtonClick() }
        binding.secondItem.setOnClickListener { onMarketingPreferencesButtonClick() }
    }

    private fun onFindFriendsChecked(isChecked: Boolean) {
        presenter.onFindFriendsToggled(isChecked)
    }

    private fun onDataPreferencesButtonClick() {
        presenter.onDataPreferencesClicked()
    }

    private fun onMarketingPreferencesButtonClick() {
        presenter.onMarketingPreferencesClicked()
    }

    private fun onFriendsDialogConfirm(isChecked: Boolean) {
        presenter.setFriendsEnabled(isChecked)
    }

    /**
     * Cancel hands back the chosen value so the presenter can restore the opposite, previous
     * state.
     */
    private fun onFriendsDialogCancel(isChecked: Boolean) {
        presenter.revertFriendsToggle(isChecked)
    }


    override fun openDataPreferences() {
        DataPreferencesActivity.start(this)
    }

    override fun openMarketingPreferences() {
        MarketingPreferencesActivity.startWithToken(this)
    }
}
