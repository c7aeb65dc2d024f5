/*
 * Presenter for a crypto transfers screen that decides what the view shows for one currency. It
 * checks session crypto access, then whether a crypto account exists, and only then fetches
 * general and per-currency maintenance data. That data is bundled into CardsInfo and read by
 * refreshState. Every outcome, including failure, also pushes send-money and money-transfer
 * availability to the view. The remaining overrides forward clicks or navigation to the view.
 */
package com.solvibex.skrillpayments.v2.ui.transfers.crypto

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeOptionsRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoMaintenanceRepository
import com.fenretia.wallet.moneytransfer.common.domain.MoneyTransferEligibilityResolver
import com.fenretia.wallet.p2p.utils.SendMoneyHelper
import com.fenretia.wallet.shared.crypto.network.model.CryptoMaintenance
import session.SessionStorage
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import maintenance.GeneralMaintenance
import mapper.BillingAddressContract
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TransfersCryptoPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val accountRepository: WalletAccountRepository,
    private val sessionStorage: SessionStorage,
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val sendMoneyHelper: SendMoneyHelper,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    private val cryptoMaintenanceUiMapper: BillingAddressContract
) : BasePresenter<TransfersCryptoContract.TransfersCryptoView>(presenterFacade),
    TransfersCryptoContract.TransfersCryptoPresenterContract {

    private fun checkSendMoney() {
        if (sendMoneyHelper.isSendMoneyEnabled()) {
            applyOnView { showSendMoneyAvailable() }
        } else {
            applyOnView { showSendMoneyUnavailable() }
        }
    }

    private fun checkMoneyTransfer() {
        if (moneyTransferEligibilityResolver.isEligible()) {
            applyOnView { showMoneyTransferEligible() }
        } else {
            applyOnView { showMoneyTransferIneligible() }
        }
    }

    /**
     * Hands the failure to errorProcessor, then still refreshes both availability flags so the
     * view gets them even when loading failed, and finally shows the error state.
     */
    private fun handleError(error: Throwable) {
        errorProcessor(error)

        checkSendMoney()
        checkMoneyTransfer()
        applyOnView { showError() }
    }

    /**
     * Branch priority: active general maintenance beats per-currency maintenance, and anything
     * else falls to showError. Example: general maintenance inactive, map containing "BTC" and
     * mainCurrencyId "BTC" gives showCurrencyInMaintenance("BTC").
     */
    private fun refreshState(maintenanceInfo: CardsInfo, mainCurrencyId: String) {
        checkSendMoney()
        checkMoneyTransfer()

        when {
            maintenanceInfo.generalMaintenance.isActive() -> {
                val message = cryptoMaintenanceUiMapper.mapCryptoMaintenanceUi(
                    maintenanceInfo.generalMaintenance.details()
                )
                applyOnView { showMaintenanceMessage(message) }
            }
            maintenanceInfo.currenciesInMaintenance.containsKey(mainCurrencyId) -> {
                applyOnView { showCurrencyInMaintenance(mainCurrencyId) }
            }
            else -> applyOnView { showError() }
        }
    }

    /**
     * Navigation is gated by canSendMoney, a separate check from isSendMoneyEnabled, which drives
     * the availability display in checkSendMoney.
     */
    override fun onSendMoneyClick() {
        if (sendMoneyHelper.canSendMoney()) {
            applyOnView { openSendMoney() }
        } else {
            applyOnView { showSendMoneyNotAllowed() }
        }
    }

    override fun init(currencyId: String) {
        // Without crypto access no request is made. A default CardsInfo with an empty currency map
        // goes straight to refreshState, so the currency-maintenance branch cannot match.
        if (sessionStorage.hasCryptoAccess().not()) {
            refreshState(
                CardsInfo(), currencyId
            )
        } else {
            applyOnView { showLoading() }
            launch {
                // runCatching also catches CancellationException. The onFailure below rethrows it
                // so a cancelled coroutine stops instead of reaching handleError.
                val maintenanceData = runCatching {
                    // coroutineScope ties both async calls together, so if one request throws, the
                    // other is cancelled and the failure surfaces to runCatching.
                    coroutineScope {
                        // A missing crypto account short-circuits to the default CardsInfo without
                        // calling either maintenance repository.
                        if (accountRepository.hasCryptoAccount().not()) {
                            return@coroutineScope CardsInfo()
                        }
                        // Both maintenance requests run in parallel
                        val generalMaintenance = async {
                            cryptoMaintenanceRepository.getGeneralMaintenance()
                        }
                        val currenciesInMaintenance = async {
                            cryptoExchangeOptionsRepository.getCurrenciesInMaintenance()
                        }
                        CardsInfo(
                            generalMaintenance.await(),
                            currenciesInMaintenance.await()
                        )
                    }
                }.onFailure { if (it is CancellationException) throw it }

                // The loader is hidden before branching, so it is cleared on both success and
                // failure.
                applyOnView { hideLoading() }
                maintenanceData
                    .onSuccess {
                        refreshState(it, currencyId)
                    }
                    .onFailure {
                        handleError(it)
                    }
            }
        }
    }

    /**
     * Pure forwarder to the view method of the same name, as are showCryptoDetails and
     * showCryptoList below.
     */
    override fun showAccountInfo() {
        applyOnView { showAccountInfo() }
    }

    override fun showCryptoDetails() {
        applyOnView { showCryptoDetails() }
    }

    override fun showCryptoList() {
        applyOnView { showCryptoList() }
    }

    /**
     * Holds both maintenance results for refreshState. Its defaults, GeneralMaintenance(false) and
     * an empty map, are used whenever no maintenance data is fetched.
     */
    private data class CardsInfo(
        val generalMaintenance: GeneralMaintenance = GeneralMaintenance(false),
        val currenciesInMaintenance: Map<String, CryptoMaintenance> = emptyMap()
    )

}
