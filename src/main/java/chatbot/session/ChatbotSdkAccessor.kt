/*
 * Downcasts the ChatbotSdk singleton, and the cast throws if it is not a ChatbotSdkImpl.
 */
package chatbot.session

import com.fenretia.chatbot.ChatbotSdk

internal object ChatbotSdkAccessor {
    fun getSdkImpl(): ChatbotSdkImpl {
        return ChatbotSdk.getInstance() as ChatbotSdkImpl
    }
}
