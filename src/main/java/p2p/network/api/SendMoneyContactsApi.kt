/*
 * Retrofit service for send-money contacts: it lists backend recipients, posts friends' contacts
 * and gets a list back, and fetches disclaimer texts for a language.
 */
package p2p.network.api

import com.fenretia.wallet.p2p.data.network.model.BackendContact
import com.fenretia.wallet.p2p.data.network.model.FriendsContactList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SendMoneyContactsApi {
    @GET("me/send-money/v2/recipients")
    suspend fun getRecipients(): List<BackendContact>

    @POST("me/send-money/contacts")
    suspend fun saveFriendsContacts(@Body contacts: FriendsContactList): FriendsContactList

    @GET("me/send-money/disclaimers")
    suspend fun getDisclaimers(@Query("language") language: String): List<String>
}
