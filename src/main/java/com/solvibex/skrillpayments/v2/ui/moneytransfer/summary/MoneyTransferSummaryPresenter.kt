/*
 * Drives the money transfer summary screen. Each public entry point launches a coroutine that
 * fetches recipient, summary, sender payment details or external links from repositories, then
 * passes the results to the view. Every view update is a small function object over
 * MoneyTransferSummaryView handed to runOnUi, so the order of runOnUi calls is the order in which
 * the view sees loading, content and errors. onStart and loadSummary both end in
 * loadAndUpdateSenderRecipient, and both stop early with ShowErrorSecond when there is no sender
 * id. Exceptions are caught inside each launch and turned into one of three error actions.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import android.annotation.SuppressLint
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.model.transactions.ExternalLinksResponse
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.RecipientDisplay
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfer.PaymentField
import moneytransfer.TransferDestinationMethodType
import recipients.toRecipientType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import summaryview.MoneyTransferSummaryView

internal class MoneyTransferSummaryPresenter {

    @SuppressLint("CheckResult")
    fun onStart(data: MoneyTransferData) {
        coroutineScope.launch(uiError) {
            try {
                // The summary is resolved once with null before the loading indicator appears;
                // that response is passed back into resolveSummaryResponse inside the parallel
                // block below.
                val response = resolveSummaryResponse(data, null)

                runOnUi(ShowLoadingIndicator)
                // With no destination type, the indicator just shown is hidden and the coroutine
                // returns without fetching anything or showing an error.
                val paymentOptionType = data.destinationType ?: run {
                    runOnUi(HideLoadingIndicator)
                    return@launch
                }

                // Null fields become empty strings, so fetchRecipient always gets non-null
                // arguments.
                val firstName = data.firstName.orEmpty()
                val lastName = data.lastName.orEmpty()
                val recipientName = data.recipientName.orEmpty()
                val iban = data.iban.orEmpty()
                val phone = data.phone.orEmpty()
                val paymentType = paymentOptionType.serverValue

                // Recipient and summary are loaded in parallel.
                val recipientSummaryHolder = coroutineScope {
                    // Both async blocks start before either is awaited, so they overlap. Inside
                    // coroutineScope, a failure in one cancels the other and rethrows into the
                    // catch below.
                    val recipient = async {
                        recipientRepository
                            .fetchRecipient(firstName, lastName, recipientName, iban, phone, paymentType)
                    }
                    val summary = async { resolveSummaryResponse(data, response) }
                    RecipientSummaryHolder(
                        recipient.await(),
                        summary.await()
                    )
                }
                // The indicator is hidden before the recipient is drawn. So the ShowErrorSecond
                // path below does not need to hide it.
                runOnUi(HideLoadingIndicator)
                runOnUi(ShowRecipientAndMethod(recipientSummaryHolder.rec, paymentOptionType))

                // Payment details from data are shown even when senderId turns out to be null on
                // the next line.
                data.pmDetails?.let { showPaymentDetails(it) }
                if (data.senderId == null) {
                    runOnUi(ShowErrorSecond)
                    return@launch
                }
                val recipientDisplay = loadAndUpdateSenderRecipient(
                    data.senderId,
                    recipientSummaryHolder.rec,
                    recipientSummaryHolder.sum,
                    data.amount)

                showPaymentDetails(recipientDisplay)
            } catch (e: Exception) {
                // Any failure from either parallel fetch or the sender update ends here.
                Logger.error(e, e.message.toString())
                runOnUi(HideLoadingIndicator)
                runOnUi(ShowErrorThird)
            }
        }
    }

    /**
     * Unlike onStart, the fetches run one after another. The recipient is shown first, then the
     * summary, then sender details. transferMethodType is a server value and is mapped with
     * fromServerValue only for display.
     */
    @SuppressLint("CheckResult")
    fun loadSummary(firstName: String?, lastName: String?, recipientName: String?, iban: String?, phone: String?, transferMethodType: String, amount: Amount?, senderId: String?) {
        coroutineScope.launch(uiError){
            try {
                runOnUi(ShowLoadingIndicator)
                val recipient = recipientRepository
                    .fetchRecipient(firstName.orEmpty(), lastName.orEmpty(), recipientName.orEmpty(),
                        iban.orEmpty(), phone.orEmpty(), transferMethodType)
                runOnUi(ShowRecipientAndMethod(recipient, TransferDestinationMethodType.fromServerValue(transferMethodType)))

                // A null amount becomes 0 and an empty currency, for example fetchSummary(0, "",
                // transferMethodType).
                val response = repository.fetchSummary(
                    amount?.amount.orZero(),
                    amount?.currency.orEmpty(), transferMethodType)

                // ShowSummary hides the indicator, so the later ShowErrorSecond and
                // ShowPaymentDetails paths find it already hidden.
                runOnUi(ShowSummary(response))

                val paymentFields = paymentDetailsFactory.getPaymentDetailsFields(transferMethodType)

                if(senderId ==null){
                    runOnUi(ShowErrorSecond)
                    return@launch
                }

                // A null result from fetchPaymentDetails ends the chain with no further view
                // update and no error. Otherwise the details become a single PaymentField, with
                // the id (or "") as resourceId and the destination as fieldName.
                paymentDetailsRepository.fetchPaymentDetails(senderId)?.let { paymentDetails ->
                    listOf(PaymentField(
                        resourceId = paymentDetails.id ?: "",
                        fieldName = paymentDetails.destination.orEmpty()
                    ))
                }
                    ?.also { lastUsedfields ->
                        val recipientDisplay = loadAndUpdateSenderRecipient(senderId, recipient, response, amount)

                        // ShowPaymentDetails runs before ShowRecipientInfo. Both use the recipient
                        // fetched at the start of this call.
                        finishWithError {
                            runOnUi(ShowPaymentDetails(paymentDetailsFactory.getPaymentDetailsValues(
                                senderDetails = lastUsedfields,
                                method = transferMethodType) as Map<String, String>, lastUsedfields, recipient))
                            runOnUi(ShowRecipientInfo(recipientDisplay))
                        }
                    }
            }catch (e:Exception){
                Logger.error(e, e.message.toString())
                // ShowError hides the indicator itself, because a failure here may come before
                // ShowSummary has hidden it.
                finishWithError {
                    runOnUi(ShowError)
                }
            }
        }
    }
    /**
     * Holds the results of the two parallel fetches in onStart. rec feeds both the displayed
     * recipient and the sender update; sum is used only by the sender update.
     */
    class RecipientSummaryHolder(val rec:Recipient, val sum:SummaryResponse)

    /**
     * Both link types come from the same fetchExternalLinks response; type only chooses which URL
     * and titles are shown. Failures show ShowErrorThird without logging.
     */
    fun loadExternalLinks(type: RAFLinkType) {

        coroutineScope.launch(uiError) {
            try {
                val response = repository.fetchExternalLinks()
                when (type) {
                    RAFLinkType.TERMS -> runOnUi(ShowReferralTerms(response))
                    RAFLinkType.PROMO_TERMS_AND_CONDITION -> runOnUi(ShowPromoTerms(response))
                }
            } catch (e: Exception) {
                runOnUi(ShowErrorThird)
            }
        }
    }

    /**
     * Hides the indicator before showing fields, passing the recipient's destination rather than
     * the whole recipient.
     */
    private data class ShowPaymentDetails(
        val dataIds:Map<String, String>,
        val list: List<PaymentField>,
        val recipient: Recipient
    ) : (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
            view.hideLoadingIndicator()
            view.showPaymentDetails(dataIds, list, recipient.destination)
        }
    }

    private data class ShowRecipientDetails(val recipientDisplay: RecipientDisplay, val id: String) : (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
            view.showRecipientDetails(
                recipientName = recipientDisplay.name,
                otherDetails = recipientDisplay.details,
                pmDestination = id)
        }
    }

    /**
     * Shows only name and details, with no destination.
     */
    private data class ShowRecipientInfo(val recipientDisplay: RecipientDisplay) : (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
            view.showRecipientInfo(
                recipientName = recipientDisplay.name,
                otherDetails = recipientDisplay.details)
        }
    }

    /**
     * Declared inner because it reads transferMethodsMapper from the presenter. clearRecipient
     * runs first, so a repeated call replaces the recipient rather than adding to it.
     */
    private inner class ShowRecipientAndMethod(
        val recipient: Recipient,
        val transferMethodType: TransferDestinationMethodType
    ): (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
                view.clearRecipient()
                view.showRecipient(recipient)
                view.showRecipientSummary(
                    recipientType = recipient.toRecipientType(),
                    transferMethodType = transferMethodsMapper.mapTransferMethod(transferMethodType)
                )
        }

    }

    /**
     * Actions without data are objects, so one stateless instance is reused for each runOnUi call.
     */
    private object ShowLoadingIndicator: (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
            view.showLoadingIndicator()
        }

    }

    /**
     * Order matters here: the indicator goes, confirm is disabled, the summary is filled, and then
     * the content becomes visible.
     */
    private class ShowSummary(val response: SummaryResponse): (MoneyTransferSummaryView)->Unit {
        override fun invoke(view: MoneyTransferSummaryView) {
            view.hideLoadingIndicator()
            view.setConfirmEnabled(false)
            view.showSummary(response)
            view.showContent()
        }

    }

    /**
     * Unlike ShowErrorSecond and ShowErrorThird, this error action also hides the loading
     * indicator.
     */
    private object ShowError: (MoneyTransferSummaryView)->Unit {


        override fun invoke(view: MoneyTransferSummaryView) {
            view.hideLoadingIndicator()
            view.showError()
        }

    }

    /**
     * Leaves the indicator as it is; at both call sites it has already been hidden.
     */
    private object ShowErrorSecond: (MoneyTransferSummaryView)->Unit {

        override fun invoke(view: MoneyTransferSummaryView) {
            view.showError()
        }

    }
    /**
     * This also leaves the loading indicator untouched. In onStart the indicator is hidden
     * before it runs.
     */
    private object ShowErrorThird: (MoneyTransferSummaryView)->Unit {


        override fun invoke(view: MoneyTransferSummaryView) {
            view.showError()
        }

    }

    private object HideLoadingIndicator: (MoneyTransferSummaryView)->Unit {


        override fun invoke(view: MoneyTransferSummaryView) {
            view.hideLoadingIndicator()
        }

    }



    /**
     * A missing terms URL is passed to the view as an empty string.
     */
    private class ShowReferralTerms(val response: ExternalLinksResponse) : (MoneyTransferSummaryView)->Unit {

        override fun invoke(view: MoneyTransferSummaryView) {
            view.showExternalLink(
                headerResId = R.string.money_transfer_summary_referral_credit_terms_and_conditions,
                toolbarTitle = R.string.money_transfer_summary_referral_credit_terms_title,
                url = response.rafTermsAndConditionsUrl.orEmpty()
            )
        }

    }

    /**
     * Same as ShowReferralTerms, but it uses the promo titles and the promo URL, which also falls
     * back to an empty string.
     */
    private class ShowPromoTerms(val response: ExternalLinksResponse) : (MoneyTransferSummaryView)->Unit {

        override fun invoke(view: MoneyTransferSummaryView) {
            view.showExternalLink(
                headerResId = R.string.money_transfer_summary_promo_credit_terms_and_conditions,
                toolbarTitle = R.string.money_transfer_summary_promo_credit_terms_title,
                url = response.promoTermsAndConditionsUrl.orEmpty()
            )
        }

    }
}
