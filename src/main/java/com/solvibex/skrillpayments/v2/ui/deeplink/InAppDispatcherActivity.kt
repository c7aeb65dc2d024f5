/*
 * Routes an incoming deep link to its destination screen while declaring NONE as its auth type.
 * onCreate starts the presenter and hands it the DeepLinkConfiguration read from the intent. Each
 * StepperBottomSheet method below opens one destination: the lite account country and currency or
 * sender details screens, the money transfer flow, the levels congratulations screen or the
 * multi-currency dashboard.
 */
package com.solvibex.skrillpayments.v2.ui.deeplink

import android.content.Intent
import android.os.Bundle
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.levelscongrats.LevelsCongratsActivity
import com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.LiteAccountSenderDetailsActivity
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferAction
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferRouter
import javax.inject.Inject

class InAppDispatcherActivity : BaseMvpActivity<StepperBottomSheet, VerificationType>(), StepperBottomSheet {

    private val deepLinkConfiguration by lazy {
        // Read on first use, which is the handleDeepLink call in onCreate; a launch without this
        // extra throws IllegalStateException there.
        intent.getParcelableExtra<DeepLinkConfiguration>("EXTRA_DEEP_LINK_CONFIGURATION") ?: throw IllegalStateException("Missing deep link configuration!")
    }

    override val presenterClass: Class<VerificationType> = VerificationType::class.java

    @Inject
    lateinit var moneyTransferRouter: MoneyTransferRouter


    override fun getAuthType(): AuthType = AuthType.NONE

    override fun openCountryAndCurrency() {
        // CLEAR_TOP reuses an existing instance of the target in the task by clearing the
        // activities above it; request code 1 is shared with openSenderDetails.
        startActivityForResult(
                Intent(this, LiteAccountCountryAndCurrencyActivity::class.java)
                        .putExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_send)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                1
        )
        // Must follow the start call directly to swap the default transition for the slide-up
        // animation.
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.start()
        presenter.handleDeepLink(deepLinkConfiguration)
    }

    override fun openSenderDetails() {
        startActivityForResult(
                Intent(this, LiteAccountSenderDetailsActivity::class.java)
                        .putExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_send)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                1
        )
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun openMoneyTransfer(uriDeepLinkConfiguration: DeepLinkConfiguration) {
        // The third and fourth router parameters keep their defaults
        moneyTransferRouter.navigate(
                this,
                uriDeepLinkConfiguration,
                action = object : MoneyTransferAction {
                    override fun execute() {
                        // The qualified this reaches the activity's presenter, since a bare this
                        // here is the anonymous MoneyTransferAction.
                        this@InAppDispatcherActivity.presenter.onContinue()
                    }
                }
        )
    }

    override fun showLevelsCongrats(customerName: String, notificationId: String) {
        LevelsCongratsActivity.launch(this, customerName, notificationId)
    }

    override fun openMultiCurrencyDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }

    companion object
}
