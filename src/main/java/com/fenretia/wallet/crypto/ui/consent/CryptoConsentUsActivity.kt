package com.fenretia.wallet.crypto.ui.consent

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.checkbox.CheckboxView
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.LinkTextUtils.LinkClickListener
import com.fenretia.wallet.crypto.R
import com.solvibex.skrillpayments.databinding.ActivityCryptoConsentUsBinding
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentPresenter
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentView
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.utils.BaseActivityContract

class CryptoConsentUsActivity :
    BaseMvpActivity<ConsentView, ConsentPresenter>(),
    ConsentView,
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.DismissListener {

    private lateinit var binding: ActivityCryptoConsentUsBinding

    /**
     * Both URLs stay null until the presenter calls setUrls, and link taps before that do nothing.
     */
    private var riskDisclosuresUrl: String? = null
    private var termsAndConditionsUrl: String? = null

    override val presenterClass: Class<ConsentPresenter> = ConsentPresenter::class.java

    private val termsAndConditionsListener: LinkClickListener by lazy {
        object : LinkClickListener {
            override fun onLinkClick(text: String) {
                // The URL is read at tap time, so a value set by setUrls after setup is still
                // used. A null URL makes the tap a no-op.
                termsAndConditionsUrl?.run {
                    presenter.onUrlClicked(this)
                }
            }
        }
    }

    private val riskDisclosuresListener: LinkClickListener by lazy {
        LinkClickListener {
            riskDisclosuresUrl?.run {
                presenter.onUrlClicked(this)
            }
        }
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_consent_us)

        setupToolbar(R.id.toolbar, true)

        setupLabels()
        setupCheckbox()
        // Confirm taps are only forwarded to the presenter, which decides whether anything
        // happens.
        disableClick()
        // This runs after the binding and listeners exist, because the presenter may call view
        // methods that touch the lateinit binding.
        presenter.onCreate()
    }

    override fun onDismiss(dialogInterface: DialogInterface, i: Int) {
        presenter.onDialogClosed()
    }

    /**
     * requestCode is ignored, so the primary button of either dialog reports the same
     * onDialogClosed event.
     */
    override fun onInfoDialogPrimaryClick(requestCode: Int) {
        presenter.onDialogClosed()
    }

    /**
     * super is not called, so the screen stays open unless the presenter finishes it or navigates
     * away.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onNavigateUp(): Boolean {
        presenter.onBackClicked()
        // Returning true marks up-navigation as handled, so the presenter alone decides where to
        // go.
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
        navigator
            .webNavigator()
            .open(this, Uri.parse(url))
    }

    /**
     * Replaces the default up icon with a tinted back arrow and hides the title. If the drawable
     * is missing, a null icon is passed.
     */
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

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    override fun navigateToHome() {
        navigator.homeNavigator().navigate(this)
        finish()
    }

    /**
     * The presenter's boolean is returned with RESULT_OK under EXTRA_CRYPTO_CONSENT_US_GRANTED.
     * This is the key ConsentContract's parser reads.
     */
    override fun finishWithResult(receiveEmailConfirmation: Boolean) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(EXTRA_CRYPTO_CONSENT_US_GRANTED, receiveEmailConfirmation)
            },
        )
        finish()
    }

    override fun showErrorDialog() {
        // showNow adds the dialog synchronously. Both dialogs share the same fragment tag.
        InfoDialogFragment.Builder(REQUEST_CODE_ERROR)
            .setTitle(getString(R.string.crypto_consent_us_error_title))
            .setDescription(getString(R.string.crypto_consent_us_error_description))
            .setImageId(R.drawable.crypto_error_image)
            .setPrimaryButtonText(getString(R.string.ok))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
            .build()
            .showNow(supportFragmentManager, "InfoDialogFragment")
    }

    override fun showGoHomeDialog() {
        InfoDialogFragment.Builder(REQUEST_CODE_DISCLOSURES)
            .setTitle(getString(R.string.crypto_consent_us_dialog_title))
            .setDescription("")
            .setBackgroundImageId(R.drawable.crypto_dialog_background)
            .setImageId(R.drawable.crypto_dialog_image)
            .setStatusBarColor(ColorUtils.getColor(this, R.color.crypto_dialog_status_bar))
            .setPrimaryButtonText(getString(R.string.crypto_go_home))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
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

    private fun setupLabels() {
        val riskDisclosures = getString(R.string.crypto_consent_us_risk_disclosures)
        val termsAndConditions = getString(R.string.crypto_consent_us_terms_and_conditions)

        // The description shows only the risk disclosures link, so its text must contain that
        // string.
        binding.descriptionLabel.setLinkText(
            getString(
                R.string.crypto_consent_us_description,
                riskDisclosures,
            ),
            riskDisclosures,
            object : LinkClickListener {
                override fun onLinkClick(text: String) {
                    riskDisclosuresUrl?.run {
                        presenter.onUrlClicked(this)
                    }
                }
            },
        )

        // Each link text in the checkbox label opens its own document
        binding.consentCheckbox.setLabelWithLinks(
            getString(
                R.string.crypto_consent_us_checkbox_label,
                riskDisclosures,
                termsAndConditions,
            ),
            listOf(
                Pair(riskDisclosures, riskDisclosuresListener),
                Pair(termsAndConditions, termsAndConditionsListener),
            ),
        )
    }

    private fun disableClick() {
        binding.confirmButton.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    /**
     * Takes no input and returns a Boolean parsed from the result intent.
     */
    class ConsentContract : BaseActivityContract<Unit, Boolean>(CryptoConsentUsResultParser()) {
        override fun createIntent(
            context: Context,
            input: Unit,
        ): Intent = Intent(context, CryptoConsentUsActivity::class.java)
    }

    companion object {
        /**
         * These codes only label the dialogs. Neither listener here branches on them.
         */
        private const val REQUEST_CODE_DISCLOSURES = 101
        private const val REQUEST_CODE_ERROR = 102

        const val EXTRA_CRYPTO_CONSENT_US_GRANTED = "EXTRA_CRYPTO_CONSENT_US_GRANTED"
    }
}
