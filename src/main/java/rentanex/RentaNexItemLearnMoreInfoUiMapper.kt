/*
 * Assembles the learn-more UI model from a domain learn-more block. One layout mapper handles both
 * header and footer, and the main section goes to a separate mapper. The title is passed in rather
 * than read here. Because mapLayout accepts null, a null header or footer still yields a model
 * with empty text.
 */
package rentanex

import app.rentanex.model.LearnMoreInfoUiModel
import app.sytavan.RentaNexLearnMoreInfo
import com.fenretia.wallet.rentanex.ui.widget.mapper.RentaNexItemLearnMoreInfoMainUiMapper

class RentaNexItemLearnMoreInfoUiMapper(
    private val learnMoreInfoLayoutUiMapper: LearnMoreInfoLayoutUiMapper,
    private val learnMoreInfoMainUiMapper: RentaNexItemLearnMoreInfoMainUiMapper,
) {

    fun mapLearnMoreInfo(title: String, learnMoreInfo: RentaNexLearnMoreInfo): LearnMoreInfoUiModel {
        return LearnMoreInfoUiModel(
            title = title,
            header = learnMoreInfoLayoutUiMapper.mapLayout(learnMoreInfo.header),
            main = learnMoreInfoMainUiMapper.map(learnMoreInfo.main),
            footer = learnMoreInfoLayoutUiMapper.mapLayout(learnMoreInfo.footer),
        )
    }
}
