package app.factory

import uuid.RandomUuidProvider

/**
 * Caches a random ID until it is cleared.
 */
class RandomIdCache(private val randomIdProvider: RandomUuidProvider) {
    private var cachedId: String? = null

    /**
     * Clears the cached ID, forcing regeneration on next [getOrCreateId] call.
     */
    fun clearCachedId() {
        cachedId = null
    }

    /**
     * Returns the cached ID or generates and caches a new one.
     *
     * @return The cached random ID
     */
    fun getOrCreateId(): String {
        val cached = cachedId

        // Only a null cache triggers generation, so each ID is reused until clearCachedId resets
        // it.
        if(cached != null) {
            return cached
        }

        val newId = randomIdProvider.getUuid()

        cachedId = newId

        return newId
    }
}
