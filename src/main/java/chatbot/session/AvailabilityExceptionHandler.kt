/*
 * Passes any uncaught exception from a coroutine whose context holds this element to the
 * availability callback's onFailure. The failure is reported there instead of reaching the
 * thread's default handler. The caller supplies the context key.
 */
package chatbot.session

import com.fenretia.chatbot.ChatbotSdk
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AvailabilityExceptionHandler(key: CoroutineExceptionHandler.Key,
                                            private val callback: ChatbotSdk.ChatAvailabilityCallback

) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback.onFailure(exception)
    }
}
