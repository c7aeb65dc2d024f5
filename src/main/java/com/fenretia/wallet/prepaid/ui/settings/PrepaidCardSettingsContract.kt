/*
 * Lists what the settings screen asks its presenter to do: build the action list from the
 * configuration, and react to a tapped CardAction. It also takes a delivery address result along
 * with the replacement info stored before the address form opened, which is null if none was
 * stored, and cancels a card by its id.
 */
package com.fenretia.wallet.prepaid.ui.settings

import app.address.result.DeliveryAddressResult
import app.cards3.CardAction
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.prepaidcard.PrepaidCardSettingsConfiguration

interface PrepaidCardSettingsContract : MvpPresenter<PrepaidCardSettingsView> {

    fun loadSettings(settingsConfiguration: PrepaidCardSettingsConfiguration)

    fun handleSettingsAction(settingsAction: CardAction, settingsConfiguration: PrepaidCardSettingsConfiguration)

    fun handleDeliveryResult(result: DeliveryAddressResult, replacementInformationConfig: PrepaidCardReplacementInformationConfiguration?)

    fun cancelCard(cardId: String)
}
