/*
 * Shows the crypto bonus enrollment information screen and passes the user's actions to a
 * presenter, which drives the screen back through the CryptoBonusView callbacks. It needs a
 * KycStatus and a CryptoBonusEnrollmentConfig in its launch extras, as packed by start. The KYC
 * status is re-read from the saved state when the activity is recreated, while the config is
 * always read lazily from the intent. Tapping the acknowledge button hands the current KYC status
 * to the presenter, whose callbacks can launch the KYC flow or the cryptocurrency picker, and both
 * results are routed back to the presenter.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import activityresult.getRequiredParcelable
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import app.binding2.GenericListBinding
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import app.fxrate.StringIds
import app.navigation.Navigator
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import commonresources.CommonStrings
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import legal.WebViewConfig
import welsavik.WebNavigator

class CryptoBonusOnboardingActivity : CryptoBonusOnboardingBaseActivity<CryptoBonusView, CryptoBonusOnboardingContract>(), CryptoBonusView {

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: GenericListBinding
    private lateinit var kycStatus: KycStatus

    /**
     * Deferred because an activity's intent is not attached while its fields initialize; the first
     * access reads the extra, and onCreate forces that through showEnrollment.
     */
    private val enrollmentConfigLazy = lazy { readEnrollmentConfig() }
    private val enrollmentConfig by enrollmentConfigLazy

    /**
     * Assigned in onCreate; each launch pairs a KYC configuration with a requirement, and the
     * result is forwarded to presenter.onKycActivityResult.
     */
    private lateinit var kycResultLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    /**
     * The picker's returned state is sent to the presenter together with the enrollment config, so
     * a result that arrives first forces the lazy config read.
     */
    private val searchLauncher = registerForActivityResult(
        CryptoBonusCryptocurrencyPickerActivity.CryptoBonusCryptocurrencyPickerContract()
    ) { state ->
        presenter.onEnrollmentResult(state, enrollmentConfig)
    }

    override fun getAuthMethod(): NextStep = NextStep.PIN

    override val presenterClass = CryptoBonusOnboardingContract::class.java

    /**
     * The click listener reads kycStatus only when tapped, so it can be installed before onCreate
     * assigns that field.
     */
    private fun init() {
        setupToolbar()
        binding.acknowledgeButton.setOnButtonClickListener {
            presenter.showKycStatus(kycStatus)
        }
    }

    private fun setupToolbar() {
        setUpToolbar(ComponentResources.id.toolbar, true)
        setTitle(StringIds.crypto_bonus_enroll_information_title)
    }

    /**
     * Used when the presenter has no cryptocurrencies to offer; a plain OK dialog tagged
     * "ok_dialog".
     */
    override fun showEmptyState() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(StringIds.crypto_bonus_enroll_no_cryptocurrencies_dialog_title),
            getString(StringIds.crypto_bonus_enroll_no_cryptocurrencies_dialog_message)
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun showCryptoCurrencies(cryptoCurrencies: List<CryptoBonusEnrollmentEvraRelModel>) {
        with(binding) {
            val acknowledgeButton = acknowledgeButton
            // Gives the button the transition name that goes with the activity options built from
            // it, so the picker opens from the button.
            ViewCompat.setTransitionName(acknowledgeButton, "ANIMATION_SEARCH")
            searchLauncher.launch(
                cryptoCurrencies,
                SearchActivity.getActivityOptions(this@CryptoBonusOnboardingActivity, acknowledgeButton)
            )
        }
    }

    // A saved state takes precedence over the launch extras
    private fun restoreKycStatus(savedInstanceState: Bundle?): KycStatus =
        if (savedInstanceState == null) {
            readKycStatus(intent.extras)
        } else {
            readKycStatus(savedInstanceState)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenericListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        // Registered here rather than as a field because it reads the injected taldaVik, which is
        // not yet set while fields initialize. This is still before STARTED, so registration
        // remains valid.
        kycResultLauncher = registerForActivityResult(taldaVik.getKycContract()) { activityResult ->
            presenter.onKycActivityResult(activityResult)
        }

        // Must be set before showEnrollment, which receives it, and before onSaveInstanceState can
        // write it out.
        kycStatus = restoreKycStatus(savedInstanceState)
        presenter.showEnrollment(enrollmentConfig, kycStatus)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key as the launch extra, so readKycStatus works on either bundle.
        writeKycStatus(outState, kycStatus)
    }

    override fun setTitle(text: String) {
        with(binding) {
            titleText.text = text
        }
    }

    /**
     * The requirement sent with each configuration is always KycRequirement.UNKNOWN.
     */
    override fun showKycConfiguration(kycConfiguration: KycConfiguration) {
        kycResultLauncher.launch(Pair(kycConfiguration, KycRequirement.UNKNOWN))
    }

    override fun showMessageRes(textResId: Int) {
        with(binding.acknowledgeButton) {
            setButtonTitle(textResId)
        }
    }

    override fun showMessage(text: String) {
        with(binding) {
            firstItem.setSubtitle(text)
        }
    }

    override fun showDescription(text: String) {
        with(binding) {
            secondItem.setSubtitle(text)
        }
    }

    /**
     * Responds by opening the support tab through the dashboard navigator.
     */
    override fun showContinueButton() {
        dashboardFlow.openSupportTab(this@CryptoBonusOnboardingActivity)
    }

    /**
     * Does not open the link now: it makes part of the button's text clickable, and each click
     * opens the link in a web view titled with the terms and conditions string.
     */
    override fun openLink(link: String) {
        with(binding) {
            with(acknowledgeButton) {
                setClickableText(
                    getString(StringIds.bonus_formula_dialog_terms_and_conditions),
                    getString(StringIds.crypto_bonus_onboarding_terms_and_conditions)
                ) {
                    webViewFlow.launchInput(
                        this@CryptoBonusOnboardingActivity,
                        WebViewConfig(
                            Uri.parse(link),
                            getString(StringIds.crypto_bonus_onboarding_terms_and_conditions),
                            false,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows a mascot dialog with one primary button that dismisses it when tapped.
     */
    override fun showResilienceAlert() {
        MessageDialogFragment.Builder(1)
            .withTitle(getString(ComponentResources.string.resilience_message_screen_title))
            .withDescription(getString(ComponentResources.string.resilience_message_screen_message))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_no_internet)
            .withPrimaryButtonText(getString(CommonStrings.resilience_primary_button))
            .withPrimaryButtonDismissal(true)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Takes a nullable bundle, since a fresh launch may pass intent.extras here; the missing-value
     * message is given to getRequiredParcelable.
     */
    private fun readKycStatus(bundle: Bundle?) =
        bundle.getRequiredParcelable<KycStatus>(EXTRA_KYC_STATUS, "Mandatory KycStatus missing!")

    private fun readEnrollmentConfig() =
        getRequiredParcelableExtra<CryptoBonusEnrollmentConfig>(EXTRA_ENROLLMENT_CONFIG, "Mandatory enrollment config missing!")

    private fun writeKycStatus(bundle: Bundle, kycStatus: KycStatus) {
        bundle.putParcelable(EXTRA_KYC_STATUS, kycStatus)
    }

    companion object {

        /**
         * These keys link start with readKycStatus, readEnrollmentConfig and writeKycStatus;
         * CryptoBonusRiskStatementActivity uses keys with the same string values.
         */
        private const val EXTRA_KYC_STATUS = "EXTRA_KYC_STATUS"
        private const val EXTRA_ENROLLMENT_CONFIG = "EXTRA_ENROLLMENT_CONFIG"

        @JvmStatic
        fun start(enrollmentConfig: CryptoBonusEnrollmentConfig, kycStatus: KycStatus, from: Context) {
            from.startActivity(
                Intent(from, CryptoBonusOnboardingActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            EXTRA_KYC_STATUS to kycStatus,
                            EXTRA_ENROLLMENT_CONFIG to enrollmentConfig
                        )
                    )
                }
            )
        }
    }
}
