/*
 * Runs the screen where the user reviews and toggles data-sharing preferences, with a presenter
 * deciding what to show and what each action does. The activity holds the current DataPreferences
 * value. It passes that value to the presenter on every toggle and on submit, and the presenter
 * hands back a replacement through setDataPreferences. The value is parcelled into the saved state
 * so it survives recreation. In onCreate, the back callback and binding are set up and any saved
 * value is restored before presenter.initialize, so the presenter always starts from the restored
 * preferences.
 */
package com.solvibex.skrillpayments.v2.ui.datapreferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import databinding.ActivityDataPreferencesBinding
import datapreferences.DataPreferencesPresenterContract
import datapreferences.DataPreferencesView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import app.auth.navigation.DataPreferences
class DataPreferencesActivity : BaseMvpActivity<DataPreferencesView, DataPreferencesPresenterContract>(),
    DataPreferencesView {

    /**
     * Read once, on first use, from the launching intent's extras; a missing extras bundle or
     * missing key both give false.
     */
    private val offlineModeLazy: Lazy<Boolean> = lazy {
        intent.extras?.getBoolean(EXTRA_IS_OFFLINE_MODE) ?: false
    }
    /**
     * Starts as a default instance and is replaced only by restored state or by the presenter
     * through setDataPreferences.
     */
    private var dataPreferences: DataPreferences = DataPreferences()
    private lateinit var binding: ActivityDataPreferencesBinding

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, so every back press is routed to the presenter along
        // with the offline flag instead of taking the default back behaviour.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed(isOfflineMode) }
    }

    private val isOfflineMode: Boolean by offlineModeLazy

    /**
     * The current value is kept when the bundle is null or holds no parcel under the key.
     */
    private fun restoreDataPreferences(bundle: Bundle?) {
        val dataPreferencesToRestore: DataPreferences? =
            bundle?.let { BundleCompat.getParcelable(it, EXTRA_DATA_PREFERENCES, DataPreferences::class.java) }

        if (dataPreferencesToRestore != null) {
            dataPreferences = dataPreferencesToRestore
        }
    }

    override fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sends the activity's current snapshot so the presenter can derive the updated preferences
     * from it.
     */
    override fun onPreferenceChecked(key: String, isChecked: Boolean) =
        presenter.onPreferenceChecked(key, isChecked, dataPreferences)

    override fun setDataPreferences(dataPreferences: DataPreferences) {
        this.dataPreferences = dataPreferences
    }

    override fun bindClickListeners() {
        with(binding) {
            continueButton.setOnClickListener { presenter.onContinueClicked() }
            // Only submit carries the preferences; continue passes nothing to the presenter.
            submitButton.setOnClickListener { presenter.onSubmitClicked(dataPreferences) }
        }
    }

    override fun getAuthType() = AuthType.PIN

    override fun showContent() {
        binding.contentLayout.isVisible = true
    }

    /**
     * Unlike closeScreen, this finishes the activities below this one in the task that share its
     * affinity as well.
     */
    override fun close() {
        finishAffinity()
    }

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    override fun showDataPreferences(dataPreferencesItems: List<UserPreferencesUiModel>) {
        with(binding) {
            preferencesLayout.isVisible = true
            preferencesRecycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The presenter must also implement OnCheckedListener, or this cast throws
                // ClassCastException.
                adapter = UserPreferencesAdapter(
                    context,
                    dataPreferencesItems,
                    presenter as UserPreferencesAdapter.OnCheckedListener,
                    isOfflineMode
                )
                // Item change animations use the platform's medium animation duration.
                itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            }
        }
    }

    override fun closeScreen() = finish()

    override val presenterClass: Class<DataPreferencesPresenterContract> = DataPreferencesPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_data_preferences)

        setupToolbar(R.id.toolbar, true)

        // The emptiness check skips restore when the system passes a bundle with nothing in it.
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            restoreDataPreferences(savedInstanceState)
        }

        presenter.initialize(isOfflineMode, dataPreferences)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putBoolean(EXTRA_IS_OFFLINE_MODE, isOfflineMode)
            putParcelable(EXTRA_DATA_PREFERENCES, dataPreferences)
        }
    }

    companion object {

        private const val EXTRA_IS_OFFLINE_MODE = "EXTRA_IS_OFFLINE_MODE"
        private const val EXTRA_DATA_PREFERENCES = "EXTRA_DATA_PREFERENCES"

        /**
         * Builds the same intent as start without launching it, so a caller can launch it itself
         * and receive the RESULT_OK set by finishWithOk.
         */
        fun createIntent(from: Activity, isOfflineMode: Boolean): Intent =
            Intent(from, DataPreferencesActivity::class.java)
                .apply { putExtra(EXTRA_IS_OFFLINE_MODE, isOfflineMode) }

        /**
         * The generated overloads let Java callers use start(context), which defaults to online
         * mode.
         */
        @JvmOverloads
        fun start(from: Context, isOfflineMode: Boolean = false) {
            from.startActivity(
                Intent(from, DataPreferencesActivity::class.java)
                    .apply { putExtra(EXTRA_IS_OFFLINE_MODE, isOfflineMode) }
            )
        }

    }
}
