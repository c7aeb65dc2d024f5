/*
 * Maps a disclaimer response, defaulting its text, link and navigation id fields to empty strings
 * and parsing navigationType into a link target enum.
 */
package rentanex.mapper

import app.sytavan.RentaNexDetailsDisclaimer
import app.sytavan.PromoLinkTarget
import com.fenretia.wallet.rentanex.data.network.model.RentaNexItemDetailsDisclaimerResponse

class ItemDetailsDisclaimerMapper {

    fun map(response: RentaNexItemDetailsDisclaimerResponse?): RentaNexDetailsDisclaimer {
        return RentaNexDetailsDisclaimer(
            description = response?.description ?: "",
            highlight = response?.highlight ?: "",
            url = response?.url ?: "",
            navigationId = response?.navigationId ?: "",
            navigationType = response?.navigationType?.uppercase()?.let {
                try {
                    // The type is uppercased, so its case in the response does not matter; a null
                    // response, a missing type or an unmatched type gives UNKNOWN.
                    enumValueOf<PromoLinkTarget>(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PromoLinkTarget.UNKNOWN
        )
    }
}
