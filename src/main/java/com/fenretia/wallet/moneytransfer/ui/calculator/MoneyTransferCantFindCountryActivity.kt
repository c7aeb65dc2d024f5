/*
 * Shows a screen for users who can't find their country, whose single button closes it and reports
 * RESULT_OK to the caller. The nested contract builds the launch intent, which carries no input,
 * and hands the returned result to a SimpleResultParser. The presenter class and next step are
 * supplied to the base activity.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import resources.StringIds
import activityresult.ParsingResultContract
import activityresult.bindContentView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCantFindCountryBinding

class MoneyTransferCantFindCountryActivity :
    CantFindCountryComponentActivity<ProgressErrorView, CalculatorScreenContract>(),
    ProgressErrorView {

    override val presenterClass: Class<CalculatorScreenContract> =
        CalculatorScreenContract::class.java

    override val nextStep: NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be inflated before the toolbar setup so that R.id.toolbar can be
        // found in it.
        val binding = bindContentView(ActivityMoneyTransferCantFindCountryBinding::inflate)
        setUpToolbar(R.id.toolbar, true)
        title = getString(StringIds.moneyTransferCantFindCountryTitle)
        c_2.C(binding.button) {
            // The result is set before finish() so that the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    class CantFindCountryIntentContract :
        ParsingResultContract<Unit, SimpleResult>(SimpleResultParser()) {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, MoneyTransferCantFindCountryActivity::class.java)
    }
}
