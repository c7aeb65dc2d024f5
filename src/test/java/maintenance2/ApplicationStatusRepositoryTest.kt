package maintenance2

import analytics.Logger2
import app.error.RetryableExceptions
import app.network.api2.ApplicationStatusApi
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import maintenance2.ApplicationStatusRepository.MaintenanceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import session.CaptionSource
import walletstub.WalletStubServer

/**
 * The status the wallet server reports decides whether the app opens the maintenance or the
 * forced-update screen. Through the app's own Retrofit client and error mapping, against the server's
 * stand-in.
 */
class ApplicationStatusRepositoryTest {

    private val server = WalletStubServer().start(0)

    private val logger = object : Logger2 {
        override fun setDebugEnabled(isEnabled: Boolean) {}
        override fun log(message: String) {}
        override fun logError(throwable: Throwable) {}
    }

    private fun repository(baseUrl: String): ApplicationStatusRepository {
        val moshi = Moshi.Builder().build()
        val parameters = NetworkClientParameters(
            baseUrl = baseUrl,
            errorProcessor = ErrorProcessorFactory(moshi, logger, RetryableExceptions()).createErrorProcessor(emptyList())
        )
        val api = RetrofitFactory.createRetrofit(parameters).create(ApplicationStatusApi::class.java)
        return ApplicationStatusRepository(api, object : CaptionSource {
            override fun getCaption() = "test-client"
        })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun serverStatusDecidesMaintenanceOrForcedUpdate() = runBlocking {
        val repository = repository(server.url())
        assertEquals(MaintenanceStatus.NO_MAINTENANCE, repository.getApplicationStatus())

        server.setStatus("MAINTENANCE")
        assertEquals(MaintenanceStatus.MAINTENANCE, repository.getApplicationStatus())

        server.setStatus("FORCE_UPDATE")
        assertEquals(MaintenanceStatus.FORCE_UPDATE, repository.getApplicationStatus())

        server.setStatus("OK")
        assertEquals(MaintenanceStatus.NO_MAINTENANCE, repository.getApplicationStatus())
    }

    @Test
    fun unreachableServerIsNoMaintenance() = runBlocking {
        val port = server.port()
        server.stop()
        assertEquals(MaintenanceStatus.NO_MAINTENANCE, repository("http://127.0.0.1:$port/").getApplicationStatus())
    }
}
