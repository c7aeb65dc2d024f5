/*
 * Drives the card details screen: it builds the title, expiry and nickname rows, shows card
 * limits, and runs the delete and rename flows. Each user action launches a coroutine, wraps the
 * repository or support-check call in runCatching, pushes results to the view through applyOnView
 * and sends failures to handleError. Deleting takes two steps: onDeleteCardButtonClicked checks
 * the instrument and shows a confirmation message, then onDeleteCardConfirmationClicked clears the
 * card and removes it from the view. Renaming sends the nickname to the repository and rebuilds
 * the rows from the instrument it returns.
 */
package com.fenretia.wallet.alvivo.ui.carddetails

import android.content.res.Resources
import app.instrument.InstrumentSupportChecker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.alvivo.ui.carddetails.mapper.InstrumentIdentifierMapper
import com.fenretia.wallet.gui.components.R
import app.cards.ui.CardDetailsContract
import app.cards.ui.CardManagementView
import expiry.formatExpiryDate
import app.payment.PaymentInstrument
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import card.details.CardDetailsParams
import app.auth3.ModelProvider
import alvivo.repository.CardDetailsRepository
import app.carddetails.FeeStringIds
import app.card.ActionLabelFactory
import app.card.CardDetailsMapper

class CardDetailsPresenter(
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val cardDetailsRepo: CardDetailsRepository,
    private val cardLimitsUiModelMapper: CardDetailsMapper,
    private val roundedListViewUiModelMapper: ActionLabelFactory,
    private val instrumentIdentifierMapper: InstrumentIdentifierMapper,
    private val torviDexAttachmentResolver: InstrumentSupportChecker
) :
    BasePresenter<CardManagementView>(presenterFacade),
    CardDetailsContract {

    override fun onDeleteCardButtonClicked(cardDetails: CardDetailsParams) {
        launchCoroutine {
            applyOnView { showProgress() }
            runCatching {
                // The Boolean result of this check becomes hasAttachedTorviDex, which decides
                // whether the confirmation text gets an extra paragraph.
                torviDexAttachmentResolver.isInstrumentSupported(cardDetails.id.toString())
            }.onSuccess {
                applyOnView { hideProgress() }
                showDeleteConfirmation(cardDetails, hasAttachedTorviDex = it)
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onDeleteCardConfirmationClicked(id: Long, title: String, nickname: String?) {
        launchCoroutine {
            runCatching {
                cardDetailsRepo.clearCardDetails(id)
            }.onSuccess {
                // The label is built from the title and nickname passed in, so the view can still
                // show it after the card has been cleared.
                val titleWithNickname = formatTitle(title, nickname)
                applyOnView {
                    removeInstrument(id)
                    blockCard(titleWithNickname)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun showNicknameDialog(nickname: String?) {
        applyOnView { showNicknameDialog(nickname) }
    }

    override fun updateNickname(cardDetailsParams: CardDetailsParams, nickname: String, id: Long) {
        launchCoroutine {
            runCatching {
                cardDetailsRepo.updateInstrumentDetails(
                    id.toString(),
                    mapOf("nickname" to nickname)
                )
            }.onSuccess {
                // The rows are rebuilt from the PaymentInstrument the repository returns, not from
                // the nickname argument.
                updateInstrumentDetails(cardDetailsParams, it)
                applyOnView {
                    refresh()
                    renameInstrument(id.toString(), nickname)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun updateInstrumentDetails(cardDetails: CardDetailsParams, instrument: PaymentInstrument) {
        // When the returned nickname is empty, the edit row falls back to the card title;
        // otherwise the mapper builds the label from the whole instrument.
        val title = if (instrument.nickname.isEmpty()) {
            cardDetails.title
        } else {
            instrumentIdentifierMapper.formatInstrumentLabel(instrument)
        }
        val items = buildDetailItems(cardDetails, title)
        applyOnView { showInstruments(items, instrument.nickname) }
    }

    private fun showDeleteConfirmation(
        cardDetails: CardDetailsParams,
        hasAttachedTorviDex: Boolean
    ) {
        val baseMessage = resources.getString(
            FeeStringIds.delete_card_confirmation,
            formatTitle(cardDetails.title, cardDetails.nickname)
        )
        // When true, the extra text follows the base message after a blank line.
        if (hasAttachedTorviDex) {
            val torviDexText = resources.getString(
                FeeStringIds.delete_card_auto_deposit_message
            )
            applyOnView {
                showError(
                    "$baseMessage\n\n$torviDexText"
                )
            }
        } else {
            applyOnView {
                showError(
                    baseMessage
                )
            }
        }
    }

    private fun formatTitle(title: String, nickname: String?): String {
        // For example, title "Visa" with nickname "Travel" gives "Travel (Visa)", while a null or
        // empty nickname gives just "Visa".
        return if (!nickname.isNullOrEmpty()) {
            "$nickname ($title)"
        } else {
            title
        }
    }

    override fun showCardDetails(cardDetails: CardDetailsParams) {
        val cardLimitsUiModel = cardLimitsUiModelMapper.mapCardDetails(cardDetails)
        // On first display, the edit row shows cardDetails.label instead of a nickname-derived
        // title.
        val item = buildDetailItems(cardDetails, cardDetails.label)
        // Limits appear only when both progress texts are non-empty. If either is empty, the
        // limits are skipped, but the instrument rows are still shown.
        if (cardDetails.progressEndText.isNotEmpty() &&
            cardDetails.progressStartText.isNotEmpty()
        ) {
            applyOnView { showCardLimits(cardLimitsUiModel) }
        }
        applyOnView { showInstruments(item, cardDetails.nickname) }
    }

    private fun buildDetailItems(
        cardDetails: CardDetailsParams,
        title: String
    ): MutableList<GarteTorUiModel> {
        val detailsTitle = roundedListViewUiModelMapper.create(
            cardDetails.title,
            FeeStringIds.card_title_label
        )
        // This row is built even when the expiry date is empty; it is simply left out of the list
        // below.
        val expiryDate = roundedListViewUiModelMapper.create(
            formatExpiryDate(cardDetails.expiryDate),
            FeeStringIds.card_expiry_date_label
        )
        val edit = roundedListViewUiModelMapper.createWithIcon(
            title,
            FeeStringIds.card_nickname_label, R.drawable.ic_ui_edit
        )
        // The expiry date row is only shown when the card has an expiry date
        val items: MutableList<GarteTorUiModel> = if (cardDetails.expiryDate.isEmpty()) {
            mutableListOf(detailsTitle)
        } else {
            mutableListOf(detailsTitle, expiryDate)
        }
        // The nickname edit row is always last, so the list has two rows without an expiry date
        // and three with one.
        items.add(edit)
        return items
    }

    companion object
}
