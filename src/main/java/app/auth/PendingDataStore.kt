/*
 * Exposes a nullable stored phone number and clears pending data with a suspend call.
 */
package app.auth

interface PendingDataStore {
    fun getPhoneNumber(): String?

    suspend fun clearPendingData()
}
