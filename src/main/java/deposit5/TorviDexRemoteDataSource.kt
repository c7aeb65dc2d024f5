/*
 * Forwards auto top-up calls to AutoTopUpApi: it cancels one by id and fetches all of them
 * unmapped.
 */
package deposit5

import com.fenretia.wallet.deposit.data.network.model.TorviDexResponse
import deposit.api.AutoTopUpApi

internal class TorviDexRemoteDataSourceImpl(
    private val service: AutoTopUpApi
) {

    suspend fun deleteById(id: Long) {
        service.cancelAutoTopUp(id)
    }

    suspend fun getAll(): List<TorviDexResponse> = service.getAutoTopUps()
}
