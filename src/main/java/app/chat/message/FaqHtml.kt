/*
 * Wraps the given CSS in a head style block ahead of the message's HTML.
 */
package app.chat.message

import com.fenretia.chatbot.presentation.view.chat.model.Message

internal fun Message.Ingoing.StyledFaqText.toHtml(cssFile: String) =
    "<head>" +
        "<style>" +
        cssFile +
        "</style>" +
        "</head>" +
        htmlText
