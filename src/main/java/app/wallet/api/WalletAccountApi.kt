/*
 * Retrofit endpoint fetching the list of wallet accounts from the v2 accounts path.
 */
package app.wallet.api

import com.fenretia.wallet.commons.data.network.model.WalletAccountResponse
import retrofit2.http.GET

interface WalletAccountApi {
    @GET("v2/accounts")
    suspend fun getAccounts(): List<WalletAccountResponse>
}
