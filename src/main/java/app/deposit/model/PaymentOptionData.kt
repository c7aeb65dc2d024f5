/*
 * Pairs a deposit instrument with a deposit option.
 */
package app.deposit.model

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositOption

data class PaymentOptionData(
    val instrument: DepositInstrument,
    val option: DepositOption
)
