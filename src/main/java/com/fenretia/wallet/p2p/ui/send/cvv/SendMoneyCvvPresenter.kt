/*
 * Presents the CVV entry step of sending money: each contract method derives one value from the
 * card type, using the mapper, drawable provider or validator, and hands it to the view inside
 * applyOnView.
 */
package com.fenretia.wallet.p2p.ui.send.cvv

import com.fenretia.wallet.base.ui.BasePresenter
import sendcvv.SendMoneyCvvContract
import sendcvv.SendMoneyCvvView
import cardvalidation.CreditCardValidator
import cards.CardType
import cvvtooltip.CvvTooltipMapper
import app.auth3.ModelProvider as PresenterFacade
import drawables.IconDrawableProvider

internal class SendMoneyCvvPresenter(
    presenterFacade: PresenterFacade,
    private val iconDrawableProvider: IconDrawableProvider,
    private val creditCardValidator: CreditCardValidator,
    private val cvvTooltipMapper: CvvTooltipMapper
) : BasePresenter<SendMoneyCvvView>(
    presenterFacade
),
    SendMoneyCvvContract {

    /**
     * cardIcons takes a list, so the single card type is wrapped in a one-element list.
     */
    override fun showCardIcon(cardType: CardType) {
        applyOnView {
            setCardIcon(
                cardIcon = cvvTooltipMapper.cardIcons(listOf(cardType))
            )
        }
    }

    override fun clearCvv() {
        applyOnView {
            clearCvv()
        }
    }

    override fun showCvvTooltip(cardType: CardType) {
        applyOnView {
            setCvvTooltip(
                tooltipDrawable = iconDrawableProvider.cvvTooltip(cardType)
            )
        }
    }

    /**
     * Valid only on an exact length match: if cvvLength returns 3, both "12" and "1234" are
     * invalid, and spaces are counted.
     */
    override fun validateCvvLength(value: String, cardType: CardType) {
        applyOnView {
            setCvvValid(
                valid = value.length == creditCardValidator.cvvLength(cardType)
            )
        }
    }
}
