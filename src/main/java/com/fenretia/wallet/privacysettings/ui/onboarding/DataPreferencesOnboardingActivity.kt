/*
 * Runs the data-preferences onboarding screen as the passive view of an MVP pair. It inflates a
 * data-bound layout, sends the three button taps, the footer-link tap and back presses to the
 * presenter, and carries out the presenter's commands: opening PIN setup, settings or a web page,
 * switching the description text, showing a toast or finishing. Results from the PIN and settings
 * screens return through two launchers, each tagged with its own request code. presenter.init() is
 * called last in onCreate, after the binding and all listeners exist.
 */
package com.fenretia.wallet.privacysettings.ui.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import pz.DataPreferencesLayouts
import pz.DataPreferencesStrings
import qz.DataPreferencesBinding
import sz.DataPreferencesPresenter
import sz.DataPreferencesView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class DataPreferencesOnboardingActivity : BaseMvpActivity<DataPreferencesView, DataPreferencesPresenter>(), DataPreferencesView {

    companion object Navigator {
        const val EXTRA_IS_STARTED_FOR_RESULT = "IS_ACTIVITY_STARTED_FOR_RESULT"

        /**
         * Only this builder sets the started-for-result extra to true; startActivity below leaves
         * it unset.
         */
        fun createIntent(from: Activity): Intent {
            return Intent(from, DataPreferencesOnboardingActivity::class.java)
                .putExtra(EXTRA_IS_STARTED_FOR_RESULT, true)
        }

        fun startActivity(from: Context) {
            val intent = Intent(from, DataPreferencesOnboardingActivity::class.java)
            // With FORWARD_RESULT, any result this screen sets goes to whoever launched the
            // calling activity, not to the caller itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            from.startActivity(intent)
        }
    }

    // The request code tells the presenter which of the two flows returned the result
    private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onActivityResult(307, result.resultCode, result.data)
    }

    /**
     * The settings flow reports back under code 308, and the PIN flow under 307.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onActivityResult(308, result.resultCode, result.data)
    }

    override val presenterClass = DataPreferencesPresenter::class.java


    /**
     * Assigned in onCreate; a view callback that runs before setContentView would throw on access.
     */
    private lateinit var dataBinding: DataPreferencesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses reach the presenter and do not trigger the default finish.
        registerBackHandler()
        dataBinding = DataBindingUtil.setContentView(
            this,
            DataPreferencesLayouts.activityDataPreferencesOnboarding
        )

        dataBinding.primaryButton.setOnButtonClickedListener { presenter.onPrimaryButtonClicked() }
        dataBinding.secondaryButton.setOnButtonClickedListener { presenter.onSecondaryButtonClicked() }
        dataBinding.tertiaryButton.setOnButtonClickedListener { presenter.onTertiaryButtonClicked() }
        setupClickableFooter()
        presenter.init()
    }

    override fun getAuthType() = AuthType.PIN

    override fun openPinSetup() {
        pinLauncher.launch(router().pinSetupNavigation().createIntent(this))
    }

    override fun showPrimaryText() {
        dataBinding.descriptionText.text = getString(DataPreferencesStrings.primaryDescription)
    }

    override fun showSecondaryText() {
        dataBinding.descriptionText.text = getString(DataPreferencesStrings.secondaryDescription)
    }

    override fun openSettings() {
        settingsLauncher.launch(router().settingsNavigation().createIntent(this, true))
    }

    override fun openLink(url: String) {
        router().webNavigation().open(
            context = this,
            url = url,
            title = DataPreferencesStrings.cookieNotice
        )
    }

    override fun finishWithOk() {
        // The result must be set before finish() so the launching screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun close() {
        // Ends this activity and every activity below it in the task with the same affinity, so
        // nothing is returned to a caller.
        finishAffinity()
    }

    override fun showError() {
        Toast.makeText(this, DataPreferencesStrings.genericError, Toast.LENGTH_SHORT).show()
    }

    private fun setupClickableFooter() {
        val privacyLabel = getString(DataPreferencesStrings.cookieNotice)
        // The cookie-notice label is put into the footer format, so the same string is found again
        // below as the clickable substring.
        val footerText = getString(DataPreferencesStrings.footer, privacyLabel)
        dataBinding.footer.setClickableText(
            fullString = footerText,
            subString = privacyLabel
        ) { presenter.onFooterLinkClicked() }
    }

    private fun registerBackHandler() {
        // Because this activity is the lifecycle owner, the callback is active only while the
        // activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { presenter.onBackPressed() }
        )
    }

}
