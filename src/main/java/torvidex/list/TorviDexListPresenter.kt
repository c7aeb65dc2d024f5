/*
 * Presenter for a list of automatic deposits: init sets the title and loads the entries, and
 * stopping one takes a confirmation step before the repository delete. Loading shows progress,
 * fetches all entries, resolves each one's currency, maps them to UI models, then shows either the
 * list or the empty state. Any failure, including a missing currency, goes to handleError.
 */
package torvidex.list

import android.content.res.Resources
import app.auth3.ModelProvider
import app.res3.StyleIds
import torvidex.TorviDexUiMapper
import com.fenretia.wallet.commons.api.model.Currency
import deposit5.TorviDexRepository
import deposit.verification.BaseDepositPresenter
import kyc.KycRules
import session.CurrencyRepository
import session.SessionStorage

class TorviDexListPresenter(
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    presenterFacade: ModelProvider,
    private val torviDexRepository: TorviDexRepository,
    private val uiModelMapper: TorviDexUiMapper,
    private val currencyRepository: CurrencyRepository,
    private val resources: Resources
) : BaseDepositPresenter<TorviDexListView>(sessionStorage, kycStatusHelper, presenterFacade),
    TorviDexListPresenterContract {

    override fun init() {
        applyOnView { setTitle(StyleIds.torviDexListTitle) }
        loadAutoDeposits()
    }

    override fun onStopTorviDexClicked(id: Long, currencyName: String) {
        applyOnView { showStopTorviDexConfirmation(id, currencyName) }
    }

    override fun onConfirmStopTorviDexClicked(id: Long, currencyName: String) {
        launchCoroutine {
            runCatching {
                torviDexRepository.deleteById(id)
            }.onSuccess {
                applyOnView {
                    showStopSuccess(resources.getString(StyleIds.torviDexStoppedMessage, currencyName))
                }
                // Reloads after a successful delete so the stopped entry leaves the list; on
                // failure the list stays as it was.
                loadAutoDeposits()
            }.onFailure { handleError(it) }
        }
    }

    private fun loadAutoDeposits() {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                // Currency lookups run inside the guarded call, so a missing currency is reported via handleError
                torviDexRepository.getAll().map { torviDex ->
                    val currency = loadCurrency(torviDex.currency)
                    // Each entry is mapped alone through a one-entry map, and flatten joins the
                    // per-entry lists into one.
                    uiModelMapper.toUiModels(mapOf(torviDex to currency))
                }.flatten()
            }.onSuccess { torviDexUiModels ->

                if (torviDexUiModels.isEmpty()) {
                    applyOnView { showEmptyState() }
                } else {
                    applyOnView { showAutoDeposits(torviDexUiModels) }
                }
                // Reached only on success; the failure branch does not call hideProgress here.
                applyOnView { hideProgress() }
            }.onFailure { handleError(it) }
        }
    }

    /**
     * An exception or null from the repository becomes an IllegalStateException naming the id,
     * which the runCatching in loadAutoDeposits catches.
     */
    private suspend fun loadCurrency(currencyId: String): Currency {
        return runCatching {
            currencyRepository.getCurrencyById(currencyId)
        }.getOrNull()
            ?: error("Currency not found for ID: $currencyId")

    }
}
