/*
 * Shows marketing preference toggles and forwards them to the MarketingPreferencesView presenter.
 * In offline mode, launched through MarketingPreferencesResultContract with starting
 * MarketingPreferences, the activity holds those settings, lets the presenter rewrite them through
 * setPreferenceValue and submitSettings, keeps them across recreation, and on back hands them to
 * presenter.showResult; finishWithResult returns settings to the caller in the result intent.
 * Started with startWithToken it runs online, asks for NextStep.PIN as its auth method, and back
 * simply finishes. The last shown item list is kept so it can be pushed to the presenter again on
 * resume and after a launched settings screen returns.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.privacysettings.databinding.ActivityMarketingPreferencesBinding
import legal.WebViewConfig
import app.marketing.preferences.MarketingPreferences
import res.MarketingResources
import res.ViewIds
import welsavik.WebNavigator

class MarketingPreferencesActivity :
    InjectableMarketingPreferencesActivity<MarketingPreferencesScreen, MarketingPreferencesView>(),
    MarketingPreferencesScreen {

    private lateinit var binding: ActivityMarketingPreferencesBinding

    /**
     * Offline edits live here; filled from saved state or the intent input in onCreate and
     * replaced by submitSettings.
     */
    private var marketingPreferenceSettings = MarketingPreferences()

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        // Offline back hands the held settings to the presenter instead of finishing; online back
        // just finishes with no result.
        if (intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)) {
            presenter.showResult(marketingPreferenceSettings)
        } else {
            finish()
        }
    }

    override val presenterClass: Class<MarketingPreferencesView> = MarketingPreferencesView::class.java
    lateinit var webViewFlow: WebNavigator

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; the returned result is ignored and the current items are re-sent to the
     * presenter.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.updatePreferenceItems(items)
        }

    /**
     * Last list given to showItems; empty before then, so an onResume before the first showItems
     * sends an empty list.
     */
    private var items: List<UserPreferencesUiModel> = emptyList()

    override fun showItems(marketingPreferenceItems: List<UserPreferencesUiModel>) {
        val listener = presenter as UserPreferencesAdapter.OnCheckedListener
        val isOfflineMode = intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)
        val adapter =
            UserPreferencesAdapter(
                this,
                marketingPreferenceItems,
                listener,
                isOfflineMode
            )
        items = marketingPreferenceItems
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MarketingPreferencesActivity, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            // Needs at least one item: the first one is passed on to the adapter's push
            // notification state, and an empty list throws here.
            showPreferenceItem(marketingPreferenceItems[0])

            val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            itemAnimator = ItemAnimatorAndroidHelper(duration)
        }
    }

    /**
     * Offline mode asks for no auth step, online mode for PIN.
     */
    override fun getAuthMethod(): NextStep = when (intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)) {
        true -> NextStep.NONE
        false -> NextStep.PIN
    }

    override fun launchSettings(settingsIntent: Intent) {
        resultLauncher.launch(settingsIntent)
    }

    override fun setPreferenceValue(key: String, value: Boolean) {
        presenter.updateMarketingPreference(key, value, marketingPreferenceSettings)
    }

    override fun submitSettings(marketingPreferenceSettingsSignUpModel: MarketingPreferences) {
        marketingPreferenceSettings = marketingPreferenceSettingsSignUpModel
    }

    override fun finishWithResult(resultCode: Int, marketingPreferenceSettingsSignUpModel: MarketingPreferences) {
        // The settings go into the result intent under MARKETING_PREFERENCE_SETTINGS_RESULT for
        // the launching screen.
        setResult(
            resultCode,
            Intent().putExtra(
                MARKETING_PREFERENCE_SETTINGS_RESULT,
                marketingPreferenceSettingsSignUpModel
            )
        )
        finish()
    }

    /**
     * Assumes showItems has already installed a UserPreferencesAdapter; called earlier, the cast
     * fails.
     */
    override fun showPreferenceItem(marketingPreferenceItem: UserPreferencesUiModel) {
        (binding.recyclerView.adapter as UserPreferencesAdapter)
            .updatePushNotificationState(marketingPreferenceItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()

        binding = bindContentView(ActivityMarketingPreferencesBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)
        val isOfflineMode = intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false)
        if (isOfflineMode) {
            // Saved state wins over the preferences passed in with the intent
            savedInstanceState?.takeIf { it.isEmpty.not() }?.let {
                restoreState(it)
            } ?: run {
                // Runs only when there is no non-empty saved bundle, since restoreState returns
                // Unit; a saved bundle without the settings key leaves the defaults rather than
                // falling back to this input.
                IntentCompat.getParcelableExtra(
                    intent,
                    EXTRA_MARKETING_PREF_INPUT,
                    MarketingPreferences::class.java
                )?.let { mp -> marketingPreferenceSettings = mp }
            }
        }
        // Online mode always passes the default MarketingPreferences here.
        presenter.showSignUpSettings(isOfflineMode, marketingPreferenceSettings)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { state ->
            BundleCompat.getParcelable(
                state,
                SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT,
                MarketingPreferences::class.java
            )
        }?.let { mp -> marketingPreferenceSettings = mp }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the kept items, for example after returning from another screen.
        presenter.showPreferenceItems(items)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written in both modes, though onCreate reads it back only in offline mode.
        outState.putParcelable(
            SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT,
            marketingPreferenceSettings
        )
    }

    /**
     * webViewFlow is lateinit and must be set before any link is opened; the URL is parsed as
     * given and shown with the marketing web view title.
     */
    override fun openUrl(url: String) {
        webViewFlow.launchInput(
            from = this,
            input = WebViewConfig(
                uri = Uri.parse(url),
                title = getString(MarketingResources.webViewTitle)
            )
        )
    }

    /**
     * Launch input for the contract: the offline flag and the starting settings.
     */
    data class Input(
        val isOfflineMode: Boolean,
        val marketingPreferencesInput: MarketingPreferences
    )

    class MarketingPreferencesResultContract : ParsingResultContract<Input, MarketingPreferencesResult>(
        parser = MarketingPreferencesResultParser()
    ) {
        /**
         * Both values travel as extras under the keys onCreate reads.
         */
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(
                context,
                MarketingPreferencesActivity::class.java
            ).putExtras(
                bundleOf(
                    EXTRA_IS_OFFLINE_MODE to input.isOfflineMode,
                    EXTRA_MARKETING_PREF_INPUT to input.marketingPreferencesInput
                )
            )
        }
    }

    companion object {

        private const val EXTRA_IS_OFFLINE_MODE = "EXTRA_IS_OFFLINE_MODE"
        private const val EXTRA_MARKETING_PREF_INPUT = "EXTRA_MARKETING_PREF_INPUT"
        private const val MARKETING_PREFERENCE_SETTINGS_RESULT = "MARKETING_PREFERENCE_SETTINGS_RESULT"
        private const val SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT =
            "SAVE_STATE_MARKETING_PREFERENCE_SETTINGS_RESULT"

        /**
         * Starts online mode without input settings and without waiting for a result.
         */
        fun startWithToken(from: Context) {
            val intent = Intent(
                from,
                MarketingPreferencesActivity::class.java
            ).apply {
                putExtra(EXTRA_IS_OFFLINE_MODE, false)
            }
            from.startActivity(intent)
        }
    }
}
