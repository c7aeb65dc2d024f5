/*
 * A view contract for screens that can open the chatbot host.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import app.auth3.ProgressErrorView

interface ChatbotNavigationView : ProgressErrorView {
    fun openChatbot()
}
