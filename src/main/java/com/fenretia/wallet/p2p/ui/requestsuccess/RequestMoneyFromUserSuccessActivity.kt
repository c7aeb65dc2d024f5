/*
 * Shows the confirmation screen after money has been requested from a user. start() packs the
 * amount, currency and full name into the Intent. onCreate inflates the layout, then init reads
 * the amount and currency back and hands them to the presenter, which formats them and calls
 * showSuccessMessage. That method reads the name itself, builds the title and wires the close
 * button back to the presenter, which answers with closeToDashboard.
 */
package com.fenretia.wallet.p2p.ui.requestsuccess

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import activityresult.getRequiredSerializableExtra
import activityresult.getRequiredStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import annotations.MethodMarker
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyFromUserSuccessBinding
import app.resource.ResourceIdsSecondary
import app.navigation.Navigator as DashboardFlow
import java.math.BigDecimal
import javax.inject.Inject

internal class RequestMoneyFromUserSuccessActivity :
    RequestMoneyFromUserSuccessInjectActivity<RequestMoneyFromUserSuccessView, RequestMoneyFromUserSuccessPresenter>(),
    RequestMoneyFromUserSuccessView {

    companion object {
        @MethodMarker
        fun start(fromActivity: Activity, amount: BigDecimal, currency: Currency, fullName: String) {
            val intent = Intent(fromActivity, RequestMoneyFromUserSuccessActivity::class.java).apply {
                // These three keys must match the ones read in init and showSuccessMessage. The
                // amount goes in as a Serializable and is read back that way, then cast.
                putExtra(
                    "EXTRA_REQUESTED_AMOUNT",
                    amount
                )
                // The currency is read back with getRequiredParcelableExtra, so it must arrive as
                // a Parcelable.
                putExtra("EXTRA_REQUESTED_CURRENCY", currency)
                putExtra("EXTRA_FULL_NAME", fullName)
            }
            fromActivity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRequestMoneyFromUserSuccessBinding

    @Inject
    lateinit var dashboardFlow: DashboardFlow

    override val presenterClass = RequestMoneyFromUserSuccessPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRequestMoneyFromUserSuccessBinding::inflate)
        // init() runs only after binding is assigned, because showSuccessMessage, reached from the
        // presenter, writes into binding.
        init()
    }

    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showSuccessMessage(formattedAmount: String) {
        // The string resource takes the formatted amount first and the full name second. If the
        // name extra is absent, the helper is given the start() hint as its message.
        val message = getString(
            ResourceIdsSecondary.request_money_success_message,
            formattedAmount,
            getRequiredStringExtra(
                "EXTRA_FULL_NAME",
                "Use start() method to start RequestMoneyFromUserSuccessActivity."
            )
        )

        binding.messageView.imageWithDescriptionView.apply {
            setTitle(message)
            setImage(ComponentResources.drawable.ic_il_success)
        }

        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(ResourceIdsSecondary.close)
            ) {
                // The button does not finish the screen itself; the presenter decides, and it
                // calls back closeToDashboard.
                presenter.onCloseClicked()
            }
        )
    }

    /**
     * Opens the next screen through dashboardFlow.openTermsPage, then finishes, so Back does not
     * return to this confirmation.
     */
    override fun closeToDashboard() {
        dashboardFlow.openTermsPage(this)
        finish()
    }

    private fun init() {
        // The cast matches what start() stored. Any other Serializable under this key would throw
        // ClassCastException here.
        val requestedAmount = getRequiredSerializableExtra(
            "EXTRA_REQUESTED_AMOUNT",
            "Use start() method to start RequestMoneyFromUserSuccessActivity."
        ) as BigDecimal
        val requestedCurrency = getRequiredParcelableExtra<Currency>(
            "EXTRA_REQUESTED_CURRENCY",
            "Use start() method to start RequestMoneyFromUserSuccessActivity."
        )
        presenter.showRequestedAmount(requestedAmount, requestedCurrency)
    }
}
