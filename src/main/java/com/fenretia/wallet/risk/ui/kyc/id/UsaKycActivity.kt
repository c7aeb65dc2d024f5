/*
 * Shows three document rows whose clicks ask the presenter to start a scan for the document type
 * each row displays. The scan SDK's outcome is passed back to the presenter with merchantId, the
 * address verification flag and the KycStatus read from the launch intent. The presenter answers
 * by showing dialogs, opening the address screen through activityResultLauncher, or ending this
 * screen with a result code. onCreate must store the KycStatus before any scan result arrives,
 * because onIxrerexResult reads that lateinit field.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import app.auth3.NextStep
import app.ixrerex.IxrerexSdkResult
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.ui.util.ViewClickHelper
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.databinding.ActivityUsaKycBinding
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import kyc2.KycConfiguration
import kyc2.KycTrigger
import kyc3.KycStatus

/**
 * UsaKycActivity is handling [UsaKycPresenter] into view [KycIdView]
 * */
class UsaKycActivity : HiltUsaKycActivity<KycIdView, KycIdPresenter>(), KycIdView {

    private lateinit var binding: ActivityUsaKycBinding

    private lateinit var kycStatus: KycStatus

    /**
     * Are we going to start address verification or not
     */
    protected val shouldStartAddressVerification by lazy {
        // Read lazily on first use, and defaults to true when the extra is absent. Only
        // createIntent puts this extra, so intents built by startUsaKycActivity always read true.
        intent.getBooleanExtra(
            /* name = */ "EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION",
            /* defaultValue = */ true
        )
    }

    /**
     * Trigger of KYC process [KycTrigger]
     */
    protected val kycTrigger: KycTrigger = KycTrigger.UNKNOWN

    private val isUsaFlow = true

    // Launchers
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        getPresenter().onIxrerexActivityResult(result)
    }

    private fun setupBackPressHandling() {
        // Registered enabled (true), so it intercepts back presses and passes them to the
        // presenter.
        onBackPressedDispatcher.addCallback(this, true) {
            // The callback is bound to this activity's lifecycle and registered enabled, so while
            // the activity lives every back press goes to the presenter instead of the default
            // handling.
            getPresenter().onBackPressed()
        }
    }

    override val presenterClass = KycIdPresenter::class.java

    /**
     * The rows call differently named presenter methods. In UsaKycPresenter, showProgress starts a
     * driving license scan, onScanCancelled a passport scan and onSkipAddressVerification an ID
     * card scan, each matching its row's title and icon.
     */
    private fun setupDocumentRows() {
        binding.secondRow.apply {
            ViewClickHelper.onClick(root) {
                getPresenter().showProgress()
            }
            titleText.text = getString(ResourceIds.kycDrivingLicense)
            icon.setImageResource(R.drawable.ic_il_document_driver_license)
        }
        binding.thirdRow.apply {
            ViewClickHelper.onClick(root) {
                getPresenter().onScanCancelled()
            }
            titleText.text = getString(ResourceIds.kycPassport)
            icon.setImageResource(R.drawable.ic_il_document_passport)
        }
        binding.firstRow.apply {
            ViewClickHelper.onClick(root) {
                getPresenter().onSkipAddressVerification()
            }
            titleText.text = getString(ResourceIds.kycIdCard)
            icon.setImageResource(R.drawable.ic_il_document_id)
        }
    }

    /**
     * Uses the same launcher as the scan, so the address screen's result also goes to
     * onIxrerexActivityResult and ends this screen.
     */
    override fun showKycStatus(kycStatus: KycStatus) {
        // kycTrigger is always KycTrigger.UNKNOWN here, since the field is never reassigned.
        activityResultLauncher.launch(
            KycAddressActivity.createIntent(
                context = this,
                kycStatus = kycStatus,
                kycTrigger = kycTrigger
            )
        )
    }


    override fun getAuthType() = NextStep.PIN

    /**
     * Reached when the user cancels the scan; kycVerificationInfo is the title and
     * kycCancelledInfo the description.
     */
    override fun showVerificationDone() {
        showMessageDialog(
            ResourceIds.kycVerificationInfo,
            ResourceIds.kycCancelledInfo
        )
    }

    override fun onIxrerexResult(result: IxrerexSdkResult) {
        // merchantId may be null, for example when onCreate found no saved state; the presenter
        // then only logs an exception and shows nothing.
        getPresenter().onIxrerexResult(
            /* ixrerexResult = */ result,
            /* merchantIdScanReference = */ merchantId,
            /* shouldStartAddressVerification = */ shouldStartAddressVerification,
            /* kycStatus = */ this@UsaKycActivity.kycStatus
        )
    }

    override fun showResultCode(resultCode: Int) {
        // setResult must come before finish so that the caller receives this code.
        setResult(resultCode)
        finish()
    }

    override fun showRetry() {
        // The named arguments are given in reverse order: the title is R.string.error and the
        // description is kycVerificationInfo.
        showMessageDialog(
            description = ResourceIds.kycVerificationInfo,
            title = R.string.error
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressHandling()
        binding = bindContentView(ActivityUsaKycBinding::inflate)
        setupToolbar(
            toolbarId = ViewIds.usaKycTitle,
            hasHomeAsUpEnabled = true
        )
        merchantId = savedInstanceState?.getString("EXTRA_MERCHANT_ID")
        val kycStatus = IntentCompat.getParcelableExtra(
            intent,
            "extra_kyc_status",
            KycStatus::class.java
        )
        // Throws IllegalArgumentException when the launch intent has no KycStatus, so the lateinit
        // kycStatus is set whenever onCreate completes.
        requireNotNull(kycStatus) { "Provided KycStatus can not be null." }
        this.kycStatus = kycStatus
        setupDocumentRows()
    }

    companion object {

        @MethodMarker
        fun startUsaKycActivity(from: Activity,
                                kycStatus: KycStatus,
                                requestCode: Int,
                                flags: Int? = null) {
            // Starts the screen for a result under requestCode; a null flags adds no intent flags,
            // and the returned intent is discarded.
            startInternal(
                from = from,
                kycStatus = kycStatus,
                requestCode = requestCode,
                flags = flags
            )
        }

        fun createIntent(context: Context,
                         configuration: KycConfiguration): Intent {
            // Unlike startUsaKycActivity, this only builds the intent and carries the
            // configuration's address verification choice; the caller must launch it.
            return Intent(context, UsaKycActivity::class.java)
                .putExtra("extra_kyc_status", configuration.kycStatus)
                .putExtra("EXTRA_KYC_SHOULD_START_ADDRESS_VERIFICATION", configuration.isAddressVerificationEnabled)
        }

        private fun startInternal(from: Activity,
                                  kycStatus: KycStatus,
                                  requestCode: Int,
                                  flags: Int?): Intent {
            return Intent(from, UsaKycActivity::class.java)
                .apply {
                    flags?.let { addFlags(it) }
                    putExtra("extra_kyc_status", kycStatus)
                }
                .also {
                    from.startActivityForResult(
                        /* intent = */ it,
                        /* requestCode = */ requestCode
                    )
                    // The new screen slides up while the calling one stays still; this follows
                    // startActivityForResult so that it applies to that transition.
                    from.overridePendingTransition(
                        R.anim.slide_up_slow,
                        R.anim.do_not_move
                    )
                }
        }
    }
}
