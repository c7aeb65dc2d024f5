/*
 * Retrofit interface for the chatbot backend, covering bot availability and messages, the live
 * agent session (start, messages, availability, typing status, end) and attachment upload. Calls
 * returning Response let the caller read status codes and error bodies without an exception; calls
 * returning a body type directly make Retrofit throw HttpException on a non-2xx status.
 */
package chatbot.api

import com.fenretia.chatbot.internal.data.api.request.UserData
import com.fenretia.chatbot.internal.data.api.request.agent.EndSessionRequest
import com.fenretia.chatbot.internal.data.api.request.agent.GetMessageAgentRequest
import com.fenretia.chatbot.internal.data.api.request.agent.LiveAgentRequest
import com.fenretia.chatbot.internal.data.api.request.agent.SendMessageAgentRequest
import com.fenretia.chatbot.internal.data.api.request.bot.InitLiveAgentSessionBotRequest
import com.fenretia.chatbot.internal.data.api.request.bot.SendMessageBotRequest
import com.fenretia.chatbot.internal.data.api.response.agent.AgentMessageResponse
import com.fenretia.chatbot.internal.data.api.response.agent.EndLiveAgentSessionResponse
import com.fenretia.chatbot.internal.data.api.response.agent.LiveAgentAvailabilityResponse
import com.fenretia.chatbot.internal.data.api.response.agent.SendMessageAgentResponse
import com.fenretia.chatbot.internal.data.api.response.bot.BotAvailabilityResponse
import com.fenretia.chatbot.internal.data.api.response.bot.BotMessageResponse
import com.fenretia.chatbot.internal.data.api.response.bot.InitLiveAgentSessionResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface ChatbotService {
    /**
     * The only GET; language travels as a query parameter, while the other calls send a request
     * body.
     */
    @GET("v1/assistant-availability") suspend fun getBotAvailability(@Query("language") language: String): BotAvailabilityResponse
    /**
     * The caller must check isSuccessful, and body() may be null on failure.
     */
    @POST("v1/init-live-agent-session") suspend fun initLiveAgentSession(@Body request: InitLiveAgentSessionBotRequest): Response<InitLiveAgentSessionResponse>
    @POST("v1/end-session") suspend fun endSession(@Body request: EndSessionRequest): Response<EndLiveAgentSessionResponse>
    @POST("v1/send-live-agent-message")  suspend fun sendLiveAgentMessage(@Body request: SendMessageAgentRequest): Response<SendMessageAgentResponse>
    /**
     * Messages are fetched by POST with a request body rather than query parameters.
     */
    @POST("v1/live-agent-messages") suspend fun getAgentMessages(@Body request: GetMessageAgentRequest): AgentMessageResponse
    @POST("v1/send-bot-message") suspend fun sendBotMessage(@Body request: SendMessageBotRequest): BotMessageResponse //Chat bot
    @POST("v1/live-agent-availability") suspend fun getLiveAgentAvailability(@Body liveAgentRequest: LiveAgentRequest): LiveAgentAvailabilityResponse // Get agent availability
    /**
     * Typing on and off are separate endpoints that take the same LiveAgentRequest body; no
     * response body is read.
     */
    @POST("v1/live-agent-customer-typing") suspend fun sendCustomerTyping(@Body liveAgentRequest: LiveAgentRequest)
    @POST("v1/live-agent-customer-not-typing") suspend fun sendCustomerNotTyping(@Body liveAgentRequest: LiveAgentRequest)// customer typing status.
    /**
     * Each MultipartBody.Part in files is sent as its own part, and userData goes in a part named
     * "userData", defaulting to an empty UserData() when omitted.
     */
    @Multipart @POST("v1/case/attachments") suspend fun uploadFiles(@Part files: List<MultipartBody.Part>,  @Part("userData") userData: UserData = UserData()): Any

}
