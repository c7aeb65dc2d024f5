/*
 * Presenter for the money-transfer recipient list. On start it loads the stored recipients and the
 * send-to-business availability in parallel. When the user picks a recipient type or an existing
 * recipient, it fetches the required recipient fields and opens a recipient form prefilled with
 * person details. Tapping an existing recipient first validates its details, and a 400 or 422
 * rejection falls back to that same field request. Work runs in launchOnWorker blocks and view
 * changes go through applyOnView, with each showProgress followed by hideProgress on the success
 * paths.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.recipients

import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransfermodel.PaymentField
import moneytransfermodel.RecipientType
import com.solvibex.skrillpayments.core.data.ApiException
import app.auth3.ModelProvider as PresenterFacade
import recipientlist.MoneyTransferRecipientListView
import recipientlist.RecipientListEvent
import recipientlist.RecipientListPresenter
import recipientlist.createC2bPersonDetails
import recipientlist.createM2mPersonDetails
import recipientlist.createP2pPersonDetails
import recipientlist.toPersonDetails
import repository.BankTransferRepository
import repository.MoneyTransferPersonDetailsRepository
import moneytransfer.repository.MoneyTransferRepository
import request.RecipientFieldsRequest
import screenrecording.ScreenRecordingInteractor
import session.SessionStorage
import tracking.logEvent

/**
 * sharedPrefs is used only for the recipient-list-visited flag, and the facade supplies the
 * analytics used for events and logged exceptions.
 */
internal class MoneyTransferRecipientListPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage,
    private val moneyTransferRecipientRepository: MoneyTransferRepository,
    private val moneyTransferPersonDetailsRepository: MoneyTransferPersonDetailsRepository,
    private val sharedPrefs: BankTransferRepository,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<MoneyTransferRecipientListView>(
    presenterFacade = presenterFacade, screenRecordingInteractor = screenRecordingInteractor
), RecipientListPresenter {

    override fun onExistingRecipientItemClicked(moneyTransferData: MoneyTransferData, recipient: Recipient) {

        // Holds the recipient's person details plus six transfer parameters; personDetails is kept
        // separately because it is what goes to the view or the field request.
        val transferParams = buildTransferParams(moneyTransferData, recipient)
        val personDetails = recipient.toPersonDetails()

        // Progress is shown before the worker starts; on success it is hidden here, and on a 400
        // or 422 rejection requestRecipientFields shows it again and hides it itself.
        applyOnView { showProgress() }
        launchOnWorker {

            runCatching {
                moneyTransferPersonDetailsRepository.validatePersonDetails(transferParams)
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    proceedWithRecipient(personDetails)
                }
            }.onFailure { throwable ->
                when (throwable) {
                    // Rejected details: ask the user for the recipient fields instead
                    is ApiException -> if (throwable.httpCode in arrayOf(422, 400)) {
                        // No position is passed, so a failed field request here does not reset any
                        // list item.
                        requestRecipientFields(moneyTransferData, personDetails, recipientType = recipient.recipientType)
                    } else {
                        onError(throwable)
                    }
                    else -> onError(throwable)
                }
            }
        }
        // Logged as soon as the work is launched, not after validation completes.
        trackEvent("smt_03_recipient_existing_tapped")
    }

    override fun onSnackBarDismissed(recipient: Recipient) {
        launchOnWorker {
            runCatching {
                // The repository delete happens here, after the removal snackbar is dismissed, and
                // not when the row was removed from the view.
                moneyTransferRecipientRepository.deleteRecipient(recipient)
            }.onFailure { error ->
                onError(error)
            }
        }
    }

    override fun onRecipientSelected(moneyTransferData: MoneyTransferData, recipient: Recipient, itemPosition: Int) {

        // Passing itemPosition lets a failed field request call resetRecipientItem for that row.
        requestRecipientFields(moneyTransferData, recipient.toPersonDetails(), itemPosition, recipient.recipientType)
    }

    override fun onRecipientDeleteRequested(recipient: Recipient, position: Int) {
        applyOnView { showDeleteRecipientDialog(recipient, position) }
    }

    override fun onP2pLoad(moneyTransferData: MoneyTransferData) {
        requestRecipientFields(moneyTransferData, createP2pPersonDetails(), recipientType = RecipientType.P2P)
        trackEvent("smt_03_recipient_p2p_load")
    }

    override fun onRecipientRemoved(recipient: Recipient, position: Int) {
        applyOnView {
            removeRecipientAt(position)
            showRecipientRemovedSnackBar(recipient, position)
        }
    }

    override fun onSendToBusinessChanged(isSendToBusiness: Boolean, moneyTransferData: MoneyTransferData) {
        if (isSendToBusiness) {
            requestRecipientFields(moneyTransferData, createC2bPersonDetails(), recipientType = RecipientType.C2B)
            trackEvent("smt_03_recipient_p2p_load")
        } else {
            // Turning the switch off sends no request and only shows the unavailable message.
            applyOnView { showSendToBusinessUnavailable() }
        }
    }

    override fun onStart(moneyTransferData: MoneyTransferData) {
        applyOnView { showProgress() }
        launchOnWorker {
            val result = runCatching {
                // coroutineScope makes both async calls children of one scope, so if either throws
                // the other is cancelled and the exception reaches runCatching as one failure.
                coroutineScope {
                    val getRecipientsAsync = async {
                        moneyTransferRecipientRepository.getRecipients(
                            moneyTransferData.getParameterAsString("recipientCountry"),
                            moneyTransferData.getParameterAsString("recipientCurrency"),
                            moneyTransferData.getParameterAsString("deliveryMethodType"),
                            moneyTransferData.getParameterAsString("paymentOptionType"),
                            moneyTransferData.getOptionalParameter("remittanceOperator")
                        )
                    }
                    val getSendToBusinessAvailabilityAsync = async {
                        moneyTransferRecipientRepository.isSendToBusinessAvailable()
                    }
                    // Both requests are already running, so the wait is about as long as the
                    // slower of the two, not their sum.
                    val recipients = getRecipientsAsync.await()
                    val isSendToBusinessAvailable = getSendToBusinessAvailabilityAsync.await()
                    RecipientsResult(recipients, isSendToBusinessAvailable)
                }
            }
            result.onSuccess { recipientsResult ->
                showRecipientDataAction(
                    RecipientListEvent(
                        recipientList = recipientsResult.recipients,
                        isSendToBusinessAvailable = recipientsResult.isSendToBusinessAvailable
                    )
                )
            }
            // On failure the exception is wrapped and logged, and progress is hidden; onError is
            // not called and showContent is not reached.
            result.onFailure { throwable ->
                analytics.logException(
                    Exception(
                        "Money Transfer: Exception in retrieving stored existing recipients from in-memory db",
                        throwable
                    )
                )
                applyOnView { hideProgress() }
            }

        }
        trackEvent("smt_03_recipient_load")
    }

    override fun onM2mLoad(moneyTransferData: MoneyTransferData) {
        // A missing session, composite or profile yields empty names instead of failing.
        val profile = sessionStorage.customerComposite?.profile
        val firstName: String = profile?.firstName.orEmpty()
        val lastName: String = profile?.lastName.orEmpty()

        requestRecipientFields(moneyTransferData, createM2mPersonDetails(firstName, lastName), recipientType = RecipientType.M2M)

        trackEvent("smt_03_recipient_m2m_load")
    }

    private fun buildTransferParams(
        moneyTransferData: MoneyTransferData,
        recipient: Recipient
    ): Map<String, String> {
        val deliveryMethodType = moneyTransferData.getParameterAsString("deliveryMethodType")
        // The amount is sent as its BigDecimal string form, so its scale is kept, for example
        // 10.50 stays "10.50".
        val senderAmount = moneyTransferData.getParameterAsBigDecimal("senderAmount").toString()
        val senderCurrencyCode = moneyTransferData.getParameterAsString("senderCurrency")
        val recipientCountryCode = moneyTransferData.getParameterAsString("recipientCountry")
        val recipientCurrencyCode = moneyTransferData.getParameterAsString("recipientCurrency")
        val paymentOption = moneyTransferData.getParameterAsString("paymentOptionType")

        // The six entries are written after the person details are copied, so any person-detail
        // key with the same name is overwritten. Note that paymentOptionType is read but stored
        // under paymentOption.
        return recipient.toPersonDetails().toMutableMap().apply {
            this["deliveryMethodType"] = deliveryMethodType
            this["senderAmount"] = senderAmount
            this["senderCurrency"] = senderCurrencyCode
            this["recipientCountry"] = recipientCountryCode
            this["recipientCurrency"] = recipientCurrencyCode
            this["paymentOption"] = paymentOption
        }
    }

    private fun trackEvent(eventKey: String) {
        analytics.logEvent(eventKey)
    }

    private fun showRecipientDataAction(recipientListEvent: RecipientListEvent) {
        applyOnView {
            hideProgress()
            // The flag is consumed each time recipients are shown, so only the first display after
            // install passes true.
            showRecipients(recipientListEvent, consumeFirstLaunchFlag())
            showContent()
        }
    }

    /**
     * recipientPosition is null unless the request came from a list row; recipientType decides
     * whether the prefill is filtered.
     */
    private fun requestRecipientFields(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientPosition: Int? = null,
        recipientType: RecipientType,
    ) {
        applyOnView { showProgress() }
        launchOnWorker {
            runCatching {
                // The request body is built inside runCatching, so any exception while reading the
                // parameters also goes to onFailure.
                val requestBody = RecipientFieldsRequest(
                    countryCode = moneyTransferData.getParameterAsString("recipientCountry"),
                    deliveryMethodType = moneyTransferData.getParameterAsString("deliveryMethodType"),
                    senderAmount = moneyTransferData.getParameterAsBigDecimal("senderAmount").toString(),
                    senderCurrencyCode = moneyTransferData.getParameterAsString("senderCurrency"),
                    recipientAmount = moneyTransferData.getParameterAsBigDecimal("recipientAmount").toString(),
                    recipientCurrencyCode = moneyTransferData.getParameterAsString("recipientCurrency"),
                    paymentOption = moneyTransferData.getParameterAsString("paymentOptionType"),
                    remittanceOperator = moneyTransferData.getOptionalParameter("remittanceOperator"),
                )
                moneyTransferPersonDetailsRepository.getRecipientFields(requestBody)
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    // requiredFields is always the full server list, and only the prefilled values
                    // are filtered, only for M2M.
                    showRecipientForm(
                        fieldsWithPrefilledData = filterIfSendToMyself(
                            recipientData,
                            it,
                            recipientType == RecipientType.M2M
                        ),
                        requiredFields = it,
                        recipientType = recipientType
                    )
                }
            }.onFailure {
                // Restores the tapped row only when the request came from onRecipientSelected.
                if (recipientPosition != null) {
                    applyOnView { resetRecipientItem(recipientPosition) }
                }
                onError(it)
            }
        }
    }

    private fun filterIfSendToMyself(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentField>,
        isSendToMyself: Boolean,
    ): Map<String, String> {
        // Only send-to-myself (M2M) data is filtered. For P2P, C2B and existing recipients the map
        // is passed through unchanged.
        return when (isSendToMyself) {
            true -> filterRestrictedFields(recipientData, recipientFields)
            false -> recipientData
        }
    }

    // Name entries are kept only when they match the regex of their field
    private fun filterRestrictedFields(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentField>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Keys outside REQUIRED_FIELD_KEYS are copied as they are. A name key is copied only if a
        // server field with that key has a validation regex matching the whole value. For example,
        // "Ann" is kept under a "[A-Za-z]+" regex, and "Ann2" is dropped.
        recipientData.forEach { (key: String, value) ->
            if (key !in REQUIRED_FIELD_KEYS) {
                result[key] = value
                return@forEach
            }
            if (isFieldValueValid(key, value, recipientFields)) {
                result[key] = value
            }
        }
        return result
    }

    private fun isFieldValueValid(
        fieldKey: String,
        fieldValue: String,
        recipientFields: List<PaymentField>
    ): Boolean {
        val foundField = findFieldByKey(fieldKey, recipientFields)
        // A name key with no matching field in recipientFields is treated as invalid and dropped.
        return foundField?.matchesFieldValue(fieldValue) ?: false
    }

    private fun PaymentField.matchesFieldValue(value: String): Boolean {
        // A field without validationRegex rejects every value. matches requires the whole value to
        // match, not a substring, and the regex is compiled again on each call.
        return validationRegex?.let { Regex(pattern = it).matches(value) } ?: false
    }

    private fun findFieldByKey(
        key: String,
        recipientFields: List<PaymentField>
    ): PaymentField? {
        // If keys are duplicated, the first field in list order is used.
        return recipientFields.find { it.key == key }
    }

    // True only on the first call; the flag is stored as consumed afterwards
    private fun consumeFirstLaunchFlag(): Boolean {
        // The flag must be read before setRecipientListVisited runs, or every call would return
        // false.
        val firstLaunch = !sharedPrefs.isRecipientListVisited()

        sharedPrefs.setRecipientListVisited()
        return firstLaunch
    }

    /**
     * Carries the two awaited results out of coroutineScope as one value for runCatching.
     */
    private class RecipientsResult(
        mRecipients: List<Recipient>,
        mIsSendToBusinessAvailable: Boolean
    ) {
        val recipients: List<Recipient> = mRecipients
        val isSendToBusinessAvailable: Boolean = mIsSendToBusinessAvailable
    }

    companion object {
        /**
         * Only these keys are checked against field regexes when filtering send-to-myself data.
         */
        private val REQUIRED_FIELD_KEYS = listOf("firstName", "lastName")
    }
}
