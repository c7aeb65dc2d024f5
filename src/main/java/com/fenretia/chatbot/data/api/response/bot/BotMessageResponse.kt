/*
 * Gson-mapped bot reply: data carries the user id (JSON key user_id) and output with messages and
 * optional payload.
 */
package com.fenretia.chatbot.data.api.response.bot

import com.google.gson.annotations.SerializedName
import com.fenretia.chatbot.internal.model.bot.base.BotMessage
data class BotMessageResponse(
  val data: Data,
) {
  class Data(
    @SerializedName("user_id") val userId: String,
    val output: Output,
  ) {
    class Output(
      val generic: List<BotMessage>,
      val payload: String? = null
    )
  }
}
