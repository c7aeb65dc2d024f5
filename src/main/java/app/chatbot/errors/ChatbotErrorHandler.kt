/*
 * Forwards failures to the chatbot SDK's error listener when one is set; API errors are converted
 * by the mapper, and others become a general chat error.
 */
package app.chatbot.errors

import app.failure.ApiErrorException
import app.network.ChatError
import com.fenretia.chatbot.ChatbotSdk
import mapper.error.ErrorMapper

class ChatbotErrorHandler(
    private val chatbotErrorMapper: ErrorMapper
) {
    fun handle(throwable: Throwable) {
        // A null message becomes the string "null".
        when(throwable) {
            is ApiErrorException -> ChatbotSdk.getInstance().onErrorListener?.onError(
                 chatbotErrorMapper.map(throwable)
            )
            else -> ChatbotSdk.getInstance().onErrorListener?.onError(
                ChatError.General(
                    message = throwable.message.toString()
                )
            )
        }

    }
}
