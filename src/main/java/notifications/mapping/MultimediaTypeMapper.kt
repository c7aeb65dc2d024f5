/*
 * Converts optional domain multimedia into a UI model, tolerating unknown or missing type strings.
 */
package notifications.mapping

import actions.MultimediaType
import actions.MultimediaUiModel
import app.messages.Multimedia

class MultimediaTypeMapper {

    private fun parseMultimediaType(multimediaType: String?): MultimediaType {
        return try {
            // The type is upper-cased, so matching ignores case. A null type becomes the empty
            // string, which valueOf rejects, so it also falls to UNKNOWN.
            MultimediaType.valueOf(multimediaType?.uppercase() ?: "")
        } catch (e: IllegalArgumentException) {
            MultimediaType.UNKNOWN
        }
    }

    fun mapMessage(domainModel: Multimedia?): MultimediaUiModel {
        return domainModel?.let {
            // A null multimedia object yields an empty URL with UNKNOWN type rather than null.
            MultimediaUiModel(it.url, parseMultimediaType(it.type))
        } ?: MultimediaUiModel("", MultimediaType.UNKNOWN)
    }
}
