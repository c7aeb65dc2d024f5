/*
 * Screen for bank account verification, joined to its presenter through data binding and the MVP
 * base class. The presenter drives it through showPending, which opens an info dialog saying the
 * bank statement is in review. That dialog's button comes back through onDialogButtonClicked with
 * id 101, opens the multi-currency dashboard and closes this screen. The toolbar shows a close
 * icon instead of the up arrow and no title. PIN is given as the auth type.
 */
package com.solvibex.skrillpayments.v2.ui.bav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.risk.databinding.ActivityBankAccountVerificationBinding as BankAccountVerificationBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.fenretia.wallet.gui.components.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.components.dialog.StepperBottomSheet

class BankAccountVerificationActivity : BaseMvpActivity<BankAccountVerificationView, BankAccountVerificationActions>(),
        BankAccountVerificationView, StepperBottomSheet {

    private lateinit var binding: BankAccountVerificationBinding

    override val presenterClass: Class<out BankAccountVerificationActions> = BankAccountVerificationActions::class.java

    companion object {
        @JvmStatic
        fun start(from: Activity) {
            val intent = Intent(from, BankAccountVerificationActivity::class.java)
            from.startActivity(intent)
        }
    }

    override fun onDialogButtonClicked(dialogId: Int) {
        // 101 is the id given to the dialog builder in showPendingInfoDialog, so clicks from any
        // other dialog are ignored.
        if (dialogId == 101) {
            MultiCurrencyDashboardActivity.startDashboard(this)
            finish()
        }
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun showPending() {
        showPendingInfoDialog()
    }

    private fun showPendingInfoDialog() {
        // The builder's id comes back later in onDialogButtonClicked, and setListener makes this
        // activity the receiver of that click.
        InfoDialogFragment.Builder(101).run {
            setBackgroundResource(R.drawable.ic_transfer_pending_bg)
            setIconResource(R.drawable.ic_transfer_pending)
            setTitle(getString(R.string.bav_bank_statement_in_review_title))
            setDescription(getString(R.string.bav_bank_statement_in_review_description))
            setPositiveButtonText(getString(R.string.exchange_success_go_to_dashboard_label))
            setListener(this@BankAccountVerificationActivity)
            build()
        }.show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_account_verification)
        binding.setPresenter(getPresenter())

        setupToolbar(R.id.toolbar, true)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }
}
