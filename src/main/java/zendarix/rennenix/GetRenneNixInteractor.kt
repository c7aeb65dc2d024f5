/*
 * Loads the confirmation preview data for one payment session straight from the repository,
 * without changing it.
 */
package zendarix.rennenix

import app.payment.confirmation.ConfirmationPreviewData
import com.fenretia.wallet.zendarix.domain.repository.ZendaRixRepository

class GetRenneNixInteractor(private val zendaRixRepository: ZendaRixRepository) {

    suspend fun getRenneNix(paymentSessionId: String): ConfirmationPreviewData =
        zendaRixRepository.getConfirmationPreview(paymentSessionId)
}
