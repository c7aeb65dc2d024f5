/*
 * Shows a list of mobile data-usage consent toggles and forwards every user action to
 * DataPreferencesPresenter, which calls back through the DataPreferencesView methods implemented
 * here. The activity holds one DataPreferences value: the presenter replaces it through
 * setDataPreferences after each offline toggle, the secondary button submits it, and it survives
 * recreation through onSaveInstanceState and restoreState. onCreate must restore that value before
 * presenter.initialize, because initialize receives it. The offline flag is read once from the
 * launching intent and steers back handling and how the adapter reports toggles.
 */
package com.fenretia.wallet.privacysettings.ui.datapreferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.ui.viewbinding.CaseDetailsLayoutBinding
import app.auth.navigation.DataPreferences
import res.MarketingResources
import res.ViewIds

class DataPreferencesActivity : InjectableDataPreferencesActivity<DataPreferencesView, DataPreferencesPresenter>(),
    DataPreferencesView {

    private lateinit var binding: CaseDetailsLayoutBinding
    /**
     * Default value until restored state or setDataPreferences replaces it; the secondary button
     * submits whatever is held at click time.
     */
    private var dataPreferences: DataPreferences = DataPreferences()

    /**
     * Read lazily from the intent extras on first use; false when the extra is missing.
     */
    private val offlineMode: Boolean by lazy(::readOfflineModeExtra)

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, so it takes every back press while the activity lives
        // and the presenter decides whether to finish, close or report an error.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        presenter.handleBack(isOfflineMode)
    }

    private val isOfflineMode: Boolean
        get() = offlineMode

    private fun readOfflineModeExtra(): Boolean =
        intent.extras?.getBoolean(EXTRA_IS_OFFLINE_MODE) ?: false

    override val presenterClass: Class<DataPreferencesPresenter>
        get() = DataPreferencesPresenter::class.java

    override fun getLockType(): NextStep = NextStep.PIN

    override fun setupListeners() {
        binding.primaryButton.setOnClickListener {
            // Accepts all three consents at once, whatever the held preferences say.
            presenter.confirm()
        }
        binding.secondaryButton.setOnClickListener {
            presenter.saveDataPreferences(dataPreferences)
        }
    }

    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPreferenceChanged(key: String, value: Boolean) {
        presenter.updatePreference(key, value, dataPreferences)
    }

    override fun close() {
        // Finishes this activity and those below it in the task with the same affinity; reached
        // when the back-press exit flow emits true.
        finishAffinity()
    }

    override fun setDataPreferences(dataPreferences: DataPreferences) {
        this.dataPreferences = dataPreferences
    }

    override fun showError() {
        Toast.makeText(
            this@DataPreferencesActivity, MarketingResources.errorMessage, Toast.LENGTH_SHORT
        ).show()
    }

    override fun showContent() {
        binding.group.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()

        binding = CaseDetailsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(ViewIds.toolbar, true)
        // Only a non-empty saved bundle is read, so a first launch keeps the default preferences.
        savedInstanceState?.takeIf { it.isEmpty.not() }?.let {
            restoreState(it)
        }

        // Runs after restoreState so the presenter builds the offline list from restored edits.
        presenter.initialize(isOfflineMode, dataPreferences)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { state ->
            BundleCompat.getParcelable(state, KEY_DATA_PREFERENCES, DataPreferences::class.java)
        }?.let {
            dataPreferences = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(EXTRA_IS_OFFLINE_MODE, isOfflineMode)
        // Persists the held preferences so restoreState can bring back edits not yet submitted.
        outState.putParcelable(KEY_DATA_PREFERENCES, dataPreferences)
    }

    override fun showDataPreferences(dataPreferencesItems: List<UserPreferencesUiModel>) {
        binding.listItemView.visibility = View.VISIBLE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The presenter cast must succeed; DataPreferencesPresenterImpl implements
            // OnCheckedListener, so toggles reach its onCheck together with the offline flag.
            adapter = UserPreferencesAdapter(
                context,
                dataPreferencesItems,
                presenter as UserPreferencesAdapter.OnCheckedListener,
                isOfflineMode
            )

            val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            itemAnimator = ItemAnimatorAndroidHelper(duration)
        }
    }

    override fun finishScreen() {
        finish()
    }

    override fun setScreenTitle() {
        title = getString(MarketingResources.dataPreferencesTitle)
    }

    companion object {
        private const val EXTRA_IS_OFFLINE_MODE = "EXTRA_IS_OFFLINE_MODE"
        private const val KEY_DATA_PREFERENCES = "EXTRA_DATA_PREFERENCES"

        /**
         * Builds the launch intent for callers that start the screen themselves, for example to
         * receive the RESULT_OK set by finishWithResultOk.
         */
        fun getIntent(from: Activity, isOfflineMode: Boolean = false): Intent {
            return Intent(
                from,
                DataPreferencesActivity::class.java
            ).apply {
                putExtra(EXTRA_IS_OFFLINE_MODE, isOfflineMode)
            }
        }

        fun start(from: Context, isOfflineMode: Boolean = false) {
            val intent = Intent(from, DataPreferencesActivity::class.java).apply {
                putExtra(EXTRA_IS_OFFLINE_MODE, isOfflineMode)
            }
            from.startActivity(intent)
        }
    }
}
