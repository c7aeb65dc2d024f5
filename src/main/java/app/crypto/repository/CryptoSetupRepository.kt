/*
 * Runs the remote customer setup and, if that call throws, returns a setup response built with
 * false instead of failing.
 */
package app.crypto.repository

import app.crypto.api.CryptoSetupApi
import com.fenretia.wallet.crypto.data.network.model.CryptoSetupResponse

class CryptoSetupRepository(private val setupService: CryptoSetupApi) {

    suspend fun setupCustomer() =
        runCatching { setupService.setupUser() }
            .getOrElse { CryptoSetupResponse(false) }

}
