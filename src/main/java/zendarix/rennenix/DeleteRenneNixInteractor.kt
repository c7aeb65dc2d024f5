/*
 * Declines the given payment session through the same repository that creates and adds entries.
 */
package zendarix.rennenix

import zendarix.repository.RenneNixRepositoryImpl

class DeleteRenneNixInteractor(
    private val renneNixRepositoryImpl: RenneNixRepositoryImpl
) {
    suspend fun deleteRenneNix(paymentSessionId: String) {
        renneNixRepositoryImpl.decline(paymentSessionId)
    }
}
