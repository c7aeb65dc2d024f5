/*
 * Answers the synchronous ConsentProvider check from the analytics flag held in the activation
 * data store.
 */
package activation.domain

import app.analytics.events.ConsentProvider
import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import kotlinx.coroutines.runBlocking

class DataStoreAnalyticsUsageConsentProvider(
    private val activationDataStore: ActivationDataStore,
) : ConsentProvider {

    /**
     * runBlocking bridges the suspend fetch into this non-suspend override, blocking the caller
     * until the flag is read.
     */
    override fun isConsentGranted(): Boolean = runBlocking { activationDataStore.fetchAnalyticsFlag() }
}
