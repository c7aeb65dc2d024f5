/*
 * Bot reply nested as data, then a user id and output, where output holds BotMessage items and an
 * optional payload.
 */
package com.fenretia.chatbot.internal.data.api.response.bot

import com.google.gson.annotations.SerializedName
import com.fenretia.chatbot.internal.model.bot.base.BotMessage

data class BotMessageResponse(val data: Data) {
    class Data(
        @SerializedName("user_id") val userId: String,
        val output: Output
    ) {
        class Output(
            val generic: List<BotMessage>,
            val payload: String? = null
        )
    }
}
