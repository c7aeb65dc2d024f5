/*
 * A view contract for the chatbot host screen, shown by ChatbotContainerActivity.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import app.auth3.AccountStatusView
import app.auth3.ProgressErrorView

interface ChatbotContainerView : ProgressErrorView, AccountStatusView {

    fun showChatFragment()
    fun closeScreen()
}
