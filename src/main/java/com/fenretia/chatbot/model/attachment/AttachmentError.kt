/*
 * Exception that carries an AttachmentErrorType, so a failure can be thrown and its kind read
 * back.
 */
package com.fenretia.chatbot.model.attachment

class AttachmentError(val type: AttachmentErrorType) : Exception()
