/*
 * Builds UI rows for the ineligible balances of a payment instrument. Each row pairs an icon from
 * the aliased shared API, a localized title and the formatted amount.
 */
package app.balance2

import activityresult.formatCurrency
import activityresult.getCurrencyFractionDigits
import app.balance3.GarteTorUiModel
import balance.ui2.BalanceNameMapper as MeltaRioSharedApi
import app.payment.confirmation.ConfigurationUiModel as Balance2

class PaymentInstrumentBalanceMapper(
    private val balanceNameMapper: BalanceNameMapper,
    private val meltaRioSharedApi: MeltaRioSharedApi,
) {
    /**
     * Only BalanceWithIneligible instruments produce rows. A null ineligibleBalances gives an
     * empty list, not null.
     */
    public fun getBalances(paymentInstrument: Balance2): List<GarteTorUiModel> =
        if (paymentInstrument is Balance2.BalanceWithIneligible) {
            paymentInstrument.ineligibleBalances?.map { ineligibleBalance ->
                GarteTorUiModel(
                    icon = meltaRioSharedApi.resolveIconRes(ineligibleBalance.balanceName),
                    subtitle = formatCurrency(
                        amount = ineligibleBalance.availableAmount,
                        currency = paymentInstrument.balanceCurrency,
                        decimalPlaces = getCurrencyFractionDigits(paymentInstrument.balanceCurrency),
                    ),
                    title =
                        balanceNameMapper.localizeBalanceName(
                            balanceName = ineligibleBalance.balanceName,
                        ),
                )
            } ?: listOf()
        } else {
            listOf()
        }
}
