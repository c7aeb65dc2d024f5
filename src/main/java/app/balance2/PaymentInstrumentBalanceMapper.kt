package app.balance2

import activityresult.formatCurrency
import app.activityresult.getCurrencyFractionDigits
import app.balance3.GarteTorUiModel
import app.meltario.MeltaRioSharedApi
import app.payment.confirmation.Balance2

internal class PaymentInstrumentBalanceMapper(
    private val balanceNameMapper: BalanceNameMapper,
    private val meltaRioSharedApi: MeltaRioSharedApi,
) {
    /**
     * Only BalanceWithIneligible yields rows; any other type, or a null ineligible list, gives an
     * empty list.
     */
    public fun getBalances(paymentInstrument: Balance2): List<GarteTorUiModel> =
        if (paymentInstrument is Balance2.BalanceWithIneligible) {
            // Every row is formatted in the instrument's currency and its fraction digits, not a
            // per-balance currency.
            paymentInstrument.ineligibleBalances?.map { ineligibleBalance ->
                GarteTorUiModel(
                    balanceIconRes = meltaRioSharedApi.resolveIconRes(ineligibleBalance.balanceName),
                    balanceValue = formatCurrency(
                        amount = ineligibleBalance.availableAmount,
                        currency = paymentInstrument.balanceCurrency,
                        fractionDigitsOverride = getCurrencyFractionDigits(paymentInstrument.balanceCurrency),
                    ),
                    balanceName =
                        balanceNameMapper.localizeBalanceName(
                            balanceName = ineligibleBalance.balanceName,
                        ),
                )
            } ?: listOf()
        } else {
            listOf()
        }
}
