/*
 * Hosts the bank-account-adding step of the deposit flow and passes every decision to its
 * presenter, acting only on the presenter's commands. For the EFT option the presenter asks it to
 * open the agreement screen, and the accept or decline answer is sent back to the presenter
 * together with the stored session. That session is saved and restored across recreation so the
 * agreement result can still be matched to it.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.plaid

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.solvibex.skrillpayments.v2.ui.deposit.plaid.DepositPlaidContract.DepositPlaidContractPresenter
import com.fenretia.wallet.plaid.domain.model.PlaidSession
import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.PlaidBankAccountAddedSuccessfullyActivity
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountActivity
import com.fenretia.wallet.plaid.ui.peldara.EftPeldaRaActivity
import plaidoption.PlaidOption

class DepositPlaidAddingAccountActivity : PlaidAddingBankAccountActivity<DepositPlaidContract.DepositPlaidContractView, DepositPlaidContract.DepositPlaidContractPresenter>(), DepositPlaidContract.DepositPlaidContractView {
    override val presenterClass = DepositPlaidContractPresenter::class.java

    /**
     * Set by launchAgreement or restored in onCreate, and read by the agreement callback; it is
     * uninitialized until one of those runs.
     */
    private lateinit var plaidSession: PlaidSession

    override fun setIconResource(res: Int) {
        binding.iconView.setImageView(res)
    }

    override fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The success screen replaces this one, so nothing is returned to the caller on this path.
     */
    override fun showAccountAddedSuccess(instrumentId: String, isNewAccount: Boolean) {
        PlaidBankAccountAddedSuccessfullyActivity.start(this, instrumentId, isNewAccount)
        finish()
    }

    /**
     * The view does not pick the next screen itself; the presenter chooses ACH submission or the
     * EFT agreement.
     */
    override fun showPlaidOption(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        presenter.startPlaidOption(plaidSession, plaidOption)
    }

    override fun launchAgreement(plaidSession: PlaidSession) {
        // Stored before launching because the result callback receives only a Boolean and needs
        // this session to report it.
        this.plaidSession = plaidSession
        agreementLauncher.launch(plaidSession.instrumentId)
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts; if plaidSession was neither set nor restored, the callback throws when
     * reading it.
     */
    private val agreementLauncher: ActivityResultLauncher<String> = registerForActivityResult(EftPeldaRaActivity.AgreementContract()) { isAgreementAccepted: Boolean ->
        presenter.confirmAgreement(isAgreementAccepted, plaidSession)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the session the agreement result is reported against
        if (savedInstanceState != null) {
            (savedInstanceState.getParcelable<Parcelable>(SESSION_EXTRA_KEY) as? PlaidSession)?.let { plaidSession = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an uninitialized lateinit throws, so nothing is saved when no agreement was ever
        // launched.
        if (::plaidSession.isInitialized) {
            outState.putParcelable(SESSION_EXTRA_KEY, plaidSession)
        }
    }


    companion object {
        private const val SESSION_EXTRA_KEY = "EXTRA_PLAID_SESSION"
    }
}
