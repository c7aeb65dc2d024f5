/*
 * Passes user-profile vulnerability calls through to VulnerabilitiesService. Fetching returns the
 * service response unchanged. Updating packs the selected vulnerability codes and the
 * additional-support text into one request.
 */
package app.profile.vulnerabilities

import com.fenretia.wallet.userprofile.data.network.vulnerabilities.UpdateVulnerabilitiesRequest
import com.fenretia.wallet.userprofile.data.network.vulnerabilities.VulnerabilitiesResponse
import userprofile.network.VulnerabilitiesService

class VulnerabilitiesRepository(private val vulnerabilitiesService: VulnerabilitiesService) {

    suspend fun fetchVulnerabilities(): VulnerabilitiesResponse {
        return vulnerabilitiesService.getVulnerabilities()
    }

    suspend fun updateVulnerabilities(
        vulnerabilities: List<String>,
        additionalSupportNeeds: String
    ){
        // Both values are sent as given, with no filtering or deduplication here. Exceptions from
        // the suspend service call reach the caller.
        val updateVulnerabilitiesRequest = UpdateVulnerabilitiesRequest(
            vulnerabilities = vulnerabilities,
            additionalSupportNeeds = additionalSupportNeeds
        )

        vulnerabilitiesService.updateVulnerabilities(updateVulnerabilitiesRequest)
    }

}
