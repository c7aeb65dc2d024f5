/*
 * Drives the balance selection screen. init and confirmStopTorviDex each run in a coroutine, show
 * progress and fetch balances through the interactor. They wrap the result in a SelectBalanceState
 * and pass that state, with its mapped UI models, to the view. Selecting a currency reads from a
 * state the caller passes back, so the presenter keeps no balance list of its own. Failures go to
 * the base class handleError.
 */
package app.torvidex.selectbalance

import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.deposit6.GetTorviDexBalancesInteractor
import deposit.R
import deposit.ui.mapping.BalanceUiModelMapper
import deposit.verification.BaseDepositPresenter
import deposit5.TorviDexRepository
import kyc.KycRules
import session.SessionStorage

class SelectBalancePresenterImpl(
    private val torviDexRepository: TorviDexRepository,
    private val getTorviDexBalancesInteractor: GetTorviDexBalancesInteractor,
    private val balanceUiModelMapper: BalanceUiModelMapper,
    private val resources: Resources,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: PresenterFacade
) : BaseDepositPresenter<SelectBalanceView>(sessionStorage, kycStatusHelper, presenterFacade),
    SelectBalancePresenter {

    private fun showBalances(data: SelectBalanceState) {
        val models = data.balances.map { balanceUiModelMapper.map(it) }
        applyOnView { it.showBalances(data, models) }
    }

    override fun selectBalanceByCurrency(state: SelectBalanceState, currencyCode: String) {
        // Takes the first balance whose currency code matches. first throws NoSuchElementException
        // when none matches, and this call is not wrapped in runCatching.
        val balance = state.balances.first { it.currency.code == currencyCode }
        applyOnView { it.showBalanceConfig(TorviDexBalance(balance.currency, balance.availableBalance)) }
    }

    override fun init() {
        applyOnView { it.setTitle(R.string.auto_deposit_title) }
        launchCoroutine {
            applyOnView { it.showProgress() }
            runCatching { getTorviDexBalancesInteractor() }
                .onSuccess {
                    applyOnView { it.hideProgress() }
                    showBalances(SelectBalanceState(it))
                }
                .onFailure(::handleError)
        }
    }


    override fun confirmStopTorviDex(id: Long, currencyName: String) {
        launchCoroutine {
            applyOnView { it.showProgress() }
            runCatching {
                // Deletion comes first: if it throws, no message is shown and balances are not
                // reloaded. If only the reload fails, the message has already been shown before
                // handleError runs.
                torviDexRepository.deleteById(id)
                applyOnView {
                    it.showMessage(
                        resources.getString(
                            R.string.auto_deposit_disabled_message,
                            currencyName
                        )
                    )
                }
                getTorviDexBalancesInteractor()
            }.onSuccess {
                applyOnView { it.hideProgress() }
                showBalances(SelectBalanceState(it))
            }.onFailure(::handleError)
        }
    }

    override fun showCurrencyName(id: Long, currencyName: String) {
        applyOnView {
            it.setCurrencyName(id, currencyName)
        }
    }

}
