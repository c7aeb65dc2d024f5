package userprofile.network

import com.fenretia.wallet.userprofile.data.network.vulnerabilities.UpdateVulnerabilitiesRequest
import com.fenretia.wallet.userprofile.data.network.vulnerabilities.VulnerabilitiesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The customer's vulnerability declaration: the options with the current selection, and the
 * update of that selection.
 */
interface VulnerabilitiesService {

    @GET("v2/customers/me/vulnerabilities")
    suspend fun getVulnerabilities(): VulnerabilitiesResponse

    @PUT("v2/customers/me/vulnerabilities")
    suspend fun updateVulnerabilities(@Body request: UpdateVulnerabilitiesRequest)
}
