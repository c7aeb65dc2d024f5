/*
 * Shows a list of marketing preference toggles. In offline mode it edits a local
 * MarketingPreferenceSettings and returns it as an activity result. Callers launch it either
 * through Contract, with an Input holding the offline flag and the starting settings, or through
 * start(), which puts false for the offline flag. The settings field is the shared state: onCreate
 * seeds it, the presenter replaces it through setSettings, and each toggle change and back press
 * hands its current value to the presenter. In offline mode, finishWithResult ends the screen, and
 * onSaveInstanceState keeps settings across recreation.
 */
package com.solvibex.skrillpayments.v2.ui.marketingpreferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import f50.MarketingPreferenceSettings
import p8.BankTransferDetailsMapper
import p8.MarketingPreferencesPresenter
import p8.MarketingPreferencesResult
import p8.MarketingPreferencesView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.privacysettings.databinding.ActivityMarketingPreferencesBinding as MarketingPreferencesBinding
import z90.BaseActivityResultContract

class MarketingPreferencesActivity : BaseMvpActivity<MarketingPreferencesView, MarketingPreferencesPresenter>(), MarketingPreferencesView {

    data class Input(
        val isOfflineMode: Boolean,
        val marketingPreferencesInput: MarketingPreferenceSettings
    )

    /**
     * Builds the launch intent from Input; the base class is given a BankTransferDetailsMapper
     * instance.
     */
    class Contract : BaseActivityResultContract<Input, MarketingPreferencesResult>(BankTransferDetailsMapper()) {
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, MarketingPreferencesActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_IS_OFFLINE_MODE to input.isOfflineMode,
                        EXTRA_MARKETING_PREF_INPUT to input.marketingPreferencesInput
                    )
                )
    }

    private lateinit var binding: MarketingPreferencesBinding

    /**
     * Starts as a default instance; in online mode this default is what initialize receives.
     */
    private var settings = MarketingPreferenceSettings()

    override val presenterClass = MarketingPreferencesPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, and its lambda reads intent and
        // settings only at back-press time.
        registerBackCallback()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketing_preferences)
        setUpToolbar(R.id.toolbar, true)

        // A missing extra reads as false, so start() and an intent without the extra both run in
        // online mode.
        val offlineMode = intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)
        if (offlineMode) {
            when {
                // True only for a non-null, non-empty bundle. Restoring before reading the intent
                // keeps the user's edits after recreation instead of resetting them to the
                // caller's input.
                savedInstanceState?.isEmpty == false -> {
                    restoreSettings(savedInstanceState)
                }
                else -> {
                    // If the extra is absent or null, settings keeps its default value.
                    IntentCompat.getParcelableExtra(
                        intent,
                        EXTRA_MARKETING_PREF_INPUT,
                        MarketingPreferenceSettings::class.java
                    )?.also {
                        settings = it
                    }
                }
            }
        }
        presenter.initialize(offlineMode, settings)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            with(intent) {
                // Offline: the presenter receives the current settings and handles the exit.
                // Online: the screen closes without setting a result.
                if (getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)) {
                    presenter.onBackPressed(settings)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under its own key, separate from the intent extra; onCreate reads it back only
        // when offline mode is set.
        outState.putParcelable(SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT, settings)
    }

    override fun showPreferenceItems(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        // The presenter is cast to the adapter's listener type, so a presenter that does not
        // implement it throws ClassCastException here. The offline flag is passed on to the
        // adapter as well.
        val adapter = UserPreferencesAdapter(this, marketingPreferenceItems, presenter as UserPreferencesAdapter.OnCheckedListener, intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false))
        binding.preferencesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.preferencesRecyclerView.adapter = adapter
        // Item animation duration comes from the platform's medium animation time, converted to
        // Long for the helper.
        val animTime = binding.preferencesRecyclerView.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        binding.preferencesRecyclerView.itemAnimator = ItemAnimatorAndroidHelper(animTime)
    }

    override fun setSettings(marketingPreferenceSettingsSignUpModel: MarketingPreferenceSettings) {
        // Replaces the working copy; later toggle callbacks, back presses and saved state all use
        // this new value.
        settings = marketingPreferenceSettingsSignUpModel
    }

    override fun onPreferenceChanged(key: String, isChecked: Boolean) {
        // Sends the current settings so the presenter can work out the updated ones from them.
        presenter.onPreferenceChecked(key, isChecked, settings)
    }

    override fun finishWithResult(resultCode: Int, marketingPreferenceSettingsSignUpModel: MarketingPreferenceSettings) {
        // The settings travel under MARKETING_PREFERENCE_SETTINGS_RESULT, and finish() follows so
        // the caller receives them.
        setResult(resultCode, Intent().putExtra(MARKETING_PREFERENCE_SETTINGS_RESULT, marketingPreferenceSettingsSignUpModel))
        finish()
    }

    /**
     * Returns NONE in offline mode and PIN otherwise, using the same intent flag as the rest of
     * the screen.
     */
    override fun getAuthType(): AuthType = if (intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)) AuthType.NONE else AuthType.PIN

    override fun startSettingsActivity(settingsIntent: Intent) {
        startActivity(settingsIntent)
    }

    override fun openUrl(url: String) {
        // Opens the link through the web navigator, with the marketing full-list title.
        getNavigators().getWebNavigator().openWebPage(this, Uri.parse(url), R.string.marketing_social_full_list_web_view_title)
    }

    private fun restoreSettings(savedInstanceState: Bundle?) {
        val restoredSettings = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT,
                MarketingPreferenceSettings::class.java
            )
        }
        // A bundle without the key leaves settings unchanged.
        if (restoredSettings != null) {
            settings = restoredSettings
        }
    }

    companion object {
        private const val EXTRA_IS_OFFLINE_MODE = "EXTRA_IS_OFFLINE_MODE"
        private const val EXTRA_MARKETING_PREF_INPUT = "EXTRA_MARKETING_PREF_INPUT"
        private const val SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT = "SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT"
        private const val MARKETING_PREFERENCE_SETTINGS_RESULT = "MARKETING_PREFERENCE_SETTINGS_RESULT"

        /**
         * Starts the screen without a result contract and without starting settings.
         */
        fun start(from: Context) {
            from.startActivity(
                Intent(from, MarketingPreferencesActivity::class.java)
                    .putExtra(EXTRA_IS_OFFLINE_MODE, false)
            )
        }
    }
}
