/*
 * Each default reads the ChatbotSdk singleton, creating it if needed, and the values are fixed
 * when the object is built.
 */
package com.fenretia.chatbot.internal.data.api.request

import com.fenretia.chatbot.ChatbotSdk

class UserData(
    val userId: String = ChatbotSdk.getInstance().userConfig.id,
    val brand: String = ChatbotSdk.getInstance().applicationConfig.brand,
    val email: String = ChatbotSdk.getInstance().userConfig.email,
    val language: String = ChatbotSdk.getInstance().applicationConfig.language
)
