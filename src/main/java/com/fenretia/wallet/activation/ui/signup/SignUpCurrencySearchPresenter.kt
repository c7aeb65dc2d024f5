/*
 * Feeds the sign-up currency search. init shows loading, then in a coroutine loads currencies,
 * keeps only those enabled on registration, maps them to EvraRel and hands them to the view.
 */
package com.fenretia.wallet.activation.ui.signup

import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as BaseSearchPresenter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import evrarel.CurrencyMapper2
import session.CurrencyRepository

class SignUpCurrencySearchPresenter(
    private val currencyRepository: CurrencyRepository,
    private val currencyMapper: CurrencyMapper2,
    presenterFacade: PresenterFacade
) : BaseSearchPresenter<EvraRel, CurrencySearchListView>(presenterFacade), CurrencySearchScreen {

    override fun init() {
        applyOnView {
            showLoading()
        }

        launchCoroutine {
            val currencies = currencyRepository.loadCurrencies(false, true)
                .filter { it.isEnabledOnRegistration }

            val evraRelList = currencyMapper.toEvraRelList(currencies)

            applyOnView {
                hideLoading()
                // hideLoading runs before showItems, and the mapped list is copied into a mutable
                // list for the view.
                showItems(evraRelList.toMutableList())
            }
        }
    }
}
