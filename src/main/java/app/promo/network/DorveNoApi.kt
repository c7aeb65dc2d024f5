/*
 * Retrofit service with one suspending GET that loads the relevant game, whose response may be
 * null.
 */
package app.promo.network

import com.fenretia.wallet.loyalty.data.network.model.dorveno.DorveNoResponse
import retrofit2.http.GET

interface DorveNoApi {
    @GET("games-service/v1/games/relevant-game")
    suspend fun getRelevantGame(): DorveNoResponse?
}
