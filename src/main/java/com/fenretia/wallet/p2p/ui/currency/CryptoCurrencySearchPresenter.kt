/*
 * Loads wallet accounts from WalletAccountSource, turns the crypto ones into list items for the
 * view, and on a click fetches the account again to hand its Currency to the view. Both paths run
 * inside launchSuspend and report back through applyOnView.
 */
package com.fenretia.wallet.p2p.ui.currency

import currency3.CryptoEvraRelModel
import java.math.BigDecimal
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as SearchPresenterImpl
import session.WalletAccountSource
import wallet.model.WalletAccount

class CryptoCurrencySearchPresenter(
    private val walletAccountRepository: WalletAccountSource,
    presenterFacade: PresenterFacade
) :
    SearchPresenterImpl<CryptoEvraRelModel, CryptoCurrencySearchView>(presenterFacade),
    CryptoCurrencySearchContract {

    override fun init() {
        applyOnView { showLoading() }
        launchSuspend {
            // Keeps crypto accounts whose available balance is above zero, so zero-balance
            // accounts never appear. They are ordered by name, or by tickerOrCurrencyId when the
            // name is null, which is the same fallback mapWalletAccount uses for the shown name.
            val items = walletAccountRepository.getAll(true)
                .filter { it.currency.isCrypto }
                .sortedBy { it.currency.name ?: it.currency.tickerOrCurrencyId }
                .filter { it.available > BigDecimal.ZERO }
                .map { mapWalletAccount(it) }

            applyOnView {
                hideLoading()
                showItems(items)
            }
        }
    }

    override fun onItemClick(item: CryptoEvraRelModel) {
        launchSuspend {
            val walletAccount = walletAccountRepository.fetchWalletAccountByCurrency(item.id)
            // If no account matches the item's id, the click does nothing.
            walletAccount?.let { account ->
                applyOnView {
                    showItem(account.currency)
                }
            }
        }
    }

    private fun mapWalletAccount(walletAccount: WalletAccount): CryptoEvraRelModel {
        val currency = walletAccount.currency
        return CryptoEvraRelModel(
            id = currency.id,
            displayCode = currency.tickerOrCurrencyId,
            name = currency.name ?: currency.tickerOrCurrencyId
        )
    }
}
