/*
 * Shows an incoming styled FAQ message by loading generated HTML into a WebView next to an
 * optional avatar. One helper per adapter instance is built lazily from the SDK application
 * context. That helper supplies the shared style markup, built once, and the WebView client.
 */
package com.fenretia.chatbot.internal.presentation.view.chat.adapter

import android.view.View
import chatui.BindingMessageAdapter
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.chatbot.internal.presentation.view.chat.util.StyledFaqMessageAndroidHelper
import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.databinding3.StyledFaqItemBinding
import app.chat.message.toHtml as buildFaqHtml
import chatbot.session.ChatbotSdkAccessor

internal class StyledFaqMessageIngoingDelegateAdapter :
    BindingMessageAdapter<Message.Ingoing.StyledFaqText, StyledFaqItemBinding>(
        viewBindingInflater = StyledFaqItemBinding::inflate
    ) {

    /**
     * Created on first bind rather than at construction, so the SDK context is only needed once an
     * item is shown.
     */
    private val helper: StyledFaqMessageAndroidHelper by lazy {
        StyledFaqMessageAndroidHelper(ChatbotSdkAccessor.getSdkImpl().applicationContext)
    }

    /**
     * Built once and reused for every item this adapter binds.
     */
    private val faqText by lazy {
        helper.buildStyledHtml()
    }

    override fun bindContent(binding: StyledFaqItemBinding, item: Message.Ingoing.StyledFaqText, position: Int): Unit = with(binding) {
        val avatar = item.avatar
        if (avatar != null) {
            this.avatar.setAvatar(avatar)
        }
        val html = item.buildFaqHtml(faqText)
        c_2.d(webView)
        // The HTML is loaded as an in-memory string with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun bindGroupItem(binding: StyledFaqItemBinding, item: Message.Ingoing.StyledFaqText, lastInGroup: Boolean): Unit = with(binding) {
        avatar.visibility = if (lastInGroup) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Every bind assigns the same shared client, so link handling is the same for every FAQ
        // row.
        webView.webViewClient = helper.webViewClient
        messageContainer.setGroupBackground(lastInGroup)
    }

    override fun isItemOfType(item: Any): Boolean =
        item is Message.Ingoing.StyledFaqText

    override fun Message.Ingoing.StyledFaqText.getItemId(): Any = id
}
