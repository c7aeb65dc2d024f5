/*
 * Handles the profile-page chat button. It records a ChatBotInitiated event, with profile page as
 * both source and flow, before asking the view to open the chatbot host.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import analytics.EventTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.ChatBotFlowName
import com.fenretia.wallet.business.events.model.ChatBotInitiated
import com.fenretia.wallet.business.events.model.ChatBotSource
import app.auth3.ModelProvider as PresenterFacade

class ProfileChatPresenter(
    presenterFacade: PresenterFacade,
    private val usageTracker: EventTracker
) : BasePresenter<ChatbotNavigationView>(presenterFacade), ProfileChatContract {
    override fun openChat() {
        usageTracker.trackEvent(ChatBotInitiated(ChatBotSource.PROFILE_PAGE, ChatBotFlowName.PROFILE_PAGE))
        applyOnView { openChatbot() }
    }
}
