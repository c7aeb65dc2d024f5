/*
 * Maps the learn-more info layout, replacing a null response or any null text, highlight or url
 * with an empty string.
 */
package rentanex.mapper

import app.sytavan.RentaNexLearnMoreInfoLayout
import com.fenretia.wallet.rentanex.data.network.model.RentaNexLearnMoreInfoLayoutResponse

class LearnMoreInfoLayoutMapper() {
    fun map(
        response: RentaNexLearnMoreInfoLayoutResponse?
    ): RentaNexLearnMoreInfoLayout {
        return RentaNexLearnMoreInfoLayout(
            text = response?.text ?: "",
            highlight = response?.highlight ?: "",
            url = response?.url ?: "",
        )
    }
}
