/*
 * Loads the current wallet account, requests manual bank transfer details for it and shows them.
 * startFlow runs the work in launchWithErrorHandling; the account id, parsed amount and two
 * deposit URLs form the request parameters. The result is mapped with the account currency's
 * decimal places, and the number of mapped entries decides the view state.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import activityresult.parseDecimal
import bankdetail.BankTransferDetailsMapper
import bankdetails.BankDetailUiModel
import deposit5.ManualBankTransferRepository
import com.fenretia.wallet.base.ui.BasePresenter
import java.math.BigDecimal
import app.auth3.ModelProvider as PresenterFacade
import app.deposit2.DepositUrlBuilder as DepositUrlProvider
import session.WalletAccountRepository
import deposit6.BankTransferDetailsParameters
import wallet.model.WalletAccount

internal class ManualBankTransferActivityPresenter(
    private val manualBankTransferRepository: ManualBankTransferRepository,
    private val bankTransferDetailsMapper: BankTransferDetailsMapper,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val redirectionUrlProvider: DepositUrlProvider,
    presenterFacade: PresenterFacade,
) : BasePresenter<ManualBankTransferActivityView>(presenterFacade),
    ManualBankTransferPresenterContract {

    override fun startFlow(amount: String?, isGlobalCollectSupported: Boolean) {
        // The account must be loaded before the request, because its id and currency code feed
        // both the request and the mapping. A failed request shows the error.
        launchWithErrorHandling {
            val walletAccount = currentWalletAccountRepository.getWalletAccount()
            // A null account stops the flow here: no request is sent and the view is not updated.
            walletAccount?.let { fetchBankTransferDetails(it, amount, isGlobalCollectSupported) }
        }
    }

    private suspend fun fetchBankTransferDetails(
        walletAccount: WalletAccount,
        amount: String?,
        isGlobalCollectSupported: Boolean
    ) {
        val accountId = walletAccount.id.toLong()
        val parameters = BankTransferDetailsParameters(
            isGlobalCollectSupported,
            accountId,
            amount.parseDecimal() ?: BigDecimal.ZERO,
            redirectionUrlProvider.getSupportUrl(),
            redirectionUrlProvider.getPaymentUrl()
        )
        val bankTransferDetails = manualBankTransferRepository.getBankTransferDetails(parameters)
        val mapBankTransferDetails =
            bankTransferDetailsMapper.mapBankTransferDetails(bankTransferDetails, walletAccount.currency.decimalPlaces)
        showBankDetails(mapBankTransferDetails)
    }

    // Picks the view state from how many bank details are available
    private fun showBankDetails(banksDetails: List<BankDetailUiModel>) {
        // For example, zero entries show the empty state, one shows a single detail, and three
        // show the list.
        when (banksDetails.size) {
            0 -> {
                applyOnView { showEmptyState() }
            }
            1 -> {
                // With size 1, firstOrNull never returns null here.
                applyOnView { banksDetails.firstOrNull()?.let { showSingleBankDetail(it) } }
            }
            else -> {
                applyOnView { showBankDetailsList(banksDetails) }
            }
        }
    }
}
