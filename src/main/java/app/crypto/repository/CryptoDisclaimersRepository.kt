/*
 * Loads crypto disclaimers from the service, maps each item to the app model, and keeps the result
 * in memory until clearCache drops it.
 */
package app.crypto.repository

import app.crypto.api.CryptoDisclaimersApi
import app.crypto.mapper.CryptoDisclaimerMapper
import app.crypto.model.CryptoDisclaimer
import java.util.concurrent.atomic.AtomicReference

class CryptoDisclaimersRepository(
    private val disclaimerService: CryptoDisclaimersApi,
    private val responseMapper: CryptoDisclaimerMapper,
) {
    private val cachedDisclaimers: AtomicReference<List<CryptoDisclaimer>?> = AtomicReference(null)

    /**
     * The next load then calls the service again, even after a failure was cached as an empty
     * list.
     */
    fun clearCache() {
        cachedDisclaimers.set(null)
    }

    suspend fun loadCryptoDisclaimers(): List<CryptoDisclaimer> {
        // Two callers that both miss the cache each fetch, and the last one to set the cache wins.
        cachedDisclaimers.get()?.let { return it }

        // A failed request yields an empty list, which is cached as well
        val diclaimersResponse = runCatching { disclaimerService.getDisclaimers() }.getOrDefault(emptyList())
        val disclaimers = diclaimersResponse.map { responseMapper.mapDisclaimer(it) }

        cachedDisclaimers.set(disclaimers)
        return disclaimers
    }
}
