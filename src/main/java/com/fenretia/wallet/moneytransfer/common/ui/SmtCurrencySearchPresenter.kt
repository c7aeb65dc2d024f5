/*
 * Keeps only those repository currencies whose id is in the requested list, turns each one into an
 * EvraRel and shows them. A loading indicator stays on while this work runs. It also names, starts
 * and stops screen recording for the search screen.
 */
package com.fenretia.wallet.moneytransfer.common.ui

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.search.SearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.moneytransfer.common.ui.SmtCurrencySearchContract.CurrencySearchPresenterContract
import com.fenretia.wallet.moneytransfer.common.ui.SmtCurrencySearchContract.CurrencySearchView
import session.CurrencyRepository
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import javax.inject.Inject
import model.CryptoCurrency

class SmtCurrencySearchPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val currencyRepo: CurrencyRepository,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : SearchPresenter<EvraRel, CurrencySearchView>(presenterFacade),
    CurrencySearchPresenterContract {

    override fun recordScreen(name: String) {
        // The screen name is set before recording starts, so the recording carries this screen's
        // name.
        screenRecordingInteractor.setScreenName(name)
        screenRecordingInteractor.startRecording()
    }

    override fun loadCurrencies(currencies: List<String>) {
        onView { it.showLoading() }
        launchCoroutine {
            // The output follows the repository's order, not the order of the request. Requested
            // ids the repository lacks are dropped, and repeated ids add nothing. For example, a
            // request of [B, A, Z] against a repository of [A, B, C] gives [A, B].
            val currencyList = currencyRepo.getCurrencies()
                .filter { currency -> currencies.contains(currency.id) }
                .map { cryptoCurrency: CryptoCurrency -> EvraRel(cryptoCurrency.id, cryptoCurrency.name) }
            onView {
                it.hideLoading()
                it.showCurrencies(currencyList)
            }
        }
    }

    override fun stopRecording() {
        screenRecordingInteractor.stopRecording()
    }

    /**
     * Cancelling the search needs no extra handling here.
     */
    override fun onSearchCancelled() {}
}
