/*
 * Backs PendingDataStore with the PIN repository and token provider: the phone number getter
 * returns the current access token, and clearing pending data calls retrievePin.
 */
package activation.domain

import app.activation.repository.PinRepository
import app.auth.PendingDataStore
import com.fenretia.wallet.activation.domain.repository.TokenProvider

class PinSetupSource(
    private val pinRepository: PinRepository,
    private val tokenProvider: TokenProvider,
) : PendingDataStore {

    override fun getPhoneNumber(): String? =  tokenProvider.accessToken

    override suspend fun clearPendingData() {
        pinRepository.retrievePin()
    }
}
