/*
 * Bundles user and application identifiers, each defaulting to the value read from ChatSDK when an
 * instance is built.
 */
package com.fenretia.chatbot.data.api.request

import com.fenretia.chatbot.ChatSDK

internal class UserData(
    val userId: String = ChatSDK.userId,
    val brand: String = ChatSDK.applicationBrand,
    val email: String = ChatSDK.userEmail,
    val language: String = ChatSDK.applicationLanguage,
)
