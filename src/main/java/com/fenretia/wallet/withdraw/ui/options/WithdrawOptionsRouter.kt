/*
 * Navigation and display contract that the withdraw options presenter drives, layered on
 * ProgressErrorView for progress and error states. Its methods either open another flow, such as
 * Plaid, KYC configuration, card details or adding a bank account, or hand data to display, from
 * processing times to the option list.
 */
package com.fenretia.wallet.withdraw.ui.options

import card.details.CardDetailsParams
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import app.withdraw.model.WithdrawListItem as WithdrawOptionItem
import kyc2.KycConfiguration
import kyc2.KycRequirement
import payment.method.PaymentMethod
import app.plaid.PlaidConfig
import app.model5.PrepaidCardConfiguration
import app.auth3.ProgressErrorView
import app.withdraw.ProcessingTimeGroup
import app.withdraw.WithdrawOption

internal interface WithdrawOptionsRouter : ProgressErrorView {
  fun close()
  fun openWithdrawOption(withdrawOption: WithdrawOption)
  fun openUrl(url: String)
  fun confirmWithdrawOption(withdrawOption: WithdrawOption)
  fun showProcessingTimes(processingTimeGroups: List<ProcessingTimeGroup>)
  fun openInstrument(instrumentId: Long, countryId: String)
  fun showEmptyState()

  fun showAcceptedCards(acceptedCards: List<CardType>)
  fun openCardDetails(cardDetailsParams: CardDetailsParams)
  fun openConfiguration(configuration: KycConfiguration, startingPoint: KycRequirement)
  fun openPrepaidConfiguration(
      prepaidConfiguration: PrepaidCardConfiguration
  )
  fun showError()
  fun openCardIdentifier(cardIdentifier: String)
  /**
   * showWithdrawOptions takes domain WithdrawOption values, while showItems takes the
   * WithdrawListItem rows that the adapter's submitWithdrawOptions accepts.
   */
  fun showWithdrawOptions(withdrawOptions: List<WithdrawOption>)
  fun showItems(withdrawOptions: List<WithdrawOptionItem>)
  fun showInstrumentMessage(title: String, message: String, instrumentId: Long, instrumentIdentifier: String)
  fun openPlaid(plaidConfig: PlaidConfig)
  fun showAddCard()
  fun showAdditionalDetails(additionalDetails: PaymentMethod)
  fun openAddBankAccount()
  fun openAddInterac()
}
