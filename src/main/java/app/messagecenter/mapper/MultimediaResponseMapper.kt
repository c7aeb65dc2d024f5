/*
 * Copies the url and type of an optional multimedia response. A null response gives null.
 */
package app.messagecenter.mapper

import app.messages.Multimedia
import com.fenretia.wallet.messagecenter.data.network.model.MultimediaResponse

class MultimediaResponseMapper {

    fun mapMultimedia(response: MultimediaResponse?) = response?.let { Multimedia(url = it.url, type = it.type) }
}
