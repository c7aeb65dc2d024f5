/*
 * Plain text bot message holding a single required text string.
 */
package com.fenretia.chatbot.model.bot

import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessageText(val text: String) : BotMessage()
