/*
 * Loads bank-transfer deposit details for the current wallet account and shows them in one of
 * three view states. init starts a coroutine that collects the accounts flow, and each non-null
 * account triggers fetchBankTransferDetails. That method builds a request from the account id, the
 * parsed amount and the global-collect flag, then maps the repository result to UI models using
 * the account's currency code. The size of the mapped list picks an empty, single or list display.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import repository.BankTransferRepository
import request.BankTransferRequest
import com.fenretia.wallet.base.ui.BasePresenter
import kotlinx.coroutines.flow.collectLatest
import java.math.BigDecimal
import account.AccountRepository
import contract.ManualBankTransferPresenter
import contract.ManualBankTransferView
import wallet.model.WalletAccount
import app.auth3.ModelProvider as PresenterFacade
import mapper.BankTransferDetailsMapper
import uimodel.BankDetailUiModel
import util.stringToBigDecimal

internal class ManualBankTransferActivityPresenterV2(
    private val manualBankTransferRepository: BankTransferRepository,
    private val bankTransferDetailsMapper: BankTransferDetailsMapper,
    private val accountRepository: AccountRepository,
    presenterFacade: PresenterFacade
) : BasePresenter<ManualBankTransferView>(presenterFacade), ManualBankTransferPresenter {

    /**
     * Each call launches a separate collector, so calling init twice leaves two collectors
     * fetching and updating the view.
     */
    override fun init(amount: String, isGlobalCollectSupported: Boolean) {
        launch {
            // collectLatest cancels the running block when a newer account arrives, so a slow
            // fetch for an earlier account does not reach the view after a newer one; null
            // accounts are skipped.
            accountRepository.accountsFlow().collectLatest { walletAccount ->
                walletAccount?.run {
                    fetchBankTransferDetails(walletAccount, amount, isGlobalCollectSupported)
                }
            }
        }
    }

    private suspend fun fetchBankTransferDetails(walletAccount: WalletAccount, amount: String, isGlobalCollectSupported: Boolean) {
        // If stringToBigDecimal returns null, the request is sent with an amount of zero rather
        // than failing.
        val requestBody = BankTransferRequest(
            isGlobalCollectSupported = isGlobalCollectSupported,
            paysafecardClientId = walletAccount.id.toLong(),
            amount = stringToBigDecimal(amount) ?: BigDecimal.ZERO,
            urlSuccess = "https://payments.example/success",
            urlFailure = "https://payments.example/failure"
        )

        manualBankTransferRepository.fetchBankTransfers(requestBody).also {
            bankTransferDetailsMapper.map(it, walletAccount.accountDetails.currencyCode)
                .showBankTransferDetails()
        }
    }

    /**
     * Chooses the view call by list size. For example, 0 models shows the empty state, 1 shows
     * that model alone and 3 shows the whole list.
     */
    private fun List<BankDetailUiModel>.showBankTransferDetails() {
        when (size) {
            0 -> applyOnView { showEmptyBankTransfers() }
            // With size 1, firstOrNull always returns an element here.
            1 -> applyOnView { firstOrNull()?.let { showSingleBankTransfer(it) } }
            else -> applyOnView { showBankTransferList(this@showBankTransferDetails) }
        }
    }
}
