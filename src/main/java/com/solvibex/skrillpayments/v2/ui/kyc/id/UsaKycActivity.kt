/*
 * Hosts the US identity verification screen, which offers driving licence, passport and identity
 * card options. Each option hands the KycStatus from the launching intent to the presenter.
 * onCreate binds the layout, restores the merchant scan reference from saved state, reads the
 * required status and then starts the presenter. onActivityResult later forwards each result
 * together with that reference and status before reloading. Presenter callbacks show the stepper
 * sheet, the current step, error dialogs or the address screen, and finishWithResult returns a
 * result code to whoever launched the screen through start.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.risk.databinding.ActivityUsaKycBinding as KycActivityBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.kyc.address.KycAddressActivity
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteOnboardingStepperSheet
import com.fenretia.wallet.gui.components.verticalstepper.Step
import com.fenretia.wallet.gui.components.verticalstepper.VerticalStepperView

class UsaKycActivity : BaseKycActivity<UsaKycView, UsaKycPresenter>(), UsaKycView {

    /**
     * Both lateinit fields must be assigned before use. binding and kycStatus are set in onCreate,
     * and the card handlers and onActivityResult read kycStatus, so they rely on onCreate having
     * run first.
     */
    private lateinit var binding: KycActivityBinding
    private lateinit var kycStatus: KycStatus

    override val presenterClass: Class<UsaKycPresenter> = UsaKycPresenter::class.java

    /**
     * The request code is supplied by the caller, so the address screen's result returns to
     * onActivityResult under that same code.
     */
    override fun startAddressVerification(kycStatus: KycStatus, requestCode: Int) {
        KycAddressActivity.start(this, kycStatus, requestCode)
    }

    override fun getAuthType() = AuthType.PIN

    /**
     * The pair carries the step list first and an Int second; both are passed straight to the
     * bottom sheet.
     */
    override fun showStepper(stepperModel: Pair<List<Step>, Int>) {
        LiteOnboardingStepperSheet.newInstance(
            stepperModel.first,
            stepperModel.second
        ).show(
            supportFragmentManager,
            "LiteOnboardingStepperBottomSheet"
        )
    }

    override fun showCurrentStep(currentStep: Step) {
        val stepper = binding.stepperContainer
        // The container is made visible before the current step is set on the stepper view inside
        // it.
        stepper.visibility = View.VISIBLE
        stepper.findViewById<VerticalStepperView>(R.id.horizontal_stepper_view).setCurrentStep(currentStep)
        c.w(stepper.findViewById<ImageView>(R.id.info_icon)) {
            presenter.onInfoClicked()
        }
    }

    override fun showCancelledError() {
        showErrorDialog(R.string.netverify_error_title, R.string.netverify_cancelled)
    }

    override fun showGenericError() {
        showErrorDialog(R.string.error, R.string.netverify_error_title)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call runs first and the loading indicator is hidden before the null check, so
        // every incoming result clears it.
        super.onActivityResult(requestCode, resultCode, data)
        hideLoading()
        // If no merchant scan reference has been set or restored, this throws before the presenter
        // sees the result.
        val merchantIdScanReference = this.merchantIdScanReference
            ?: throw IllegalArgumentException("merchantIdScanReference is null")
        presenter.onActivityResult(requestCode, resultCode, data, kycStatus, merchantIdScanReference)
        // The status is reloaded only after the presenter has handled the result.
        reloadStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_usa_kyc)
        // The presenter is set on the binding before setupCards, whose card handlers read it
        // through the binding.
        binding.presenter = presenter
        setupToolbar(R.id.toolbar, false)
        // This is read only from saved state, so on a first launch it stays null here.
        merchantIdScanReference = savedInstanceState?.getString("EXTRA_MERCHANT_ID")
        // The key must match the one that start puts into the intent. A missing status fails
        // immediately instead of reaching the cards.
        kycStatus = intent.getParcelableExtra<KycStatus>("extra_kyc_status")
            ?: throw IllegalArgumentException("Provided KycStatus can not be null.")
        setupCards()
        presenter.start()
    }

    private fun setupCards() {
        with(binding) {
            // Inside this block "presenter" is the nullable presenter of the binding
            c.w(drivingLicenseCard.root) {
                presenter?.onDrivingLicenseSelected(kycStatus)
            }
            drivingLicenseCard.tvCardTitle.text = getString(R.string.united_states_driving_license)
            drivingLicenseCard.cardImage.setImageResource(R.drawable.ic_us_kyc_driving_license)

            c.w(passportCard.root) {
                presenter?.onPassportSelected(kycStatus)
            }
            passportCard.tvCardTitle.text = getString(R.string.united_states_passport)
            passportCard.cardImage.setImageResource(R.drawable.ic_us_kyc_passport)

            c.w(identityCard.root) {
                presenter?.onIdentityCardSelected(kycStatus)
            }
            identityCard.tvCardTitle.text = getString(R.string.united_states_identity_card)
            identityCard.cardImage.setImageResource(R.drawable.ic_us_kyc_identity_card)
        }
    }

    override fun finishWithResult(resultCode: Int) {
        // The result code is set before finish so that the launching activity receives it.
        setResult(resultCode)
        finish()
    }

    companion object {
        @JvmStatic
        fun start(from: Activity, kycStatus: KycStatus, requestCode: Int) {
            Intent(from, UsaKycActivity::class.java).apply {
                putExtra("extra_kyc_status", kycStatus)
                // The transition is set on the launching activity just before the new screen is
                // started for a result.
                from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
                from.startActivityForResult(this, requestCode)
            }
        }
    }

}
