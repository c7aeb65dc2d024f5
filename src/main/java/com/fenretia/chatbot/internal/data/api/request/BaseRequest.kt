/*
 * Base for request bodies. Each one defaults userData to a fresh UserData.
 */
package com.fenretia.chatbot.internal.data.api.request

abstract class BaseRequest(
    val userData: UserData = UserData()
)
