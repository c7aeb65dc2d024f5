/*
 * Runs the US crypto consent screen: a description with a risk disclosures link, a checkbox whose
 * label links to two documents, and a confirm button. The activity is a passive view. Every click,
 * checkbox change, back press and dialog close goes to the presenter, which calls back through the
 * ConsentView methods to store URLs, enable the button, open a link, show a dialog or finish. Link
 * listeners read the URL fields at click time, so a click before setUrls has run does nothing.
 * ConsentContract launches the screen and parses its Boolean result.
 */
package com.fenretia.wallet.crypto.ui.consent

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.PartClickListener as LinkClickListener
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoConsentUsBinding
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentPresenter
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentView
import com.fenretia.wallet.components.templates.MessageDialogFragment as InfoDialogFragment
import activityresult.ParsingResultContract as BaseActivityContract
import app.navigation.Navigator
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import welsavik.WebNavigator
import legal.WebViewConfig

class CryptoConsentUsActivity :
    BaseMvpActivity<ConsentView, ConsentPresenter>(),
    ConsentView,
    DialogCancelListener,
    NegativeButtonListener {

    private lateinit var binding: ActivityCryptoConsentUsBinding

    /**
     * Both navigators are lateinit, so openUrl or navigateToHome would throw if either was left
     * unset after injection.
     */
    lateinit var webNavigator: WebNavigator

    lateinit var homeNavigator: Navigator

    /**
     * Both URLs stay null until the presenter calls setUrls, and while they are null the matching
     * link clicks are ignored.
     */
    private var riskDisclosuresUrl: String? = null
    private var termsAndConditionsUrl: String? = null

    override val presenterClass: Class<ConsentPresenter> = ConsentPresenter::class.java

    private val termsAndConditionsListener: LinkClickListener by lazy {
        object : LinkClickListener {
            override fun onPartClicked(text: String) {
                termsAndConditionsUrl?.run {
                    presenter.onUrlClicked(this)
                }
            }
        }
    }

    private val riskDisclosuresListener: LinkClickListener by lazy {
        // Like the listener above, this reads riskDisclosuresUrl when clicked rather than when
        // created, so URLs set later by the presenter still apply.
        LinkClickListener {
            riskDisclosuresUrl?.run {
                presenter.onUrlClicked(this)
            }
        }
    }

    /**
     * Tells the base activity that this screen uses PIN as its authentication step.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity component injects the screen before the presenter factory is read.
        (ActivityComponentManager(this).generatedComponent() as CryptoConsentUsActivityInjector)
            .injectCryptoConsentUsActivity(this)
        super.onCreate(savedInstanceState)

        // A view binding (no data binding): inflated, then set as the content.
        binding = ActivityCryptoConsentUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, because the toolbar id must exist in the inflated layout.
        setupToolbar(R.id.toolbar, true)

        setupLabels()
        setupCheckbox()
        // Despite its name, this only attaches the confirm click handler; whether the button is
        // enabled is set by setConfirmButtonEnabled.
        disableClick()
        // Runs last, so any callback the presenter makes here finds the binding and listeners
        // ready.
        presenter.onCreate()
    }

    /**
     * The negative button and a cancel both go to onDialogClosed, with the request code ignored,
     * so the presenter handles the error and go-home dialogs the same way.
     */
    override fun onNegativeClick(dialogInterface: DialogInterface, i: Int) {
        presenter.onDialogClosed()
    }

    override fun onCancelled(requestCode: Int) {
        presenter.onDialogClosed()
    }

    /**
     * super is not called, so the activity does not finish by itself; the presenter decides, and
     * onNavigateUp returns true to mark the up press as handled.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onNavigateUp(): Boolean {
        presenter.onBackClicked()
        return true
    }

    override fun setConfirmButtonEnabled(isEnable: Boolean) {
        binding.confirmButton.setIsEnabled(isEnable)
    }

    override fun setUrls(
        riskDisclosures: String?,
        termsAndConditions: String?,
    ) {
        riskDisclosuresUrl = riskDisclosures
        termsAndConditionsUrl = termsAndConditions
    }

    override fun openUrl(url: String) {
        webNavigator.launchInput(this, WebViewConfig(Uri.parse(url)))
    }

    override fun setupToolbar(resourceId: Int, withNavigation: Boolean) {
        super.setupToolbar(resourceId, withNavigation)

        val icon =
            ContextCompat.getDrawable(this, R.drawable.ic_navigation_back)
                ?.apply {
                    setTint(
                        ColorUtils.getColor(
                            this@CryptoConsentUsActivity,
                            R.color.crypto_navigation_icon,
                        ),
                    )
                }

        // Hides the title and shows the tinted back arrow; if the drawable cannot be loaded, icon
        // is null.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    override fun navigateToHome() {
        homeNavigator.openDashboard(this)
        // Finishing after opening the dashboard removes the consent screen from the back stack.
        finish()
    }

    override fun finishWithResult(receiveEmailConfirmation: Boolean) {
        // The result is always RESULT_OK; the consent outcome travels only in the Boolean extra,
        // which ConsentContract's parser turns into the launch result.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_CRYPTO_CONSENT_US_GRANTED, receiveEmailConfirmation)
            },
        )
        finish()
    }

    override fun showErrorDialog() {
        // showNow adds the dialog right away. This activity is both the primary-button and the
        // dismiss listener.
        InfoDialogFragment.Builder(REQUEST_CODE_ERROR)
            .withTitle(getString(R.string.crypto_consent_us_error_title))
            .withDescription(getString(R.string.crypto_consent_us_error_description))
            .withImageId(R.drawable.crypto_error_image)
            .withPrimaryButtonText(getString(R.string.ok))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .showNow(supportFragmentManager, "InfoDialogFragment")
    }

    override fun showGoHomeDialog() {
        // Uses a different request code from the error dialog and has an empty description. The
        // close callbacks never read the request code.
        InfoDialogFragment.Builder(REQUEST_CODE_DISCLOSURES)
            .withTitle(getString(R.string.crypto_consent_us_dialog_title))
            .withDescription("")
            .withImageId(R.drawable.crypto_dialog_image)
            .withStatusBarColor(ColorUtils.getColor(this, R.color.crypto_dialog_status_bar))
            .withPrimaryButtonText(getString(R.string.crypto_go_home))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .showNow(supportFragmentManager, "InfoDialogFragment")
    }

    private fun setupCheckbox() {
        binding.consentCheckbox.setOnCheckedChangeListener(
            object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    presenter.onConsentChecked(isChecked)
                }
            },
        )
    }

    /**
     * The link texts are formatted into the full label strings, so each one appears as a substring
     * that setLinkText and setLinkParts can make clickable.
     */
    private fun setupLabels() {
        val riskDisclosures = getString(R.string.crypto_consent_us_risk_disclosures)
        val termsAndConditions = getString(R.string.crypto_consent_us_terms_and_conditions)

        binding.descriptionLabel.setLinkText(
            getString(
                R.string.crypto_consent_us_description,
                riskDisclosures,
            ),
            riskDisclosures,
            object : LinkClickListener {
                // This inline listener does the same as riskDisclosuresListener.
                override fun onPartClicked(text: String) {
                    riskDisclosuresUrl?.run {
                        presenter.onUrlClicked(this)
                    }
                }
            },
        )

        // Each link text in the checkbox label opens its own document
        binding.consentCheckbox.setLinkParts(
            getString(
                R.string.crypto_consent_us_checkbox_label,
                riskDisclosures,
                termsAndConditions,
            ),
            mapOf(
                riskDisclosures to riskDisclosuresListener,
                termsAndConditions to termsAndConditionsListener,
            ),
        )
    }

    private fun disableClick() {
        // Every tap is forwarded to the presenter; nothing is checked here first.
        binding.confirmButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    /**
     * Takes no input, so the intent carries no extras; the parser reads the Boolean that
     * finishWithResult puts in EXTRA_CRYPTO_CONSENT_US_GRANTED.
     */
    class ConsentContract : BaseActivityContract<Unit, Boolean>(CryptoConsentUsResultParser()) {
        override fun createIntent(
            context: Context,
            input: Unit,
        ): Intent = Intent(context, CryptoConsentUsActivity::class.java)
    }

    companion object {
        private const val REQUEST_CODE_DISCLOSURES = 101
        private const val REQUEST_CODE_ERROR = 102

        /**
         * A public key shared with the result parser, so the same string must be used on both the
         * writing and reading sides.
         */
        const val EXTRA_CRYPTO_CONSENT_US_GRANTED = "EXTRA_CRYPTO_CONSENT_US_GRANTED"
    }
}
