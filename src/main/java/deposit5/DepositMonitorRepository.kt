package deposit5

import com.fenretia.wallet.deposit.data.network.model.DepositMonitorRequest
import deposit.api.DepositMonitorApi
import retrofit2.Response

internal class DepositMonitorRepositoryImpl(
    private val monitorEventService: DepositMonitorApi
) {

    /**
     * posts the event to the backend.
     *
     * @param depositMonitorRequest Holds request params to forward to the API.
     * */
    suspend fun monitorEvent(depositMonitorRequest: DepositMonitorRequest): Response<Unit> {
        // The raw Retrofit Response is returned, and an HTTP error status does not throw. Callers
        // must check isSuccessful.
        return monitorEventService.postMonitorEvent(depositMonitorRequest)
    }
}
