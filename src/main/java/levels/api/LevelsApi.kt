/*
 * Declares Retrofit endpoints for customer levels: two no-argument reads for VIP limits and level
 * info, a PATCH that marks one notification received, and a lookup of benefit translation keys.
 * Paths are relative, so Retrofit resolves them against its configured base URL. HTTP error codes
 * throw from calls that return a body type, while the PATCH returns a Response whose status the
 * caller must check.
 */
package levels.api

import com.fenretia.wallet.levels.data.network.model.LevelDescriptionResponse
import com.fenretia.wallet.levels.data.network.model.LevelInfoResponse
import com.fenretia.wallet.levels.data.network.model.ReceivedNotificationRequest
import com.fenretia.wallet.levels.data.network.model.VipLevelsLimitsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface LevelsApi {
    // GET: <Base url>/customer-levels/v2/levels/vip-limits
    @GET("customer-levels/v2/levels/vip-limits")
    suspend fun getVipLevelsLimits(): VipLevelsLimitsResponse

    // GET: <Base url>/customer-levels/v1/levels/info
    @GET("customer-levels/v1/levels/info")
    suspend fun getLevelInfo(): LevelInfoResponse

    /**
     * Marks a notification as received.
     *
     * @param request mark notification as received
     */
    @PATCH("customer-levels/v1/levels/notifications/{notificationId}")
    suspend fun markNotificationReceived(
        @Path(value = "notificationId") notificationId: String,
        @Body request: ReceivedNotificationRequest,
    ): Response<Unit>

    /**
     * A null memberLevel makes Retrofit omit the level query parameter.
     */
    @GET("customer-levels/v1/levels/benefits-translation-keys")
    suspend fun getBenefitsTranslationKeys(@Query("level") memberLevel: String?): List<LevelDescriptionResponse>
}
