package app.kyc.verification

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfer.repository.MoneyTransferRepository
import app.moneytransfer.model.PaymentOption

/**
 * Previews with direction and amount null and no bonus included, keeping only the preview's payment
 * options and dropping the rest of the response.
 */
class PayAnotherWayInteractor(
    private val moneyTransferRepository: MoneyTransferRepository
) {

    /**
     * Requests a transfer preview and returns its payment options.
     */
    suspend fun getPaymentStatuses(moneyTransferData: MoneyTransferData): List<PaymentOption> =
            moneyTransferRepository.postPreview(
                direction = null,
                amount = null,
                isBonusIncluded = false,
                moneyTransferData = moneyTransferData
            ).paymentOptions
}
