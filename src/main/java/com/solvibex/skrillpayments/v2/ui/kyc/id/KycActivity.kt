/*
 * Hosts the KYC identity screen inside a navigation graph and links its fragments to KycPresenter.
 * start packs a KycConfiguration into intent extras, and onCreate reads the status and flow type
 * back, asks the presenter to set up the flow, then wires the nav controller to the action bar.
 * Hosted fragments reach the activity through the callback interfaces it implements, to read the
 * status and flow type or to continue or upload. The presenter answers through KycView methods
 * that navigate, launch address verification or finish with a result.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.security.auth.AuthMethod
import com.solvibex.skrillpayments.databinding.KycScreenBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import kyc2.KycConfiguration
import com.solvibex.skrillpayments.v2.ui.taldavik.TaldaVikType
import com.solvibex.skrillpayments.v2.ui.kyc.address.KycAddressActivity
import com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit.ElectronicVerificationFragment
import com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit.IndiaKycOptionsFragment
import com.solvibex.skrillpayments.v2.ui.kyc.status.VerificationStatusFragment
import com.solvibex.skrillpayments.v2.ui.login.AccountLoginActivity

class KycActivity : BaseKycActivity<KycView, KycPresenter>(),
    KycView, KycMascotFragment.KycMascotCallback, IndiaKycOptionsFragment.Callback,
    ElectronicVerificationFragment.ElectronicVerificationCallback,
    VerificationStatusFragment.StatusCallback {

    override val presenterClass: Class<KycPresenter> get() {
        return KycPresenter::class.java
    }

    /**
     * Read from the intent on first use and then cached; it is false when the launching intent did
     * not set the extra.
     */
    private val startAddressFlag by lazy { intent.getBooleanExtra(EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION, false) }

    private fun shouldStartAddressVerification(): Boolean {
        return startAddressFlag
    }

    override fun getDefaultAuthMethod(): AuthMethod {
        return AuthMethod.PIN
    }

    override fun startAddressVerification(kycStatus: KycStatus, requestCode: Int) {
        KycAddressActivity.start(this, kycStatus, requestCode)
    }

    override fun setKycStatus(kycStatus: KycStatus) {
        this.kycStatus = kycStatus
    }

    override fun onUploadRequested() {
        // Passes the current status and whether address verification was requested at launch, so
        // the presenter can follow the upload with address verification.
        getPresenter().proceedWithUpload(getKycStatus(), shouldStartAddressVerification())
    }

    override fun getKycStatus(): KycStatus {
        return kycStatus
    }

    override fun onKycContinue() {
        // Forwards continuation with the current status and the isMroifEnabled flag; the third
        // argument is left null.
        getPresenter().continueKyc(getKycStatus(), isMroifEnabled, null)
    }

    override fun setTaldaVikType(taldaVikType: TaldaVikType) {
        this.taldaVikType = taldaVikType
    }

    override fun getTaldaVikType(): TaldaVikType {
        return taldaVikType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base call runs first; then every result, whatever its request code, is handed to the
        // presenter, which decides what to do with it.
        getPresenter().handleActivityResult(requestCode, resultCode, data, handler)
    }

    /**
     * kycStatus must be assigned before initTaldaVik, because getKycStatus reads a lateinit field
     * and would throw if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<KycScreenBinding>(this, R.layout.kyc_screen)

        // Launching without the status extra fails here with IllegalArgumentException, rather than
        // later when a fragment asks for the status.
        kycStatus = intent.getParcelableExtra(EXTRA_KYC_STATUS_RESPONSE)
            ?: throw IllegalArgumentException(PLEASE_PROVIDE_NON_NULL_KYC_STATUS)
        // Without the extra, taldaVikType keeps its IXREREX default. valueOf throws on a name that is
        // not a TaldaVikType constant; start() always writes a constant's name.
        intent.getStringExtra(EXTRA_KYC_FLOW_TYPE)?.apply {
            taldaVikType = TaldaVikType.valueOf(this)
        }

        // True only for ConnectionResult.SUCCESS; any other code, such as a missing or outdated
        // Play services install, counts as unavailable.
        val isPlayServicesAvailable =
            (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS)

        getPresenter().initTaldaVik(getKycStatus(), isMroifEnabled, getTaldaVikType(), isPlayServicesAvailable)
        configureActionBar(R.id.toolbar, true)

        // The cast fails if the inflated layout has no NavHostFragment under nav_host_fragment, so
        // the layout must provide one.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph's start destination becomes the top-level destination; when navigating up
        // cannot go further, NoAddressVerificationFlag returns false, which reports the up event
        // as not handled.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { NoAddressVerificationFlag() }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Sets the result for the caller of startActivityForResult and closes the screen;
     * setResultCode sets a result without closing.
     */
    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun openAccountLogin() {
        AccountLoginActivity.start(this)
    }

    override fun setResultCode(resultCode: Int) {
        setResult(resultCode)
    }

    override fun openVerificationStatus() {
        // Uses a global action, so it works from whichever fragment is current.
        VerificationStatusFragment.navigateToIdInReview(
            navController, R.id.action_global_verificationStatusFragment
        )
    }

    companion object {
        private const val EXTRA_KYC_STATUS_RESPONSE = "EXTRA_KYC_STATUS_RESPONSE"
        private const val EXTRA_IS_MROIF_ENABLED = "EXTRA_IS_MROIF_ENABLED"
        private const val EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION = "EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION"
        private const val EXTRA_KYC_FLOW_TYPE = "EXTRA_KYC_FLOW_TYPE"
        private const val PLEASE_PROVIDE_NON_NULL_KYC_STATUS = "Provided KycStatus can not be null."
        @JvmStatic
        fun start(from: Activity, configuration: KycConfiguration, requestCode: Int) {
            val intent = Intent(from, KycActivity::class.java)
                .apply {
                    putExtra(EXTRA_KYC_STATUS_RESPONSE, configuration.getKycStatus())
                    putExtra(EXTRA_IS_MROIF_ENABLED, configuration.isMroifEnabled())
                    putExtra(
                        EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION, configuration.shouldStartAddressVerification()
                    )
                    putExtra(EXTRA_KYC_FLOW_TYPE, configuration.getTaldaVikType().name)
                }
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
            from.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private lateinit var kycStatus: KycStatus
    /**
     * Kept when the flow-type extra is absent.
     */
    private var taldaVikType = TaldaVikType.IXREREX

    private object NoAddressVerificationFlag : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
