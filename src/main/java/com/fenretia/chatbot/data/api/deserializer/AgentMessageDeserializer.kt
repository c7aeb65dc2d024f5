/*
 * Turns a JSON envelope into a concrete AgentMessage subtype, choosing the subtype from the string
 * in its "type" field and reading the fields from its nested "message" object. resolveMessageClass
 * maps each known type name to a model class, and deserialize does the lookup and parsing. Any
 * missing type, unknown type or missing payload gives an empty AgentMessage("") instead of null.
 */
package com.fenretia.chatbot.data.api.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenretia.chatbot.model.agent.AgentMessageAgentNotTyping
import com.fenretia.chatbot.model.agent.AgentMessageAgentTyping
import com.fenretia.chatbot.model.agent.AgentMessageChasitorSessionData
import com.fenretia.chatbot.model.agent.AgentMessageChatEnded
import com.fenretia.chatbot.model.agent.AgentMessageChatEstablished
import com.fenretia.chatbot.model.agent.AgentMessageChatMessage
import com.fenretia.chatbot.model.agent.AgentMessageChatRequestFail
import com.fenretia.chatbot.model.agent.AgentMessageChatRequestSuccess
import com.fenretia.chatbot.model.agent.AgentMessageQueueUpdate
import com.fenretia.chatbot.model.agent.base.AgentMessage
import java.lang.reflect.Type

/**
 * Deserializer for Agent Message.
 */
internal class AgentMessageDeserializer : JsonDeserializer<AgentMessage> {

    /**
     * Returns null for any name not listed, so the caller can fall back. Matching is exact and
     * case-sensitive: "chatEnded" does not match "ChatEnded".
     */
    private fun resolveMessageClass(messageType: String) =
        when (messageType) {
            "ChatEstablished" -> AgentMessageChatEstablished::class.java
            "AgentTyping" -> AgentMessageAgentTyping::class.java
            "ChatRequestFail" -> AgentMessageChatRequestFail::class.java
            "AgentNotTyping" -> AgentMessageAgentNotTyping::class.java
            "ChatEnded" -> AgentMessageChatEnded::class.java
            "ChasitorSessionData" -> AgentMessageChasitorSessionData::class.java
            "ChatMessage" -> AgentMessageChatMessage::class.java
            "QueueUpdate" -> AgentMessageQueueUpdate::class.java
            "ChatRequestSuccess" -> AgentMessageChatRequestSuccess::class.java
            else -> null
        }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AgentMessage {
        // asJsonObject throws if the root is not a JSON object, so only the absent-"type" case is
        // handled quietly.
        val messageType = json?.asJsonObject?.get("type")?.asString

        val result = if (messageType != null) {
            // A new Gson parses the payload instead of the context, so adapters registered on the
            // caller's Gson are not applied here. If "message" is absent, fromJson gets null and
            // returns null.
            Gson().fromJson(
                json?.asJsonObject?.get("message")?.asJsonObject,
                resolveMessageClass(messageType) ?: return AgentMessage("")
            )
        } else {
            null
        }

        // Callers never get null: an absent type or a null parse both become AgentMessage("").
        return result ?: AgentMessage("")
    }
}
