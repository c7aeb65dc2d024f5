/*
 * Calls the status API with the caption from the provider and turns the outcome into a maintenance
 * status. A normal reply means no maintenance, and a failure is mapped by its error code.
 */
package maintenance2

import app.errors.ErrorCode
import app.network.api2.ApplicationStatusApi
import com.fenretia.wallet.networking.model.DataException
import session.CaptionSource
import kotlin.coroutines.cancellation.CancellationException

class ApplicationStatusRepository(
    private val applicationStatusService: ApplicationStatusApi,
    private val clientIdProvider: CaptionSource,
) {

    enum class MaintenanceStatus {
        FORCE_UPDATE,
        MAINTENANCE,
        NO_MAINTENANCE
    }

    /**
     * Only a DataException is read by reason, and any other failure or unlisted code gives
     * NO_MAINTENANCE. For example, INVALID_CLIENT_ID or SSL_HANDSHAKE_ERROR gives FORCE_UPDATE.
     */
    private fun mapErrorToStatus(error: Throwable): MaintenanceStatus {
        if (error !is DataException) {
            return MaintenanceStatus.NO_MAINTENANCE
        }

        return when (error.reason) {
            ErrorCode.INVALID_CLIENT_ID -> MaintenanceStatus.FORCE_UPDATE
            ErrorCode.SSL_HANDSHAKE_ERROR -> MaintenanceStatus.FORCE_UPDATE
            ErrorCode.MAINTENANCE -> MaintenanceStatus.MAINTENANCE
            else -> MaintenanceStatus.NO_MAINTENANCE
        }
    }

    suspend fun getApplicationStatus(): MaintenanceStatus {
        return try {
            applicationStatusService.getApplicationStatus(clientIdProvider.getCaption())
            MaintenanceStatus.NO_MAINTENANCE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Error) {
            throw e
        } catch (e: Throwable) {
            mapErrorToStatus(e)
        }
    }
}
