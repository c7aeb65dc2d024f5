// Stand-in for a piece of the chat SDK that its sources here lack: the factory of the chat session's view model,
// from the SDK's module (its components and error handler).
package components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chatbot.session.ChatbotSdkAccessor
import com.fenretia.chatbot.internal.viewmodel.SessionViewModel

internal class SessionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val module = ChatbotSdkAccessor.getSdkImpl().chatbotModule
        return SessionViewModel(module.controller, module.authTokenStore) as T
    }
}
