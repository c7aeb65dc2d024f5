/*
 * Decides where each withdraw option leads. Each card click shows progress and asks
 * EvmeBexOptionsInteractor for a navigation result in a coroutine. It then hides progress and
 * either opens a screen or builds dialog text for the view. The dialog ids defined here go out
 * through the view and return in onDialogConfirmed, which maps them to the next step.
 */
package com.fenretia.wallet.crypto.ui.withdraw.options

import activityresult.CurrencyFormatter
import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.crypto.EndTimeFormatter
import app.withdraw.navigation.EvmeBexOptionsInteractor
import app.withdraw.navigation.WithdrawNavigation.EvmeBexNavigation
import app.withdraw.navigation.WithdrawNavigation.FiatWithdrawNavigation
import app.fxrate.StringIds

class EvmeBexOptionsPresenter(
    private val interactor: EvmeBexOptionsInteractor,
    private val maintenanceUiMapper: EndTimeFormatter,
    private val resources: Resources,
    presenterFacade: ModelProvider,
) : BasePresenter<EvmeBexOptionsView>(presenterFacade),
    EvmeBexOptionsPresenterContract {

    override fun onFiatBalanceCardClicked() {
        applyOnView { showProgress() }
        launch {
            // Any Throwable from the interactor goes to onError and the coroutine returns early,
            // so hideProgress below is skipped on that path.
            val destination = try {
                interactor.handleFiatNavigation()
            } catch (throwable: Throwable) {
                onError(throwable)
                return@launch
            }
            applyOnView { hideProgress() }
            // Fee transparency leads to the fiat amount screen, old withdrawal leads to
            // EvmeBexActivity, and maintenance leads to a dialog showing its end time.
            when (destination) {
                FiatWithdrawNavigation.FeeTransperancyWithdraw -> applyOnView { openFiatWithdrawAmount() }
                is FiatWithdrawNavigation.Maintenance -> showEndDateMessage(destination.endDateMillis)
                FiatWithdrawNavigation.OldWithdrawal -> applyOnView { openEvmeBex() }
            }
        }
    }

    override fun onCryptoBalanceCardClicked() {
        applyOnView { showProgress() }
        launch {
            val destination = try {
                interactor.handleCryptoBalanceNavigation()
            } catch (throwable: Throwable) {
                onError(throwable)
                return@launch
            }
            applyOnView { hideProgress() }
            when (destination) {
                is EvmeBexNavigation.NoBalance -> showAccountAvailability(destination)
                EvmeBexNavigation.Withdrawal -> applyOnView { openBalanceWithdrawAmount() }
                is EvmeBexNavigation.Maintenance -> showEndDateMessage(destination.endDateMillis)
            }
        }
    }

    /**
     * Only the no-balance id has an action; the maintenance id and any other id do nothing.
     */
    override fun onDialogConfirmed(dialogId: Int) {
        when (dialogId) {
            NO_BALANCE_OPEN_CRYPTO_SEARCH_DIALOG_ID -> applyOnView { openCryptoSearch() }
        }
    }

    private fun showEndDateMessage(endDateMillis: Long?) {
        // endDateMillis is passed on as it is, null included; turning it into text is left to the
        // formatter.
        val dialogTextMessage = maintenanceUiMapper.getEndTimeNotice(endDateMillis)
        applyOnView { showMaintenanceDialog(dialogTextMessage, MAINTENANCE_DIALOG_ID) }
    }

    private fun showAccountAvailability(accountAvailability: EvmeBexNavigation.NoBalance) {
        // If the limit amount or the currency is missing, no dialog is shown. Progress has already
        // been hidden, so the screen stays as it was.
        if (accountAvailability.limitAmount != null && accountAvailability.limitCurrency != null) {
            val amount = CurrencyFormatter.formatCurrency(
                accountAvailability.limitAmount,
                accountAvailability.limitCurrency.code,
                accountAvailability.limitCurrency.decimalPlaces,
            )
            val description: String = resources.getString(StringIds.noBalanceDialogDescription, amount)
            applyOnView {
                showPageNotFoundDialog(description, NO_BALANCE_OPEN_CRYPTO_SEARCH_DIALOG_ID)
            }
        }
    }

    companion object {
        private const val MAINTENANCE_DIALOG_ID = 424
        private const val NO_BALANCE_OPEN_CRYPTO_SEARCH_DIALOG_ID = 425
    }
}
