/*
 * Shows a prepaid card's delivery screen. onCreate reads the card response from the launching
 * intent and passes it, with a dashboard-only flag, to the presenter. The presenter then calls
 * back into the view methods here to fill in the title, the dates and the progress view, and to
 * decide which buttons act. Callers must launch the screen through startWithActivateCard or
 * startWithGoToDashboard, so that the response extra is present. In the activate path,
 * showProgress wires the primary button to card activation and the secondary button to the
 * card-not-received flow. In the dashboard path, the primary button opens the dashboard and the
 * secondary button is hidden.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.i.PrepaidQuabeDorBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.activate.PrepaidCardActivateActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.cardnotreceived.PrepaidCardNotReceivedActivity
import app.prepaidcard.PrepaidCardActivateConfiguration

class PrepaidQuabeDorActivity : BaseMvpActivity<PrepaidQuabeDorView, PrepaidQuabeDorPresenterApi>(),
    PrepaidQuabeDorView {

    override val presenterClass: Class<PrepaidQuabeDorPresenterApi> = PrepaidQuabeDorPresenterApi::class.java
    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    private lateinit var binding: PrepaidQuabeDorBinding
    /**
     * Set once in onCreate and read later by the click listeners and navigateToCardNotReceived, so
     * none of those may run before onCreate.
     */
    private lateinit var ppcExtra: PrepaidCardAvailabilityResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        applyStatusBarColor(R.color.secondary_80, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_on_the_way)
        binding.deliveryProgressView.setup(this, false)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvOnTheWayTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        // A missing extra makes error throw IllegalStateException, so creation stops instead of
        // going on without card data.
        ppcExtra = intent.getParcelableExtra<PrepaidCardAvailabilityResponse>(EXTRA_PPC_INFORMATION)
            ?: error("You should start this activity by using one of its static methods startWithActivateCard() or startWithGoToDashboard()")

        // The flag extra is written only when true, so when it is absent the default false applies
        // and the presenter takes the activate path.
        getPresenter().loadCardInfo(
            intent.getBooleanExtra(activate_go_to_dashboard_only_extra, false),
            ppcExtra
        )
    }

    override fun showCardBrand(cardBrandTitle: String) {
        binding.tvOnTheWayTitle.text = getString(R.string.ppc_your_skrill_prepaid_mastercard_is_on_its_way, cardBrandTitle)
    }

    /**
     * Called instead of showProgress, so the toolbar setup and the activate and card-not-received
     * listeners are skipped here, and the delivery progress animation is stopped.
     */
    override fun showDashboardOnlyButtons() {
        com.appdynamics.eumagent.runtime.c.w(binding.btnPrimary, View.OnClickListener { goToDashboard() })
        binding.btnPrimary.text = getString(R.string.ppc_skrill_cacrd_go_to_dashboard)
        binding.btnSecondary.visibility = View.GONE

        stopProgressAnimation()
    }

    /**
     * Despite the parameter name, the presenter passes the whole delivery span in days times 100,
     * e.g. 1000 for a 10-day span.
     */
    override fun setDaysElapsed(daysBetweenStartEnd: Int) {
        binding.deliveryProgressView.setSeekBarProgress(daysBetweenStartEnd)
    }

    override fun showDates(activationDate: String, deliveryDate: String) {
        binding.deliveryProgressView.setDates(activationDate, deliveryDate)
    }

    override fun showActivateCard(activateCardConfiguration: PrepaidCardActivateConfiguration) {
        PrepaidCardActivateActivity.start(this, activateCardConfiguration)
    }

    override fun navigateToCardNotReceived() {
        PrepaidCardNotReceivedActivity.start(this, ppcExtra)
    }

    /**
     * Reached only on the activate path and only when both dates are known, so this is the only
     * place where the two buttons get these listeners; progress is elapsed days times 100.
     */
    override fun showProgress(progress: Float) {
        setupToolbar(R.id.toolbar, true)

        com.appdynamics.eumagent.runtime.c.w(binding.btnPrimary, View.OnClickListener { getPresenter().activateCard(ppcExtra) })
        com.appdynamics.eumagent.runtime.c.w(binding.btnSecondary, View.OnClickListener { getPresenter().onCardNotReceived() })

        updateProgress(progress)
    }

    override fun onProgressComplete() {
        binding.deliveryProgressView.showCompleted()
    }

    /**
     * Does not call super, so back does not simply finish this screen and opens the dashboard
     * instead.
     */
    override fun onBackPressed() {
        goToDashboard()
    }

    private fun stopProgressAnimation() {
        binding.deliveryProgressView.stopAnimation()
    }

    private fun updateProgress(progress: Float) {
        binding.deliveryProgressView.updateProgress(progress)
    }

    private fun goToDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }

    companion object {
        private const val EXTRA_PPC_INFORMATION = "EXTRA_PPC_INFORMATION"
        private const val activate_go_to_dashboard_only_extra = "activate_go_to_dashboard_only_extra"

        @JvmStatic
        fun startWithActivateCard(
            activity: Activity,
            prepaidCardAvailabilityResponse: PrepaidCardAvailabilityResponse
        ): Unit = start(activity, prepaidCardAvailabilityResponse, false)

        @JvmStatic
        fun startWithGoToDashboard(
            activity: Activity,
            prepaidCardAvailabilityResponse: PrepaidCardAvailabilityResponse
        ): Unit = start(activity, prepaidCardAvailabilityResponse, true)

        /**
         * Shared builder for both public starters; the flag extra is added only for the dashboard
         * variant.
         */
        private fun start(
            activity: Activity,
            response: PrepaidCardAvailabilityResponse,
            goToDashboard: Boolean
        ) {
            val intent = Intent(activity, PrepaidQuabeDorActivity::class.java).apply {
                putExtra(EXTRA_PPC_INFORMATION, response)
                if (goToDashboard) {
                    putExtra(activate_go_to_dashboard_only_extra, true)
                }
            }

            activity.startActivity(intent)
        }
    }

}
