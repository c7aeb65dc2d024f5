/*
 * Turns an options group into card types by keeping only options whose type is a CardDepositOption
 * and parsing each one's name.
 */
package app.cardtype

import app.cardmanagement.mapper.CardTypeParser
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import deposit6.CardDepositOption
import deposit6.OptionsGroup

class CardTypeMapper(private val cardTypeMapper: CardTypeParser) {

    fun toCardTypes(optionGroup: OptionsGroup): List<CardType> {
        return optionGroup.options.mapNotNull { (it.type as? CardDepositOption)?.name }
            .map { cardTypeMapper.toCardType(it) }
    }
}
