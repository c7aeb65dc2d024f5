/*
 * Runs the ID verification screen of the KYC flow: it reads its settings from intent extras, hosts
 * a navigation graph of KYC fragments and hands every user or SDK event to a presenter. onCreate
 * requires a KycStatus, binds the nav host's controller and then asks the presenter what to show;
 * the presenter answers through the view methods, which set or reset the graph, show the high-risk
 * prompt, open the address or compliance form screens, or finish with a result code. Both
 * launchers pass their results straight back to the presenter. The companion builds the launch
 * intents, and only createIntent writes the high-risk flag.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.bindContentView
import app.auth3.NextStep
import app.ixrerex.IxrerexSdkResult
import com.solvibex.skrillpayments.databinding.KycScreenBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.id.highrisk.HighRiskKycPromptFragment
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragment
import kyc2.KycConfiguration
import kyc2.KycTrigger
import kyc3.KycStatus

class KycActivity : HiltKycActivity<KycPresenterView, KycPresenterContract>(),
    KycPresenterView, KycMascotFragment.Callback2, HighRiskKycPromptFragment.HighRiskKycPromptCallback,
    VerificationStatusFragment.Callback {

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val complianceFormLauncher =
        registerForActivityResult(ComplianceFormActivity.ComplianceFormContract()) { presenter.onResultReceived(it) }

    /**
     * Lazy, so the extra is read only on first use, after the intent is attached; a missing extra
     * reads as false.
     */
    private val forIdRestriction: Boolean by lazy { intent.getBooleanExtra(EXTRA_FOR_ID_RESTRICTION, false) }
    private val isHighRisk: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_HIGH_RISK, false) }

    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.onActivityResult(it) }
    protected val shouldStartAddressVerification: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION, false)
    }
    /**
     * Unlike the other flags, a missing extra defaults to true.
     */
    protected val mroifEnabled: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_MROIF_ENABLED, true)
    }

    /**
     * The extra holds an enum name written by the companion builders; when it is missing, the name
     * UNKNOWN is used, and valueOf throws for any name that is not a KycTrigger constant.
     */
    protected val kycTrigger: KycTrigger by lazy {
        KycTrigger.valueOf(intent.getStringExtra(EXTRA_KYC_TRIGGER) ?: "UNKNOWN")
    }

    override val presenterClass: Class<KycPresenterContract> = KycPresenterContract::class.java
    private lateinit var binding: KycScreenBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var kycStatus: KycStatus

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun onKycStarted() {
        // The mascot fragment's arguments are built from the two intent flags and passed as the
        // graph's start arguments.
        val kycMascotFragmentArgs =
            KycMascotFragmentArgs.KycMascotFragmentArgsBuilder(forIdRestriction, mroifEnabled).build()
        navController.setGraph(R.navigation.nav_graph_kyc, kycMascotFragmentArgs.toBundle())
        // Re-run after every setGraph, because the app bar configuration is built from the current
        // graph.
        setupNavigation()
    }

    override fun onIxrerexResult(result: IxrerexSdkResult) {
        // Forwards the SDK result together with the inherited merchant id, the address flag and
        // the stored status.
        presenter.onIxrerexResult(
            result,
            merchantId,
            shouldStartAddressVerification,
            kycStatus
        )
    }

    override fun updateKycStatus(kycStatus: KycStatus) {
        // The parameter shadows the property, so the address screen gets the status passed in and
        // the stored kycStatus is left as it was.
        addressLauncher.launch(KycAddressActivity.createIntent(this, kycStatus, kycTrigger))
        // The new screen slides up while this one stays still.
        overridePendingTransition(
            ComponentResources.anim.slide_up_slow,
            ComponentResources.anim.do_not_move
        )
    }

    override fun onFormSubmitted(formName: String?) = complianceFormLauncher.launch(formName)

    override fun showResultCode(resultCode: Int) {
        // The code set here is what a caller of startForResultWithConfiguration receives.
        setResult(resultCode)
        finish()
    }

    override fun onStatusResolved() {
        presenter.onKycStatusUpdated(kycStatus, shouldStartAddressVerification)
    }

    override fun showRetryDialog() {
        // Restarts at the mascot fragment with a freshly inflated graph; unlike onKycStarted, no
        // argument bundle is passed.
        val kycGraph = navController.navInflater.inflate(R.navigation.nav_graph_kyc).apply {
            setStartDestination(R.id.kycMascotFragment)
        }
        navController.setGraph(kycGraph, null)
        setupNavigation()
    }

    override fun showStandardDialog() = onKycStarted()

    /**
     * The prompt goes into the navigation host, so its findNavController still finds the KYC
     * graph's controller.
     */
    override fun showHighRiskDialog() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.kyc_screen_nav_host) as NavHostFragment
        // commit is asynchronous, so the prompt appears once the fragment manager runs its pending
        // transactions.
        navHost.childFragmentManager.beginTransaction()
            .replace(R.id.kyc_screen_nav_host, HighRiskKycPromptFragment.newInstance())
            .commit()
    }

    private fun setupNavigation() {
        // AppBarConfiguration built from a graph treats that graph's start destination as top
        // level; the fallback returning false leaves navigate-up unhandled when there is no
        // destination to go up to.
        appBarConfiguration =
            AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(KycScreenBinding::inflate)
        // The activity cannot run without a status, so a missing or unparcelable extra fails here
        // with this message.
        kycStatus = requireNotNull(
            IntentCompat.getParcelableExtra(intent, EXTRA_KYC_STATUS_RESPONSE, KycStatus::class.java),
            { "Provided KycStatus can not be null." }
        )
        setupToolbar(ComponentResources.id.toolbar, true)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.kyc_screen_nav_host) as NavHostFragment
        // navController is assigned before the presenter is asked, so view callbacks reached from
        // that call can use it.
        navController = navHost.navController
        presenter.onVerificationNeeded(isHighRisk = isHighRisk)
    }

    override fun onBackRequested() {
        // Back restarts the ID KYC step through the presenter instead of leaving the screen.
        presenter.startIdKyc(mroifEnabled, kycTrigger)
    }

    /**
     * Shows the status fragment in its in-review state, passing the issuingCountrySelection
     * destination id and the label for its button.
     */
    override fun showDocumentsReceivedDialog(@StringRes documentsReceivedButtonResId: Int) =
        VerificationStatusFragment.startAsIdInReview(
            navController,
            R.id.issuingCountrySelection,
            documentsReceivedButtonResId
        )

    // Both "done" states end the screen, as KycView's showVerificationCompleted and showKycDone do.
    override fun showSelfieVerificationDone() = showVerificationCompleted()

    override fun showVerificationDoneDialog() = showKycDone()

    companion object {
        // The only builder that writes EXTRA_IS_HIGH_RISK; screens started by the other two read
        // isHighRisk as false.
        @JvmStatic
        fun createIntent(
            context: Context,
            configuration: KycConfiguration,
            forIdRestriction: Boolean = false,
            isHighRisk: Boolean = false
        ): Intent =
            Intent(context, KycActivity::class.java)
                .putExtra(EXTRA_KYC_STATUS_RESPONSE, configuration.kycStatus)
                .putExtra(EXTRA_IS_MROIF_ENABLED, configuration.isMroifEnabled)
                .putExtra(
                    EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION,
                    configuration.isAddressVerificationEnabled
                )
                .putExtra(EXTRA_FOR_ID_RESTRICTION, forIdRestriction)
                .putExtra(EXTRA_KYC_TRIGGER, configuration.kycTrigger.name)
                .putExtra(EXTRA_IS_HIGH_RISK, isHighRisk)

        /**
         * Launches Kyc Activity with trigger.
         */
        @JvmStatic
        fun startActivity(
            from: Activity,
            configuration: KycConfiguration,
            forIdRestriction: Boolean = false
        ) {
            // The trigger is stored by name so that kycTrigger can rebuild it with valueOf.
            val intent = Intent(from, KycActivity::class.java).apply {
                putExtra(EXTRA_KYC_STATUS_RESPONSE, configuration.kycStatus)
                putExtra(EXTRA_IS_MROIF_ENABLED, configuration.isMroifEnabled)
                putExtra(
                    EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION,
                    configuration.isAddressVerificationEnabled
                )
                putExtra(EXTRA_FOR_ID_RESTRICTION, forIdRestriction)
                putExtra(EXTRA_KYC_TRIGGER, configuration.kycTrigger.name)
            }
            // The transition is overridden right after the start call so that it applies to this
            // launch.
            from.startActivity(intent)
            from.overridePendingTransition(
                ComponentResources.anim.slide_up_slow,
                ComponentResources.anim.do_not_move
            )
        }

        /**
         * Launches Kyc Activity for result with configuration.
         */
        @JvmStatic
        fun startForResultWithConfiguration(
            from: Activity,
            configuration: KycConfiguration,
            requestCode: Int,
            forIdRestriction: Boolean = false
        ) {
            // Builds the same extras as startActivity; the result code comes back through the
            // caller's onActivityResult with this requestCode.
            val intent = Intent(from, KycActivity::class.java).apply {
                putExtra(EXTRA_KYC_STATUS_RESPONSE, configuration.kycStatus)
                putExtra(EXTRA_IS_MROIF_ENABLED, configuration.isMroifEnabled)
                putExtra(
                    EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION,
                    configuration.isAddressVerificationEnabled
                )
                putExtra(EXTRA_FOR_ID_RESTRICTION, forIdRestriction)
                putExtra(EXTRA_KYC_TRIGGER, configuration.kycTrigger.name)
            }
            from.startActivityForResult(intent, requestCode)
            from.overridePendingTransition(
                ComponentResources.anim.slide_up_slow,
                ComponentResources.anim.do_not_move
            )
        }

        // Each key string matches its constant name; the same keys are both written by the
        // builders and read by the lazy properties above.
        private const val EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION =
            "EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION"
        private const val EXTRA_KYC_STATUS_RESPONSE = "EXTRA_KYC_STATUS_RESPONSE"
        private const val EXTRA_IS_MROIF_ENABLED = "EXTRA_IS_MROIF_ENABLED"
        private const val EXTRA_IS_HIGH_RISK = "EXTRA_IS_HIGH_RISK"
        private const val EXTRA_FOR_ID_RESTRICTION = "EXTRA_FOR_ID_RESTRICTION"
        private const val EXTRA_KYC_TRIGGER = "EXTRA_KYC_TRIGGER"
    }
}
