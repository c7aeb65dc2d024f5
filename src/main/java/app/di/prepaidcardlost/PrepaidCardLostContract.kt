/*
 * The presenter contract for the lost prepaid card screen, bound to a PrepaidCardReplacementView
 * through MvpPresenter. The view reports the loaded card, replace and cancel clicks, and the
 * result of the delivery address dialog. Most calls carry the card's PrepaidCardLostUiModel, and
 * the replacement configuration passed with the dialog result may be null.
 */
package app.di.prepaidcardlost

import app.address.result.DeliveryAddressResult
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardLostUiModel
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration

interface PrepaidCardLostContract : MvpPresenter<PrepaidCardReplacementView> {
    fun onCancelled()
    fun onReplaceCardButtonClicked(lostUiModel: PrepaidCardLostUiModel)
    fun onDialogResult(
        result: DeliveryAddressResult,
        replacementInformationConfig: PrepaidCardReplacementInformationConfiguration?
    )
    fun onLostCardLoaded(lostUiModel: PrepaidCardLostUiModel)
    fun onDialogCancelCardClicked(lostUiModel: PrepaidCardLostUiModel)
}
