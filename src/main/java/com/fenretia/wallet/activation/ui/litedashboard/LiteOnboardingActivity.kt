/*
 * Runs the lite onboarding screen as the passive view in an MVP pair. Button clicks, back presses
 * and all six activity-result launchers forward to the presenter named by presenterClass. The
 * presenter answers through the LiteOnboardingView methods, which start PIN, biometrics, data
 * preferences, ObroVia, password login or sign-up screens. A deep-link configuration is read from
 * the launching intent and replaced by any newer one in onNewIntent. It is sent with each click
 * and with several results, then handed to postLoginFlow when onboarding completes.
 */
package com.fenretia.wallet.activation.ui.litedashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.IntentCompat
import activityresult.bindContentView
import app.auth.SignUpNavigator
import app.auth3.NextStep
import app.config2.DeepLinkInput
import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams
import com.fenretia.wallet.activation.databinding.ActivityLiteOnboardingBinding
import app.merchant.MerchantFilter
import app.merchant.MerchantUiModel
import app.navigation.DeepLinkLauncher
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinSetupActivity
import com.fenretia.wallet.activation.ui.login.PinSetupInput
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import resources.Strings
import signup.ObroViaConfigContract
import signup.ObroViaDeepLinkContract
import javax.inject.Inject

class LiteOnboardingActivity : LiteOnboardingBaseActivity<LiteOnboardingView, LiteOnboardingContract>(),
    LiteOnboardingView {

    companion object {
        /**
         * Starts the screen with no deep-link extra, so deepLinkConfiguration stays null and
         * completeOnboarding passes null to launchDeepLink.
         */
        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, LiteOnboardingActivity::class.java))
        }

        /**
         * Stores the configuration under the "deep_link_configuration" key that
         * extractDeepLinkConfiguration reads back, then returns the same intent it started.
         */
        fun startWithDeepLinkConfiguration(
            from: Context,
            configuration: UriDeepLinkConfiguration
        ): Intent {
            val intent = Intent(from, LiteOnboardingActivity::class.java)
                .putExtra("deep_link_configuration", configuration)

            from.startActivity(intent)

            return intent
        }
    }

    @Inject
    lateinit var signUpFlow: SignUpNavigator

    @Inject
    lateinit var postLoginFlow: DeepLinkLauncher

    private var deepLinkConfiguration: UriDeepLinkConfiguration? = null

    private lateinit var binding: ActivityLiteOnboardingBinding

    @Inject
    lateinit var googleSmartLock: GoogleSmartLockAndroidHelper

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The result code and the possibly null data go to the
     * presenter unchanged.
     */
    private val googleSmartLockLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        presenter.handleActivityResult(
            resultCode = result.resultCode,
            intent = result.data
        )
    }

    private lateinit var obroViaLauncherWithoutDeepLink: ActivityResultLauncher<DataPrefsConfig>

    private lateinit var obroViaLauncherWithDeepLink: ActivityResultLauncher<DeepLinkInput>

    private lateinit var pinSetupLauncher: ActivityResultLauncher<PinSetupInput>

    private lateinit var biometricsSetupLauncher: ActivityResultLauncher<BiometricsSetupActivity.BiometricsSetupContract.Input>

    private lateinit var dataPreferencesLauncher: ActivityResultLauncher<Intent>

    /**
     * Stays null until showMerchantDetails runs. Until then, both click handlers pass null to the
     * presenter.
     */
    private var merchantABTestVariation: String? = null

    override val presenterClass: Class<LiteOnboardingContract>
        get() = LiteOnboardingContract::class.java

    override val statusBarStyle: NextStep
        get() = NextStep.NONE

    private fun registerBackPressHandler() {
        // The callback is bound to this activity's lifecycle and stays enabled, so the default
        // back behaviour never runs; the presenter decides what back does.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    /**
     * Returns null when the extra is missing or is not a UriDeepLinkConfiguration.
     */
    private fun extractDeepLinkConfiguration(intent: Intent): UriDeepLinkConfiguration? {
        return IntentCompat.getParcelableExtra(
            intent,
            "deep_link_configuration",
            UriDeepLinkConfiguration::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackPressHandler()

        // The listeners and result callbacks below read this field when they fire, not when they
        // are created, so a value replaced later by onNewIntent is the one they use.
        deepLinkConfiguration = extractDeepLinkConfiguration(intent)

        binding = bindContentView(ActivityLiteOnboardingBinding::inflate)
        binding.firstButton.setOnClickListener {
            presenter.onSignInClick(merchantABTestVariation, deepLinkConfiguration)
        }
        binding.secondButton.setOnClickListener {
            presenter.onSignUpClick(merchantABTestVariation, deepLinkConfiguration)
        }

        pinSetupLauncher = registerForActivityResult(PinSetupActivity.PinSetupContract()) {
            presenter.handlePinSetupResult(it)
        }

        biometricsSetupLauncher =
            registerForActivityResult(BiometricsSetupActivity.BiometricsSetupContract()) {
                presenter.handleBiometricsSetupResult(it)
            }

        obroViaLauncherWithoutDeepLink =
            registerForActivityResult(ObroViaConfigContract()) {
                presenter.handleObroViaResult(it, deepLinkConfiguration)
            }

        obroViaLauncherWithDeepLink =
            registerForActivityResult(ObroViaDeepLinkContract()) {
                presenter.handleObroViaResult(it, deepLinkConfiguration)
            }

        dataPreferencesLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                presenter.handleDataPreferencesResult(
                    resultCode = it.resultCode,
                    uriDeepLinkConfiguration = deepLinkConfiguration
                )
            }

        // Runs last, after every lateinit launcher is assigned, because presenter calls that
        // launch a screen would throw if their launcher were unset.
        presenter.init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only overwrites the field when the new intent carries a configuration. An intent without
        // one keeps the previous value instead of clearing it.
        extractDeepLinkConfiguration(intent)?.let { deepLinkConfiguration = it }
    }

    override fun completeOnboarding() {
        // Reports the deep link's source to the presenter before the deep link is launched.
        deepLinkConfiguration?.let { presenter.setSource(it.source) }
        postLoginFlow.launchDeepLink(this, deepLinkConfiguration)
        // finishAffinity closes this activity and those below it with the same affinity in the
        // task, so back cannot return to onboarding.
        finishAffinity()
    }

    override fun startSignUpFlow(email: String?, firstName: String?, lastName: String?) {
        signUpFlow.startSignUpWithDetails(
            from = this,
            email = email,
            firstName = firstName,
            lastName = lastName
        )
    }

    /**
     * Launches the Smart Lock hint picker. Any exception from building or launching it goes to
     * presenter.onLaunchError instead of crashing, and a successful pick returns through
     * handleActivityResult.
     */
    override fun requestCredentialSave() {
        try {
            val intentSender = googleSmartLock.createHintPickerIntent(this)
            googleSmartLockLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build(),
                ActivityOptionsCompat.makeBasic()
            )
        } catch (e: Exception) {
            presenter.onLaunchError(e)
        }
    }

    override fun openPasswordLoginWithDeepLink(
        email: String?,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration
    ) {
        PasswordLoginActivity.startWithDeepLinkConfiguration(
            from = this,
            configuration = uriDeepLinkConfiguration,
            email = email
        )
    }

    /**
     * The outcome returns through handleBiometricsSetupResult.
     */
    override fun openBiometricsSetup(email: String, shouldSetupPin: Boolean, shouldSetupSca: Boolean) {
        biometricsSetupLauncher.launch(
            BiometricsSetupActivity.BiometricsSetupContract.Input(email, shouldSetupPin, shouldSetupSca)
        )
    }

    override fun openDataPreferences() {
        dataPreferencesLauncher.launch(DataPreferencesOnboardingV2Activity.getIntent(this))
    }

    override fun openPasswordLoginWithEmail(email: String?) {
        PasswordLoginActivity.startWithEmail(this, email)
    }

    override fun launchObroVia(dataPrefsConfig: DataPrefsConfig) {
        obroViaLauncherWithoutDeepLink.launch(dataPrefsConfig)
    }

    override fun close() {
        finishAffinity()
    }


    /**
     * Bundles both configs into one DeepLinkInput. The result handler still receives this
     * activity's own deepLinkConfiguration field.
     */
    override fun launchObroViaWithDeepLink(
        deepLinkConfig: MessageParams,
        dataPrefsConfig: DataPrefsConfig
    ) {
        obroViaLauncherWithDeepLink.launch(DeepLinkInput(deepLinkConfig, dataPrefsConfig))
    }

    override fun showErrorMessage() {
        Toast.makeText(this, Strings.errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showMerchantDetails(merchantUiModel: MerchantUiModel, merchantABTestVariation: String) {
        // Kept so that later sign-in and sign-up clicks report this variation.
        this.merchantABTestVariation = merchantABTestVariation
        binding.bodyText.setText(merchantUiModel.onboardingTitle)
        binding.titleText.setText(merchantUiModel.cardTitle)
        binding.iconImage.setImageResource(merchantUiModel.merchantLogo)
    }

    override fun showMerchantGroupIcon(type: MerchantFilter) {
        // The when is exhaustive over the enum, so adding a MerchantFilter constant fails
        // compilation here until it is mapped. The icon shares iconImage with showMerchantDetails,
        // so whichever runs last wins.
        val icMerchantsGroup = when (type) {
            MerchantFilter.FULL_LIST -> R.drawable.ic_merchants_group
            MerchantFilter.NON_GAMBLING -> R.drawable.ic_merchants_group_br
            MerchantFilter.US_SPECIFIC -> R.drawable.ic_merchants_group_us
        }
        binding.iconImage.setImageResource(icMerchantsGroup)
    }

    /**
     * Always sends isFromRegistration = false. Note the mapping: isFingerprintEnabled becomes
     * useBiometrics and shouldSetupSca becomes isScaRequired.
     */
    override fun startPinSetup(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean) {
        pinSetupLauncher.launch(
            PinSetupInput(
                email = email,
                isFromRegistration = false,
                useBiometrics = isFingerprintEnabled,
                isScaRequired = shouldSetupSca
            )
        )
    }
}
