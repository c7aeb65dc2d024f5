/*
 * Runs the crypto bonus claim screen. It reads a claim config from the launching intent, inflates
 * a disclaimer layout and passes the config to a presenter. The presenter calls back through the
 * view methods to update the header amount, the disclaimer and the button. Every view method
 * writes to the binding, so each one works only after onCreate has inflated it. The buttons of the
 * dialog opened from hideProgress come back through the dialog listener methods.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.crypto.bonus.CryptoBonusClaimConfig
import databinding.DisclaimerActivityBinding
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import app.navigation.Navigator
import app.fxrate.StringIds
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R

class CryptoBonusClaimActivity : CryptoBonusClaimBaseActivity<CryptoBonusClaimView, CryptoBonusClaimDetailsContract>(),
        CryptoBonusClaimView, DialogConfirmListener, DialogCancelListener {

    /**
     * The config is read from the intent on each access and is not cached. Its key must match the
     * one that start writes.
     */
    private val claimConfig: CryptoBonusClaimConfig
        get() = getRequiredParcelableExtra("EXTRA_CLAIM_CONFIG", "Missing mandatory extra!")

    private lateinit var binding: DisclaimerActivityBinding

    override val viewModelClass: Class<CryptoBonusClaimDetailsContract> = CryptoBonusClaimDetailsContract::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * The binding is inflated and set as content before setupToolbar, so the view exists when
     * R.id.toolbar is used. It is also set before the presenter is called, because the presenter's
     * callbacks write to the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DisclaimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        with(binding) {
            with(titleHeader) {
                setIcon(R.drawable.ic_transaction_crypto)
                setTitle(getString(StringIds.claimTitle))
            }
            // Each tap reads the config again and asks the presenter for the claim details.
            // showError and dismiss enable and disable this same button.
            button.setOnClickListener {
                presenter.showClaimDetails(claimConfig)
            }
        }
        presenter.showClaimConfig(claimConfig)
    }

    /**
     * Opens a page through dashboardFlow and then finishes, so this screen does not stay on the
     * back stack.
     */
    override fun showEmptyState() {
        dashboardFlow.openSupportTab(this)
        finish()
    }

    override fun navigateBack() {
        dashboardFlow.openTermsPage(this)
        finish()
    }

    override fun showAmount(amount: String) {
        binding.titleHeader.setAmount(amount)
    }

    override fun showProgress() {
        binding.titleHeader.setAmountVisibility(false)
    }

    // The claim view's own progress call; it shows the same state as showProgress.
    override fun showProgress9() = showProgress()

    override fun showError() {
        with(binding) {
            button.setIsEnabled(true)
        }
    }

    override fun showSuccess() {
        with(binding) {
            disclaimer.setText(StringIds.claimErrorDisclaimer)
            disclaimer.setType(DisclaimerView.DisclaimerSeverity.ERROR)
        }
    }

    override fun showRetry() {
        with(binding) {
            disclaimer.setText(StringIds.claimInfoDisclaimer)
            disclaimer.setType(DisclaimerView.DisclaimerSeverity.INFO)
        }
    }

    override fun dismiss() {
        with(binding) {
            button.setIsEnabled(false)
        }
    }

    /**
     * dialogId is ignored, so any confirm result delivered to this activity reaches the presenter
     * the same way, whatever dialog sent it.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onEnrollmentCancelled()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onEnrollmentSuccess()
    }

    /**
     * Builds the dialog with id 1 and registers this activity as both button listeners, so its
     * results return through onConfirmed and onCancelled.
     */
    override fun hideProgress() {
        MessageDialogFragment.Builder(1)
                .withImageId(R.drawable.ic_il_success)
                .withTitle(getString(StringIds.claimSuccessTitle))
                .withDescription(getString(StringIds.claimSuccessDescription))
                .withPrimaryButtonText(getString(StringIds.claimSuccessPrimaryButton))
                .withPrimaryListenerActivity(this)
                .withSecondaryButtonText(getString(StringIds.claimSuccessSecondaryButton))
                .withSecondaryListenerActivity(this)
                .build()
                .show(supportFragmentManager, DIALOG)
    }

    /**
     * This lateinit must be assigned before showEmptyState or navigateBack runs, or reading it
     * throws.
     */
    lateinit var dashboardFlow: Navigator

    companion object {

        private const val DIALOG = "MessageDialogFragment"

        /**
         * Writes the config under the same key that the claimConfig getter reads.
         */
        @MethodMarker
        fun start(claimConfig: CryptoBonusClaimConfig, from: Context) {
            from.startActivity(
                    Intent(from, CryptoBonusClaimActivity::class.java)
                            .putExtras(
                                    bundleOf("EXTRA_CLAIM_CONFIG" to claimConfig)
                            )
            )
        }
    }
}
