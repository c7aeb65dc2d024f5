/*
 * Shows the result screen for an out-of-band card authorisation that was accepted, filled from a
 * PendingOobAuthUiModel passed in the launch intent. Callers go through start(), which packs the
 * model as a parcelable extra. onCreate reads it back, records the screen view and hands the model
 * to the presenter, which calls the show* methods to fill the bound views. The dashboard button
 * and the back press both go through the presenter, which calls navigateToDashboard().
 */
package com.fenretia.wallet.prepaid.ui.oob

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import cx.PrepaidCard3dsAcceptedBinding
import app.prepaidcard.PendingOobAuthUiModel
import uy.PrepaidCard3dsAcceptedPresenterApi
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import zw.LayoutResources
import zw.ManageStrings

internal class PrepaidCard3dsAcceptedActivity : BaseMvpActivity<PrepaidCard3dsAcceptedView, PrepaidCard3dsAcceptedPresenterApi>(), PrepaidCard3dsAcceptedView {
    companion object {
        private const val PENDING_OOB_AUTH_EXTRA = "PENDING_OOB_AUTH_EXTRA"

        /**
         * This is the only way the screen gets its data, because onCreate throws when the extra is
         * missing.
         */
        @JvmStatic
        fun start(
            ctx: Context,
            pendingOobAuthUiModel: PendingOobAuthUiModel
        ) {
            ctx.startActivity(Intent(ctx, PrepaidCard3dsAcceptedActivity::class.java).apply {
                // NEW_TASK lets callers launch from a non-Activity context. CLEAR_TOP replaces an
                // instance already in the task with one for the new authorisation (the screen reads
                // its details from the launch intent only).
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(PENDING_OOB_AUTH_EXTRA, pendingOobAuthUiModel)
            })
        }
    }

    /**
     * Presenter type that this screen binds to through the generic base activity.
     */
    override val presenterClass: Class<PrepaidCard3dsAcceptedPresenterApi> =
        PrepaidCard3dsAcceptedPresenterApi::class.java

    /**
     * Set in onCreate. Every show* method reads it, so none may run before setContentView here, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PrepaidCard3dsAcceptedBinding

    override fun getAuthType(): AuthType = AuthType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPress()

        binding = DataBindingUtil.setContentView(this, LayoutResources.prepaidCard3dsAccepted)
        binding.btnGoToDashboard.setOnClickListener {
            presenter.onGoToDashboardClick()
        }

        // IntentCompat uses the typed getParcelableExtra on newer platform versions. A missing or
        // wrong-typed extra becomes null, and error() then makes onCreate fail with
        // IllegalStateException.
        val pendingOobAuthUiModel =
            IntentCompat.getParcelableExtra(intent, PENDING_OOB_AUTH_EXTRA, PendingOobAuthUiModel::class.java)
                ?: error("Start this activity by using its static start() method.")
        presenter.trackScreenView()
        presenter.loadPendingOobAuth(pendingOobAuthUiModel)
    }

    override fun showMerchantTitle(merchantName: String) {
        // Inserts the merchant name into the accepted-title format string.
        binding.tvTitle.text = getString(ManageStrings.acceptedMerchantTitle, merchantName)
    }

    override fun showMerchantLabel(merchantName: String) {
        binding.tvMerchantName.text = merchantName
    }

    override fun showAmount(formattedAmount: String) {
        binding.tvAmount.text = formattedAmount
    }

    override fun showCardIcon(@DrawableRes iconRes: Int) {
        binding.ivCardIcon.setImageResource(iconRes)
    }

    override fun showLastFourDigits(lastFourDigits: String) {
        binding.tvLastFourDigits.text = getString(ManageStrings.lastFourDigitsFormat, lastFourDigits)
    }

    override fun navigateToDashboard() {
        navigator.dashboard.open(this)
    }

    /**
     * Replaces the default back handling: the activity finishes itself, and the presenter then
     * records the back event and asks for the dashboard.
     */
    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
            presenter.onBackPressed()
        }
    }
}
