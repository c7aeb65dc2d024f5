/*
 * Shows an agreement screen for an instrument id and returns RESULT_OK when it is accepted or
 * RESULT_CANCELED when it is declined. PeldaRaContract places the id in the intent, and onCreate
 * asks the presenter to load the agreement for it. The presenter then drives the view through
 * bindUiModel, setAcceptEnabled, showConfirmationDialog and the accepted or cancelled callbacks.
 * The activity reports to the presenter whether the scroll view has reached the bottom, and
 * declining goes through a confirmation dialog before confirmDecline. getAuthType returns PIN.
 */
package com.fenretia.wallet.plaid.ui.peldara

import activityresult.ParsingResultContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.databinding2.ContentScreenBinding
import resources.PlaidResources
import peldara.model.PeldaRaUiModel

class EftPeldaRaActivity : PeldaRaHiltActivity<PeldaRaView, PeldaRaPresenter>(), PeldaRaView {

    companion object {
        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
    }

    override val presenterClass = PeldaRaPresenter::class.java

    private lateinit var binding: ContentScreenBinding
    /**
     * Evaluated on first use, which is the loadAgreement call in onCreate. A missing extra
     * therefore fails as soon as the screen opens.
     */
    private val instrumentId: String by lazy { readInstrumentId() }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the presenter instead of finishing the activity directly.
        registerBackCallback()
        binding = ContentScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        presenter.loadAgreement(instrumentId)
    }

    override fun onAgreementAccepted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAgreementCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showConfirmationDialog() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            PlaidResources.declineDialogTitle,
            PlaidResources.declineDialogMessage,
            PlaidResources.declineDialogConfirm,
            PlaidResources.declineDialogDismiss,
            { onDeclineConfirmed() },
            null
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    /**
     * The presenter calls this with the bottom-reached state it holds.
     */
    override fun setAcceptEnabled(isBottomReached: Boolean) {
        binding.primaryButton.setIsEnabled(isBottomReached)
    }

    // The content screen's value rows in order: names, city, province, postal code, phone, institution name,
    // institution number, branch transit number.
    override fun bindUiModel(peldaRaUiModel: PeldaRaUiModel) {
        binding.apply {
            valueLabel1.text = peldaRaUiModel.names
            footnoteText.text = peldaRaUiModel.address
            valueLabel2.text = peldaRaUiModel.city
            valueLabel3.text = peldaRaUiModel.province
            valueLabel4.text = peldaRaUiModel.postalCode
            valueLabel5.text = peldaRaUiModel.phone
            subtitleText.text = peldaRaUiModel.accountNumber
            valueLabel6.text = peldaRaUiModel.institutionName
            valueLabel7.text = peldaRaUiModel.institutionNumber
            valueLabel8.text = peldaRaUiModel.branchTransitNumber

            secondaryButton.setOnClickListener(::onDeclineClick)
            primaryButton.setOnClickListener(::onAcceptClick)

            // Scroll events only ever report reaching the bottom, never leaving it.
            val listener = ViewTreeObserver.OnScrollChangedListener(::onScrollChanged)
            scrollView.apply {
                // Posted so the check runs after layout. Content shorter than the viewport cannot
                // scroll down, so it counts as reached immediately.
                post { updateBottomReached() }
                viewTreeObserver.addOnScrollChangedListener(listener)
            }
        }
    }

    private fun isAtBottom(): Boolean = with(binding.scrollView) {
        // canScrollVertically(1) is false when no content remains below the visible area.
        !canScrollVertically(1)
    }

    private fun onDeclineClick(view: View) = presenter.requestDecline()

    private fun onAcceptClick(view: View) = presenter.acceptAgreement(instrumentId)

    private fun onScrollChanged() {
        // Only true is sent. Scrolling back up does not disable accept again from this side.
        if (isAtBottom()) presenter.setBottomReached(true)
    }

    private fun updateBottomReached() {
        presenter.setBottomReached(isAtBottom())
    }

    private fun onDeclineConfirmed() {
        presenter.confirmDecline(instrumentId)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
    }

    /**
     * Missing extras or a missing key both end in IllegalStateException.
     */
    private fun readInstrumentId(): String =
        intent.extras?.getString(EXTRA_INSTRUMENT_ID) ?: throw IllegalStateException("Instrument ID not provided!")

    /**
     * The input is the instrument id; PeldaRaResultParser turns the activity result into the
     * Boolean output.
     */
    class PeldaRaContract : ParsingResultContract<String, Boolean>(
        PeldaRaResultParser()
    ) {
        // Writes the id under the key that readInstrumentId reads; PeldaRaResultParser turns the
        // finished activity's result into the Boolean.
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, EftPeldaRaActivity::class.java)
                .putExtras(bundleOf(EXTRA_INSTRUMENT_ID to input))
        }
    }
}
