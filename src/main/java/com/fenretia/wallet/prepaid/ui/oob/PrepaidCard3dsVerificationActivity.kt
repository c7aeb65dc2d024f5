/*
 * Shows a pending out-of-band card payment authorization to the user and lets them confirm or
 * decline it. start puts the model into the launch Intent, and onCreate reads it back, inflates
 * the layout and hands the model to the presenter, which calls back through the show methods to
 * fill the views. Both buttons pass the model's authId to the presenter, which later calls
 * openAcceptedScreen or openDeclinedScreen. Those methods forward the same model to the next
 * screen.
 */
package com.fenretia.wallet.prepaid.ui.oob

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import cx.BankTransferDetailsMapper
import sy.CardApplyCardModel
import app.prepaidcard.PendingOobAuthUiModel
import uy.PrepaidCard3dsVerificationPresenterContract
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import z90.bundleArgs
import zw.LayoutResources
import zw.ManageStrings

class PrepaidCard3dsVerificationActivity : BaseMvpActivity<PrepaidCard3dsVerificationView, PrepaidCard3dsVerificationPresenterContract>(), PrepaidCard3dsVerificationView {
    override val viewModelClass: Class<PrepaidCard3dsVerificationPresenterContract> = PrepaidCard3dsVerificationPresenterContract::class.java

    /**
     * Assigned in onCreate before any presenter call, because every view callback below writes
     * through it.
     */
    private lateinit var binding: BankTransferDetailsMapper

    /**
     * Resolved on first access from the extra that start writes under EXTRA_PENDING_OOB_AUTH_KEY,
     * so it is only usable once the launch Intent is in place.
     */
    private val pendingOobAuth: PendingOobAuthUiModel by lazy {
        bundleArgs<PendingOobAuthUiModel>(EXTRA_PENDING_OOB_AUTH_KEY)
    }

    companion object {
        private const val EXTRA_PENDING_OOB_AUTH_KEY = "PENDING_OOB_AUTH_EXTRA"

        @JvmStatic
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            val intent = Intent(ctx, PrepaidCard3dsVerificationActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context, and
            // CLEAR_TOP replaces an existing instance with one for the new authorization instead
            // of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The key must match the one pendingOobAuth reads, or the lazy lookup finds nothing.
            intent.putExtra(EXTRA_PENDING_OOB_AUTH_KEY, pendingOobAuthUiModel)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the presenter block, since showPendingOobAuth
        // immediately calls the show methods that write into it.
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_prepaid_card_3ds_verification)

        // onViewAttached logs the screen view, then showPendingOobAuth pushes card, merchant and
        // amount fields back into this activity.
        presenter.apply {
            onViewAttached()
            showPendingOobAuth(pendingOobAuth)
        }

        // Clicks go through the private helpers so the presenter receives only the authId, not the
        // whole model.
        binding.btnConfirm.setOnClickListener { onConfirmClicked() }
        binding.btnDecline.setOnClickListener { onDeclineClicked() }
    }

    private fun onConfirmClicked() {
        presenter.onConfirmClicked(pendingOobAuth.authId)
    }

    private fun onDeclineClicked() {
        presenter.onDeclinedClicked(pendingOobAuth.authId)
    }

    override fun getAuthType(): AuthType = AuthType.NONE

    override fun showLastFourDigits(lastFourDigits: String) {
        // The digits are inserted into a format string resource rather than shown raw.
        binding.tvLastFourDigits.text = getString(ManageStrings.prepaid_card_3ds_last_four_digits, lastFourDigits)
    }

    override fun showCardBrandAndLastFour(cardBrand: String, lastFourDigits: String) {
        binding.tvCardBrandLastFour.text = getString(ManageStrings.prepaid_card_3ds_card_brand_last_four, cardBrand, lastFourDigits)
    }

    override fun openAcceptedScreen() {
        // Passes the same authorization model on so the result screen can show its details.
        PrepaidCard3dsAcceptedActivity.start(this, pendingOobAuth)
    }

    override fun showAmount(amount: String) {
        binding.tvAmount.text = amount
    }

    override fun openDeclinedScreen() {
        PrepaidCard3dsDeclinedActivity.start(this, pendingOobAuth)
    }

    override fun showMerchantName(merchantName: String) {
        binding.tvMerchantName.text = merchantName
    }

    override fun applyConfiguration(configuration: CardApplyCardModel) {
        binding.cardView.setConfiguration(configuration)
    }

    override fun showIconResource(@DrawableRes iconResource: Int) {
        binding.ivCardIcon.setImageResource(iconResource)
    }
}
