/*
 * Bot message offering choices: a title, an optional description and a list of OptionItem entries.
 */
package com.fenretia.chatbot.model.bot

import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessageOptions(
    val title: String,
    val description: String? = null,
    val options: List<OptionItem>
) : BotMessage() {

    /**
     * Each option pairs a label with a Value, whose Input text and optional payload nest beneath
     * it.
     */
    class OptionItem(val label: String, val value: Value)

    class Value(val input: Input, val payload: String? = null)

    class Input(val text: String)
}
