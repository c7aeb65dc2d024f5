/*
 * Builds the payment data for a chosen instrument. It loads the deposit option for the given type
 * and the instrument by its id, one after the other, then pairs the two in a PaymentOptionData.
 */
package app.deposit6

import app.deposit.model.PaymentOptionData
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.DepositOption
import deposit6.OptionType

class GetPaymentDataInteractor(private val depositOptionsRepository: DepositOptionsRepository) {

    suspend fun getPaymentData(instrumentId: String, depositOptionType: OptionType): PaymentOptionData {
        val depositOptions: DepositOption = depositOptionsRepository.getDepositOption(depositOptionType)
        val instrument: DepositInstrument = depositOptionsRepository.getDepositInstrument(instrumentId)
        return PaymentOptionData(instrument = instrument, option = depositOptions)
    }
}
