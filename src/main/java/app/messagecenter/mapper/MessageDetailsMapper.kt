/*
 * Builds a MessageDetails from a details response. It passes the type, actions and multimedia to
 * injected mappers and copies the other fields unchanged.
 */
package app.messagecenter.mapper

import app.messages.MessageDetails
import com.fenretia.wallet.messagecenter.data.network.model.MessageDetailsResponse

class MessageDetailsMapper(private val actionResponseMapper: ActionResponseMapper,
                                    private val multimediaResponseMapper: MultimediaResponseMapper,
                                    private val typeMapper: MessageItemTypeMapper) {

    /**
     * Missing icon URLs become empty strings, an unrecognised type becomes UNKNOWN and a null
     * multimedia block stays null. Status is passed through as received and is not converted here.
     */
    fun mapDetails(response: MessageDetailsResponse) = MessageDetails(
        id = response.id,
        title = response.title,
        type = typeMapper.toType(response.type),
        shortText = response.shortText,
        iconUrl = response.iconUrl ?: "",
        darkIconUrl = response.darkIconUrl ?: "",
        category = response.category,
        creationDateTime = response.creationTime,
        expirationDateTime = response.expirationTime,
        status = response.status,
        text = response.text,
        actions = actionResponseMapper.mapActions(response.actions),
        multimedia = multimediaResponseMapper.mapMultimedia(response.multimedia)
    )
}
