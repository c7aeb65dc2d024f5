/*
 * Picks a BotMessage subclass from the "response_type" field. Unlike the agent deserializer, it
 * parses the whole object, so {"response_type":"text",...} is read entirely as BotMessageText. A
 * null root or a missing or unknown type gives an empty BotMessage().
 */
package com.fenretia.chatbot.internal.data.api.deserializer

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

internal class BotMessageDeserializer : JsonDeserializer<BotMessage> {
    private fun classForResponseType(type: String?): Class<out BotMessage>? = when (type) {
        "option" -> BotMessageOptions::class.java
        "text" -> BotMessageText::class.java
        "connect_to_agent" -> BotMessageConnectToAgent::class.java
        "pause" -> BotMessagePause::class.java
        "search" -> BotMessageSearch::class.java
        "image" -> BotMessageImage::class.java
        else -> null
    }

    // The "response_type" field selects the model class; unknown types fall back to a plain BotMessage
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BotMessage {
        // Parsing uses a new default Gson, so the outer Gson's adapters are skipped. A non-object
        // root makes asJsonObject throw.
        return (json?.asJsonObject?.get("response_type")?.asString?.let { responseType ->
            classForResponseType(responseType)?.let { Gson().fromJson(json.asJsonObject, it) }
        } ?: BotMessage())
    }
}
