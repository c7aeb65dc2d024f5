package activation.domain

import userprofile.UserProfileSharedApi
import session.SessionStorage

class AdvertisingCustomerIdProvider(
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
) {

    // Prefers the cached customer's id, falls back to the profile API; any failure yields null.
    suspend fun get() = runCatching {
        // The profile API is only queried when no customer is cached or the cached id is null.
        sessionStorage.customer?.advertisingCustomerId ?: userProfileSharedApi.loadAdvertisingCustomerId()
    }.getOrNull()
}
