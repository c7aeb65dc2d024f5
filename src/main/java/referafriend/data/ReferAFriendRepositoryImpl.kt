/*
 * Acts as a ConsentGate whose key is a string resource. Whether it is enabled comes from
 * RafRepository's campaign availability check, which suspends while it runs.
 */
package referafriend.data

import android.content.res.Resources
import com.fenretia.wallet.app.resource.ResourceIds
import fragment.host.ConsentGate
import com.fenretia.wallet.referafriend.domain.repository.RafRepository

class ReferAFriendRepositoryImpl(
    private val resources: Resources,
    private val rafRepository: RafRepository
) : ConsentGate {
    override fun getKey(): String = resources.getString(ResourceIds.rafConsentKey)

    override suspend fun isEnabled() = rafRepository.getProgramCampaignAvailability()
}
