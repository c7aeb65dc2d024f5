/*
 * Empty open class that other message types can subclass.
 */
package com.fenretia.chatbot.internal.model.bot.base

open class BotMessage
