/*
 * Search bot message with a header over a list of Result entries.
 */
package com.fenretia.chatbot.model.bot

import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessageSearch(
    val header: String,
    val results: List<Result>
) : BotMessage() {

    /**
     * Each result holds a title, a body and a url, all required.
     */
    class Result(
        val title: String,
        val body: String,
        val url: String
    )
}
