/*
 * Fetches wallet links with one GET; the non-null include value is always added to the query.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.links.WalletLinkResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface WalletLinksApi {

    @GET("v1/wallet-links")
    suspend fun getWalletLinks(@Query("include") include: String): WalletLinkResponse
}
