/*
 * Pause bot message holding a Long time and a nullable typing flag.
 */
package com.fenretia.chatbot.model.bot

import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessagePause(
    val time: Long,
    val typing: Boolean?
) : BotMessage()
