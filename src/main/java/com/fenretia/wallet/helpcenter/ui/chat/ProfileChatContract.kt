/*
 * Presenter contract for a ChatbotNavigationView whose single added operation opens the chat.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import app.mvp.MvpPresenter

interface ProfileChatContract : MvpPresenter<ChatbotNavigationView> {
    fun openChat()
}
