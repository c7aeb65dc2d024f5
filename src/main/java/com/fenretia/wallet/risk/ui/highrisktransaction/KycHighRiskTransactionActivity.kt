/*
 * Runs a KYC flow as its own screen. createIntent stores a KycTrigger name in the intent, and
 * onCreate parses it, registers a launcher for the taldaVik start contract and passes the trigger
 * to the presenter. The presenter drives the screen through launchKyc, closeScreen, onSuccess and
 * onCancelled, and the launched flow's result goes back to presenter.onKycResult. onSuccess
 * returns RESULT_OK, onCancelled returns 20 and closeScreen sets no result.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction

import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.auth3.NextStep
import databinding.ActivityHighRiskTransactionBinding
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycTrigger

class KycHighRiskTransactionActivity : BaseKycHighRiskTransactionActivity<KycHighRiskTransactionScreen, KycHighRiskTransactionPresenterContract>(), KycHighRiskTransactionScreen {

    /**
     * Read in onCreate to build the launcher contract, so it must be set before onCreate runs.
     */
    lateinit var taldaVik: TaldaVikNavigator

    private lateinit var binding: ActivityHighRiskTransactionBinding

    override val presenterClass = KycHighRiskTransactionPresenterContract::class.java

    private lateinit var kycLauncher: ActivityResultLauncher<KycConfiguration>

    companion object {
        private const val EXTRA_KYC_TRIGGER = "EXTRA_KYC_TRIGGER"

        fun createIntent(context: Context, kycTrigger: KycTrigger): Intent {
            return Intent(context, KycHighRiskTransactionActivity::class.java).apply {
                // The enum is passed by name and parsed back in kycTrigger.
                putExtra(EXTRA_KYC_TRIGGER, kycTrigger.name)
            }
        }
    }

    /**
     * A missing extra, or a name that matches no constant, falls back to UNKNOWN: for "FOO",
     * valueOf throws and the catch gives null.
     */
    private val kycTrigger by lazy {
        val triggerFromString = getOptionalStringExtra(EXTRA_KYC_TRIGGER)
        triggerFromString?.let {
            try {
                KycTrigger.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: KycTrigger.UNKNOWN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityHighRiskTransactionBinding::inflate)

        // This is registered before initialize because initialize may reach launchKyc, which reads
        // this lateinit launcher.
        kycLauncher = registerForActivityResult(taldaVik.getStartContract()) { result ->
            presenter.onKycResult(result)
        }

        presenter.initialize(kycTrigger)
    }

    override fun launchKyc(kycConfiguration: KycConfiguration) {
        kycLauncher.launch(kycConfiguration)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The 20 set here has to stay equal to the code that KycResultCodeMapper maps to Pending.
     */
    override fun onCancelled() {
        // Result code mapped to KycResult.Pending by KycResultCodeMapper
        setResult(20)
        finish()
    }

    override fun getAuthType(): NextStep = NextStep.PIN
}
