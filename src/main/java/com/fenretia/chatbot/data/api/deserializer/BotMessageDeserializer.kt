/*
 * Turns a bot JSON object into a BotMessage subtype chosen by its "response_type" field, parsing
 * the whole object (not a nested one) as that subtype. An unknown or missing type yields a default
 * BotMessage().
 */
package com.fenretia.chatbot.data.api.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenretia.chatbot.model.bot.BotMessageConnectToAgent
import com.fenretia.chatbot.model.bot.BotMessageImage
import com.fenretia.chatbot.model.bot.BotMessageOptions
import com.fenretia.chatbot.model.bot.BotMessagePause
import com.fenretia.chatbot.model.bot.BotMessageSearch
import com.fenretia.chatbot.model.bot.BotMessageText
import com.fenretia.chatbot.internal.model.bot.base.BotMessage
import java.lang.reflect.Type

/**
 * Deserializer for Bot Message.
 */
internal class BotMessageDeserializer : JsonDeserializer<BotMessage> {

    /**
     * Keys are lower-case; for example "option" maps to BotMessageOptions, and anything else maps
     * to null.
     */
    private fun resolveMessageClass(messageType: String) =
        when (messageType) {
            "connect_to_agent" -> BotMessageConnectToAgent::class.java
            "option" -> BotMessageOptions::class.java
            "search" -> BotMessageSearch::class.java
            "text" -> BotMessageText::class.java
            "image" -> BotMessageImage::class.java
            "pause" -> BotMessagePause::class.java
            else -> null
        }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BotMessage {
        val messageType = json?.asJsonObject?.get("response_type")?.asString

        val result = if (messageType != null) {
            // If the type is unknown, let is skipped and result stays null, so no parse is tried.
            resolveMessageClass(messageType)?.let { Gson().fromJson(json?.asJsonObject, it) }
        } else {
            null
        }

        // Every failure path ends here, so deserialize never returns null.
        return result ?: BotMessage()
    }
}
