package messagecenter

import com.fenretia.wallet.messagecenter.data.network.model.MessageDetailsResponse
import com.fenretia.wallet.messagecenter.data.network.model.MessageOriginRequest
import com.fenretia.wallet.messagecenter.data.network.model.MessagesResponse
import com.fenretia.wallet.messagecenter.data.network.model.UnseenMessagesResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for the message center, each a suspend call. One returns unseen messages, one
 * lists messages, and one returns a message's details. Relative paths resolve against the Retrofit
 * instance's base URL.
 */
interface MessageCenterApi {
    @GET("notification-center/v1/notifications/unseen")
    suspend fun getUnseenMessages(): UnseenMessagesResponse

    /**
     * A POST that sends no request body.
     */
    @POST("notification-center/v1/notifications-management")
    suspend fun getMessages(): MessagesResponse

    /**
     * The id fills the path segment and originRequest is sent as the request body.
     */
    @POST("notification-center/v2/notifications/{id}/details")
    suspend fun getMessageDetails(@Path("id") id: String,@Body originRequest: MessageOriginRequest): MessageDetailsResponse
}
