/*
 * Shows a screen telling the user a country can't be found, and finishes with RESULT_OK when its
 * done button is used. The list activity launches it through CantFindCountryContract and hands the
 * parsed CountryResult to its presenter. While the screen is in the foreground, screen recording
 * runs under this class's simple name, started in onResume and stopped in onPause.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import activityresult.BaseActivityResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import contract.CantFindCountryView
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCantFindCountryBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class MoneyTransferCantFindCountryActivity :
    BaseMvpActivity<Any, CantFindCountryView>() {

    override val presenterClass = CantFindCountryView::class.java

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMoneyTransferCantFindCountryBinding>(
            this,
            R.layout.activity_money_transfer_cant_find_country
        )
        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.money_transfer_cant_find_country)

        c_2.C(binding.doneButton) {
            finishWithResult()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.startScreenRecording(MoneyTransferCantFindCountryActivity::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        presenter.stopScreenRecording()
    }

    class CantFindCountryContract :
        BaseActivityResultContract<Unit, CountryResult>(CantFindCountryResultParser()) {
        override fun createIntent(
            context: Context,
            input: Unit
        ): Intent {
            // The input is Unit, so the intent carries no extras and the screen needs no data.
            return Intent(context, MoneyTransferCantFindCountryActivity::class.java)
        }
    }

    private fun finishWithResult() {
        // No data intent is set, so only the result code reaches the caller's
        // CantFindCountryResultParser.
        setResult(RESULT_OK)
        finish()
    }
}
