/*
 * Maps each payment balance variant to a segregation choice.
 */
package payment.mapper2

import app.payment.confirmation.ConfigurationUiModel as Balance2
import app.payment.confirmation.ConfigurationUiModel.BalanceWithIneligible
import app.payment.confirmation.SimpleInsufficientBalance
import app.payment.confirmation.SimpleSufficientBalance
import payment.confirmation.SegregationChoice
import payment.confirmation.SegregationChoice.SegregationMode.WithSegregation as SegregationModeWith
import payment.confirmation.SegregationChoice.SegregationMode.WithoutSegregation as SegregationModeWithout
import payment.confirmation.WithSegregation as SegregationWithOption
import payment.confirmation.WithoutSegregation as SegregationWithoutOption

class BalanceTypeMapper {

    /**
     * Simple balances map to the without-segregation values and ineligible balances to the
     * with-segregation values, while insufficient ones get SegregationMode entries. The when has
     * no else branch, so every subtype must be listed here.
     */
    fun balanceTypeOf(paymentInstrument: Balance2): SegregationChoice = when (paymentInstrument) {
        is SimpleInsufficientBalance -> SegregationModeWithout
        is SimpleSufficientBalance -> SegregationWithoutOption
        is BalanceWithIneligible.InsufficientBalance -> SegregationModeWith
        is BalanceWithIneligible.SufficientBalance -> SegregationWithOption
    }
}
