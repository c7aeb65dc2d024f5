/*
 * Turns JSON from the agent channel into a typed AgentMessage. deserialize reads the "type"
 * string, classForType maps it to one of nine model classes, and a fresh Gson parses the nested
 * "message" object into that class. A null root, a missing or unknown type, or a missing "message"
 * (Gson returns null for a null element) all give a fallback AgentMessage. A root or "message"
 * that is not a JSON object makes asJsonObject throw instead.
 */
package com.fenretia.chatbot.internal.data.api.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentNotTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageAgentTyping
import com.fenretia.chatbot.internal.model.agent.AgentMessageChasitorSessionData
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEnded
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatEstablished
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatMessage
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatRequestFail
import com.fenretia.chatbot.internal.model.agent.AgentMessageChatRequestSuccess
import com.fenretia.chatbot.internal.model.agent.AgentMessageQueueUpdate
import com.fenretia.chatbot.internal.model.agent.base.AgentMessage
import java.lang.reflect.Type

internal class AgentMessageDeserializer : JsonDeserializer<AgentMessage> {
    /**
     * The match is exact and case-sensitive, so "chatMessage" returns null and ends in the
     * fallback.
     */
    private fun classForType(type: String?): Class<out AgentMessage>? = when (type) {
        "AgentTyping" -> AgentMessageAgentTyping::class.java
        "AgentNotTyping" -> AgentMessageAgentNotTyping::class.java
        "ChasitorSessionData" -> AgentMessageChasitorSessionData::class.java
        "ChatEnded" -> AgentMessageChatEnded::class.java
        "ChatEstablished" -> AgentMessageChatEstablished::class.java
        "ChatMessage" -> AgentMessageChatMessage::class.java
        "ChatRequestFail" -> AgentMessageChatRequestFail::class.java
        "ChatRequestSuccess" -> AgentMessageChatRequestSuccess::class.java
        "QueueUpdate" -> AgentMessageQueueUpdate::class.java
        else -> null
    }

    // The "type" field selects the model class, the nested "message" object holds its data
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AgentMessage {
        return (json?.asJsonObject?.get("type")?.asString?.let { type ->
            classForType(type)?.let {
                // A new default Gson is used here, not the context, so adapters registered on the
                // calling Gson do not apply to the nested parse.
                Gson().fromJson(
                    (json.asJsonObject?.get("message")?.asJsonObject),
                    it
                )
            }
        } ?: AgentMessage(""))
    }
}
