package com.fenretia.wallet.taldaria.domain.util

import analytics.Logger2 as Logger
import android.content.Context
import com.optimizely.ab.Optimizely
import java.net.URL

/**
 * Builds the Optimizely client the feature flags read from, and remembers whether the last client
 * it built was usable ([clientState]). The datafile is downloaded as the SDK does, from the wallet
 * server's address (the setting wallet.baseUrl, as RetrofitFactory reads it); without one a built
 * client is INVALID and every decision falls back to the app's defaults.
 */
class OptimizelyFactoryAndroidHelper(
    private val context: Context,
    private val crashTracker: Logger,
) {

    enum class ClientState { UNINITIALIZED, INVALID, VALID }

    var clientState: ClientState = ClientState.UNINITIALIZED
        private set

    private var client: Optimizely? = null

    /**
     * Returns the client built earlier unless [forceCreate] asks for a new one.
     */
    fun createClient(forceCreate: Boolean = false): Optimizely {
        client?.takeIf { !forceCreate }?.let { return it }
        val builder = Optimizely.builder()
        fetchDatafile()?.let { builder.withDatafile(it) }
        return builder.build().also { created ->
            clientState = if (created.isValid) ClientState.VALID else ClientState.INVALID
            client = created
        }
    }

    /** The project's datafile, or null offline (no address set or no answer). */
    private fun fetchDatafile(): String? = System.getProperty("wallet.baseUrl")?.let { base ->
        runCatching { URL(base + "datafiles/optimizely.json").readText() }.getOrNull()
    }
}
