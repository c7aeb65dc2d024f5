/*
 * Base class that gives request bodies a user-data block.
 */
package com.fenretia.chatbot.data.api.request

import com.fenretia.chatbot.ChatSDK

abstract class BaseRequest(val userData: UserData = UserData()) {
  /**
   * Defaults are read from ChatSDK each time a request is constructed.
   */
  class UserData(
    val userId: String = ChatSDK.userId,
    val brand: String = ChatSDK.applicationBrand,
    val email: String = ChatSDK.userEmail,
    val language: String = ChatSDK.applicationLanguage
  )
}
