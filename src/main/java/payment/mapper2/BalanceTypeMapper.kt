package payment.mapper2

import app.payment.confirmation.Balance2
import app.payment.confirmation.Balance2.BalanceWithIneligible
import app.payment.confirmation.SimpleInsufficientBalance
import app.payment.confirmation.SimpleSufficientBalance
import payment.confirmation.SegregationChoice
import payment.confirmation.SegregationModeWith
import payment.confirmation.SegregationModeWithout

class BalanceTypeMapper {

    /**
     * The when has no else branch, so it must stay exhaustive over Balance2. Each new subtype
     * needs its own choice here.
     */
    fun balanceTypeOf(paymentInstrument: Balance2): SegregationChoice = when (paymentInstrument) {
        is SimpleInsufficientBalance -> SegregationModeWithout
        is SimpleSufficientBalance -> SegregationChoice.Sufficient.SegregationWithoutOption
        is BalanceWithIneligible.InsufficientBalance -> SegregationModeWith
        is BalanceWithIneligible.SufficientBalance -> SegregationChoice.Sufficient.SegregationWithOption
    }
}
