package activation.api

import com.fenretia.wallet.activation.data.network.model.LiteRegistrationRequest
import com.fenretia.wallet.activation.data.network.model.LiteRegistrationResponse
import io.reactivex.Single
import network.PackageNameHeader
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag

interface LiteRegistrationApi {

    /**
     * Unlike most endpoints here, this returns Single instead of suspending. Each map entry becomes
     * one request header.
     */
    @POST("v3/light-customers")
    @Headers("No-Authentication: true")
    fun register(@HeaderMap authenticationHeaders: Map<String, String>,
                 @Body registrationRequest: LiteRegistrationRequest,
                 @Tag packageNameHeaderRequired: PackageNameHeader = PackageNameHeader.RequiresPackageNameHeader
    ): Single<LiteRegistrationResponse>
}
