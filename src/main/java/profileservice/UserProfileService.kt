package profileservice

import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer profile endpoints the consent use case calls: the customer composite with the
 * requested sections, the marketing and data preference switches, and consent acknowledgement.
 * The customer path is the one the wallet server answers (v2/customers/me); the sections go as
 * repeated "include" query values.
 */
interface UserProfileService {

    @GET("v2/customers/me")
    suspend fun fetchCustomerComposite(@Query("include") vararg include: String): CustomerComposite

    @PATCH("v2/customers/me/profile-settings")
    suspend fun updateMarketingPreferences(@Body marketingPreferenceSetting: Map<String, Boolean>): ProfileSettings

    @PATCH("v2/customers/me/profile-settings")
    suspend fun updateDataPreferences(@Body dataPreferenceMap: Map<String, Boolean>): ProfileSettings

    @POST("v2/customers/me/consents/{consentType}")
    suspend fun acknowledgeConsent(@Path("consentType") customerWalletConsentType: String)
}
