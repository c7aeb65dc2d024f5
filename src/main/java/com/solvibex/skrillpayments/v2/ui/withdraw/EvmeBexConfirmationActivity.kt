/*
 * Shows the confirmation screen for a crypto withdrawal and passes user actions to its presenter.
 * It reads the preview from the launching intent, gives it to the presenter for formatting, and
 * submits it when the withdraw button is tapped. The presenter drives the screen back through the
 * view callbacks: it stores the slip id in the binding, opens SCA PIN verification, and later
 * calls requestWithdraw, which reads that stored slip id back. Activity results are forwarded so
 * the SCA outcome reaches the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.withdraw.databinding.ActivityEvmeBexConfirmationBinding
import com.solvibex.skrillpayments.v2.data.model.sca.ScaEvent
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.sca.ScaPinVerificationActivity
import kotlin.jvm.JvmStatic

/**
 * Intent key for the EvmeBexPreview; start writes it and onCreate reads it.
 */
private const val EXTRA_PREVIEW_DATA = "EXTRA_PREVIEW_DATA"

class EvmeBexConfirmationActivity : BaseMvpActivity<EvmeBexConfirmationView,
        EvmeBexConfirmationPresenterContract>(), EvmeBexConfirmationView {

    private lateinit var binding: ActivityEvmeBexConfirmationBinding

    override val presenterClass = EvmeBexConfirmationPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_withdraw_confirmation)
        binding.presenter = presenter
        setupToolbar(R.id.toolbar, true)

        // The screen cannot work without a preview, so a launch without this extra fails at once
        // instead of showing empty fields.
        val previewData = intent.getParcelableExtra<EvmeBexPreview>(EXTRA_PREVIEW_DATA)
                ?: throw IllegalStateException("Missing previewData extra. Use startForResult(from: Activity, " +
                        "data: WithdrawCryptoPreviewData, requestCode: Int) method")

        // Every tap submits the same preview that was read here in onCreate.
        c.w(binding.btnWithdraw, View.OnClickListener {
            presenter.submitWithdraw(previewData)
        })

        presenter.preparePreview(previewData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the presenter act on the SCA screen's result code.
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun setSlipId(slipId: Long) {
        // The slip id is kept in the binding so requestWithdraw can read it after the SCA screen
        // returns. Clearing it turns a later confirm into a logged no-op.
        binding.slipId = slipId
    }

    override fun clearSlipId() {
        binding.slipId = null
    }

    override fun getAuthType() = AuthType.PIN

    /**
     * Unlike showFailedScreen, this does not finish, so the activity stays under the failure
     * screen.
     */
    override fun showWithdrawFailure() {
        WithdrawalFailedStatusActivity.startWithFailure(this, false)
    }

    override fun showPreview(previewData: EvmeBexConfirmationData) {
        binding.data = previewData
    }

    override fun showSuccessScreen() {
        WithdrawalSuccessfulActivity.startSuccess(this)
        finish()
    }

    /**
     * Used for an in-progress status; the success screen opens in its pending form.
     */
    override fun showSuccessFromSca() {
        WithdrawalSuccessfulActivity.startPending(this)
        finish()
    }

    override fun showFailedScreen() {
        WithdrawalFailedStatusActivity.startWithFailure(this, false)
        finish()
    }

    /**
     * Biometrics are off, so verification is by PIN. The result comes back through
     * onActivityResult with REQUEST_SCA.
     */
    override fun showScaPinVerification(slipId: String, scaEvent: ScaEvent) {
        ScaPinVerificationActivity.startForResult(this@EvmeBexConfirmationActivity,
                EvmeBexConfirmationPresenter.REQUEST_SCA,
                ScaPinVerificationActivity.Arguments("", scaEvent, slipId, allowBiometrics = false))
    }

    override fun requestWithdraw() = presenter.confirmWithdraw(binding.slipId)

    companion object {

        @JvmStatic fun start(from: Activity, data: EvmeBexPreview) {
            from.startActivity(Intent(from, EvmeBexConfirmationActivity::class.java).putExtra(EXTRA_PREVIEW_DATA, data))
        }
    }
}
