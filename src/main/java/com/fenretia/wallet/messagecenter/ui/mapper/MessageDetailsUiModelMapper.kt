/*
 * Converts message data into the UI model shown by the detail screens. map copies the plain fields
 * and hands the image URL choice, type icon, actions and multimedia to the injected mappers. It
 * also builds the displayed description from both texts.
 */
package com.fenretia.wallet.messagecenter.ui.mapper

import actions.MessageDetailsUiModel as MessageDetails
import notifications.mapping.ActionsMapper
import notifications.mapping.ImageUrlMapper
import notifications.mapping.MultimediaTypeMapper
import notifications.mapping.NotificationTypeIconMapper
import app.messages.MessageDetails as MessageDetailsData

class MessageDetailsUiModelMapper(
    private val defaultImageMapper: NotificationTypeIconMapper,
    private val imageUrlMapper: ImageUrlMapper,
    private val actionsUiModelMapper: ActionsMapper,
    private val multimediaUiModelMapper: MultimediaTypeMapper
) {
    /**
     * A null category becomes an empty subType, and type is stored as text while also picking the
     * default icon.
     */
    fun map(notification: MessageDetailsData): MessageDetails =
        MessageDetails(
            id = notification.id,
            title = notification.title,
            imageUrl = imageUrlMapper.selectImageUrl(notification.iconUrl, notification.darkIconUrl),
            subType = notification.category.orEmpty(),
            shortText = notification.shortText,
            type = notification.type.toString(),
            defaultImage = defaultImageMapper.getTypeIcon(notification.type),
            actions = actionsUiModelMapper.mapActions(notification.actionDetails),
            creationTime = notification.creationTime,
            expirationTime = notification.expirationTime,
            status = notification.status,
            description = normalizeNewlines(notification.shortText.combineText(notification.description)),
            multimedia = multimediaUiModelMapper.mapMessage(notification.multimedia)
        )

    /**
     * The two newlines added here are real ones, and normalizeNewlines runs on the joined text, so
     * only literal backslash-n pairs change. For example, "Hi" plus "A\nB" with a literal
     * backslash gives "Hi", a blank line, "A", a line separator, then "B".
     */
    private fun String.combineText(description: String): String {
        return "$this\n\n$description"
    }

    // Replaces escaped "\n" sequences with the platform line separator
    private fun normalizeNewlines(text: String): String = text.replace("\\n", System.lineSeparator())

    companion object
}
