/*
 * Kinds of attachment failure carried by AttachmentError, from size and name limits to encoding,
 * internal and external errors.
 */
package com.fenretia.chatbot.model.attachment

enum class AttachmentErrorType {
    FILE_SIZE_EXCEEDED,
    FILE_NAME_LENGTH_EXCEEDED,
    INVALID_NAME,
    INVALID_FILE_TYPE,
    ENCODE_ERROR,
    INTERNAL_ERROR,
    EXTERNAL_ERROR
}
