/*
 * Gson model for a connect-to-agent bot message, where SerializedName maps each snake_case JSON
 * key onto its camelCase property. messageToHumanAgent and caseNotLogged are nullable, while both
 * availability texts are non-null types.
 */
package com.fenretia.chatbot.model.bot

import com.google.gson.annotations.SerializedName
import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessageConnectToAgent(
    @SerializedName("message_to_human_agent")
    val messageToHumanAgent: String?,
    @SerializedName("agent_available")
    val agentAvailable: Message,
    @SerializedName("agent_unavailable")
    val agentUnavailable: Message,
    @SerializedName("case_not_logged")
    val caseNotLogged: Message? = null
) : BotMessage() {

    /**
     * Nested JSON object whose message field holds the text, as used by agent_available.
     */
    class Message(val message: String)
}
