/*
 * Builds the starting amounts state for the TorviDex setup screen and applies it. A saved amounts
 * state is reused as is; otherwise the balance is loaded, a first state is applied from it, and
 * getInitialAmountsState fetches the deposit and threshold limits at the same time. Any failure is
 * reported and stops setup early.
 */
package torvidex.setup

import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.SetupTorviDexAmountsState
import app.balance.SetupTorviDexState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun SetupTorviDexPresenter.getInitialAmountsState(
    balance: TorviDexBalance,
    state: SetupTorviDexState?
): SetupTorviDexAmountsState =
    coroutineScope {

        // Both limits are requested in parallel
        val amountLimitsDeferred = async {
            depositAmountLimitsInteractor
                .getDepositAmountLimits(
                    currencyCode = balance.currency.id,
                    optionType = state?.selectedPaymentMethod?.depositOptionType,
                    instrumentId = state?.selectedPaymentMethod?.instrumentId
                )
        }
        val thresholdLimitsDeferred = async {
            thresholdLimitsInteractor
                .getTorviDexThresholdLimits(
                    currencyId = balance.currency.id
                )
        }

        // The UI model and threshold amount start null; only the balance values and the fetched
        // limits are filled in.
        SetupTorviDexAmountsState(
            currency = balance.currency,
            balance = balance.balance,
            amountsUiModel = null,
            amountLimits = amountLimitsDeferred.await(),
            thresholdAmount = null,
            thresholdLimits = thresholdLimitsDeferred.await()
        )
    }


private suspend fun SetupTorviDexPresenter.initPresenter(
    balance: TorviDexBalance,
    state: SetupTorviDexState?
) {
    // A saved amounts state is reused; otherwise the balance is loaded and the limits are fetched
    val amountsState = try {
        state?.amountsState ?: balanceInteractor.loadBalanceState(balance)
            .let { loadedBalance ->
                applyAmountsState(createAmountsState(loadedBalance))
                getInitialAmountsState(loadedBalance, state)
            }
    } catch (throwable: Throwable) {
        // On failure nothing below runs: no amounts state is applied and the payment method is not
        // updated.
        reportError(throwable)
        return
    }

    applyAmountsState(amountsState)
    // A missing deposit amount is passed as an empty string.
    updatePaymentMethodState(
        state?.selectedPaymentMethod,
        amountsState.depositAmount?.toString() ?: "",
        true
    )

    applyOnView { it.hideLoading() }
}
