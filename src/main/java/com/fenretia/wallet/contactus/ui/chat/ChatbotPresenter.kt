/*
 * Each openChat call records a chatbot-initiated usage event, with the profile page as both source
 * and flow name, then asks the view to show the chat.
 */
package com.fenretia.wallet.contactus.ui.chat

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.ChatBotFlowName
import com.fenretia.wallet.business.events.model.ChatBotInitiated
import com.fenretia.wallet.business.events.model.ChatBotSource
import chatbot.ChatbotContract
import chatbot.ChatbotView
import tracking.UsageTracker
import app.auth3.ModelProvider as PresenterFacade

class ChatbotPresenter(
    presenterFacade: PresenterFacade,
    private val usageTracker: UsageTracker
) : BasePresenter<ChatbotView>(presenterFacade),
    ChatbotContract {

    override fun openChat() {
        usageTracker.track(
            ChatBotInitiated(
                ChatBotSource.PROFILE_PAGE,
                ChatBotFlowName.PROFILE_PAGE
            )
        )
        // Tracking comes before showing the chat and does not depend on the view.
        applyOnView { showChat() }
    }
}
