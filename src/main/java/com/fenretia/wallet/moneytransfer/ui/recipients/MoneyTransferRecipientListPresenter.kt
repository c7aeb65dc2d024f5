/*
 * Acts as the presenter for the money-transfer recipient list, turning list events into repository
 * calls and view updates. Repository and network work runs inside launch blocks wrapped in
 * runCatching, and every view change goes through applyOnView. Adding a recipient, picking one, or
 * asking for a business or C2B recipient all end in requestRecipientFields, which loads the field
 * definitions and hands the view prefilled values. Confirming a recipient saves its details first,
 * and only 400 or 422 responses send the user back to that field form. A shared-preferences flag
 * tells the view whether the list is being opened for the first time.
 */
package com.fenretia.wallet.moneytransfer.ui.recipients

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import com.fenretia.wallet.networking.model.DataException
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import moneytransfer.repository.PersonDetailsRepository
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.transfer.recipient.RecipientFieldsRequestHolder as RecipientFieldsHolder
import moneytransfer.recipients.MoneyTransferRecipientListData
import moneytransfer.recipients.MoneyTransferRecipientListView
import moneytransfer.recipients.MoneyTransferRecipientListener
import moneytransfer.recipients.buildC2BRecipientTypeMap
import moneytransfer.recipients.buildP2PRecipientTypeMap
import moneytransfer.recipients.toRecipientRequestData as buildRecipientRequestData
import moneytransfer.recipients.toRecipientRequestMap
import session.SessionStorage
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType

internal class MoneyTransferRecipientListPresenter constructor(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage,
    private val moneyTransferRecipientRepository: MoneyTransferRecipientRepository,
    private val moneyTransferPersonDetailsRepository: PersonDetailsRepository,
    private val sharedPrefs: MoneyTransferSharedPrefs
) : MoneyTransferBasePresenter<MoneyTransferRecipientListView>(presenterFacade),
    MoneyTransferRecipientListener {

    /**
     * Deletes the given recipient through the repository in a coroutine. Nothing is shown on
     * success, and any failure goes to handleError.
     */
    override fun onRecipientDetailsRequested(recipient: Recipient) {
        launch {
            runCatching { moneyTransferRecipientRepository.deleteRecipient(recipient) }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Builds the request map from the tapped recipient and loads the field form for that
     * recipient's own transfer type. The position is passed on so that a failed load can show the
     * row again with showRecipientAt.
     */
    override fun onRecipientSelected(
        moneyTransferData: MoneyTransferData,
        recipient: Recipient,
        position: Int
    ) = requestRecipientFields(
            moneyTransferData,
            toRecipientRequestMap(recipient),
            position,
            recipient.type
    )

    override fun onAddRecipientRequested(moneyTransferData: MoneyTransferData) {
        // A missing customer or profile gives empty strings, not null. With type M2M,
        // requestRecipientFields later keeps these names only if they match the field patterns.
        val firstName = sessionStorage.customer?.profile?.firstName.orEmpty()
        val lastName = sessionStorage.customer?.profile?.lastName.orEmpty()
        requestRecipientFields(
            moneyTransferData,
            buildRecipientRequestData(firstName, lastName),
            null,
            TransferType.M2M
        )
        trackEvent("smt_03_recipient_m2m_load")
    }

    /**
     * Only updates the view: it removes the row at position and then shows the same recipient
     * restored at that position.
     */
    override fun onRecipientEditRequested(recipient: Recipient, position: Int) {
        applyOnView {
            removeRecipientAt(position)
            showRecipientRestored(recipient, position)
        }
    }

    override fun onSearchRecipientsRequested(moneyTransferData: MoneyTransferData) {
        // Progress is shown at once, before the coroutine starts. Only the success path's
        // showRecipientList and the failure path hide it again.
        applyOnView { showProgress() }

        launch {
            runCatching {
                // coroutineScope lets the two async calls run at the same time. If either one
                // throws, the other is cancelled and the exception reaches runCatching as a single
                // failure.
                coroutineScope {
                    val recipients = async {
                        moneyTransferRecipientRepository.getStoredRecipients(
                                moneyTransferData.getString("recipientCountry"),
                                moneyTransferData.getString("recipientCurrency"),
                                moneyTransferData.getString("deliveryMethodType"),
                                moneyTransferData.getString("paymentOptionType"),
                                moneyTransferData.getOptionalString("remittanceOperator")
                        )
                    }

                    val isSendToBusinessAvailable = async {
                        moneyTransferRecipientRepository.isSendToBusinessAvailable()
                    }

                    // Waits for both results and pairs them, so the list and the business flag
                    // always reach the view together.
                    RecipientsWithFlag(recipients.await(), isSendToBusinessAvailable.await())
                }
            }
                .onSuccess {
                    showRecipientList(MoneyTransferRecipientListData(it.mRecipients, it.mIsSendToBusinessAvailable))
                }
                .onFailure {
                    // On failure the error is logged with the cause attached and progress is
                    // hidden. No list and no empty state is shown.
                    analyticsTracker().logError(Exception("Money Transfer: Exception in retrieving stored existing recipients from in-memory db", it))
                    applyOnView { hideProgress() }
                }
        }
        // Tracked as soon as the search is requested, not when loading finishes, so it is recorded
        // whether the load succeeds or fails.
        trackEvent("smt_03_recipient_load")
    }

    /**
     * Only tells the view. No repository call is made here.
     */
    override fun onRecipientDeleteRequested(recipient: Recipient, position: Int) {
        applyOnView { showRecipientDeleted(recipient, position) }
    }

    override fun onBusinessRecipientRequested(moneyTransferData: MoneyTransferData) {
        // Uses the P2P type map with no position, so a failed load has no row to restore.
        requestRecipientFields(moneyTransferData, buildP2PRecipientTypeMap(), null, TransferType.P2P)
        trackEvent("smt_03_recipient_p2p_load")
    }

    override fun onRecipientConfirmed(moneyTransferData: MoneyTransferData, recipient: Recipient) {
        // Both maps are built before progress is shown. paramsMap goes to the save call, and
        // fieldsData is reused for the view or for the fallback form.
        val paramsMap = buildRecipientDetails(moneyTransferData, recipient)
        val fieldsData = toRecipientRequestMap(recipient)

        applyOnView { showProgress() }
        launch {
            runCatching { moneyTransferPersonDetailsRepository.saveRequestDetails(paramsMap) }
                .onSuccess {
                    applyOnView {
                        hideProgress()
                        showRecipientData(fieldsData)
                    }
                }
                .onFailure { throwable ->
                    if (throwable is DataException &&
                        (throwable.statusCode == STATUS_CODE_UNPROCESSABLE_ENTITY ||
                            throwable.statusCode == STATUS_CODE_BAD_REQUEST)
                    ) {
                        // A 400 or 422 from saving reopens the field form, prefilled with this
                        // recipient's values and with a null position. Any other error, including
                        // a DataException with another status code, goes to handleError.
                        requestRecipientFields(moneyTransferData, fieldsData, null, recipient.type)
                    } else {
                        handleError(throwable)
                    }
                }
        }
        // Tracked right away, whatever the save's outcome.
        trackEvent("smt_03_recipient_existing_tapped")
    }

    override fun onSendToBusinessToggled(isSendToBusinessAvailable: Boolean, moneyTransferData: MoneyTransferData) {
        // True opens the C2B field form and is tracked under the same event name as the business
        // P2P request. False only hides the swipe preview.
        if (isSendToBusinessAvailable){
            requestRecipientFields(moneyTransferData, buildC2BRecipientTypeMap(), null, TransferType.C2B)
            trackEvent("smt_03_recipient_p2p_load")
        } else {
            applyOnView { hideSwipePreview() }
        }
    }

    /**
     * Holds both concurrent results so they can leave coroutineScope as one value.
     */
    private class RecipientsWithFlag(
        var mRecipients: List<Recipient>,
        var mIsSendToBusinessAvailable: Boolean
    )

    /**
     * Called on the success path only. showEmptyState is called every time, whether or not the
     * list has entries.
     */
    private fun showRecipientList(moneyTransferRecipientListAdapterData: MoneyTransferRecipientListData) = applyOnView {
        hideProgress()
        showRecipientList(moneyTransferRecipientListAdapterData, consumeSendToBusinessFlag())
        showEmptyState()
    }

    // True only the first time the recipient list is opened; marks it as opened.
    private fun consumeSendToBusinessFlag(): Boolean {
        // The negation applies to the value read before setRecipientListOpened runs. The first
        // call sees false and returns true, and every later call sees true and returns false.
        return !sharedPrefs.isRecipientListOpened().also {
            sharedPrefs.setRecipientListOpened()
        }
    }

    /**
     * Building RecipientFieldsHolder inside runCatching means a missing key in moneyTransferData
     * fails the same way as a network error. BigDecimal.toString keeps the scale, so 10.50 is sent
     * as "10.50".
     */
    private fun requestRecipientFields(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientPosition: Int?,
        recipientType: TransferType
    ) {
        applyOnView { showProgress() }

        launch {
            runCatching {
                val recipientFieldsData = RecipientFieldsHolder(
                    recipientCountry = moneyTransferData.getString("recipientCountry"),
                    deliveryType = moneyTransferData.getString("deliveryMethodType"),
                    senderAmount = moneyTransferData.getBigDecimal("senderAmount").toString(),
                    senderCurrency = moneyTransferData.getString("senderCurrency"),
                    recipientAmount = moneyTransferData.getBigDecimal("recipientAmount").toString(),
                    recipientCurrency = moneyTransferData.getString("recipientCurrency"),
                    paymentOption = moneyTransferData.getString("paymentOptionType"),
                    operatorName = moneyTransferData.getOptionalString("remittanceOperator")
                )

                moneyTransferPersonDetailsRepository.getRecipientFields(recipientFieldsData)
            }
                .onSuccess { fields ->
                    val fieldsValues = selectRecipientData(
                        recipientData,
                        fields,
                        recipientType == TransferType.M2M
                    )
                    // The prefilled values, the field definitions and the transfer type go to the
                    // view together, after progress is hidden.
                    applyOnView {
                        hideProgress()
                        showRecipientFields(
                            fieldsValues,
                            fields,
                            recipientType
                        )
                    }
                }
                .onFailure { throwable ->
                    if (recipientPosition != null) {
                        // The row is shown again first, and then the error is handled the same way
                        // as for calls with no position.
                        applyOnView { showRecipientAt(recipientPosition) }
                    }
                    handleError(throwable)
                }
        }
    }

    /**
     * Only the M2M (send to myself) flow filters values. Every other type passes recipientData
     * through unchanged.
     */
    private fun selectRecipientData(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        isSendToMyself: Boolean
    ): Map<String, String> = if (isSendToMyself) {
            recipientData.filterSelfRecipientData(recipientFields)
        } else {
            recipientData
        }

    // Name fields are kept only when they match the pattern of the corresponding recipient field.
    private fun Map<String, String>.filterSelfRecipientData(
        recipientFields: List<PaymentInstrumentField>
    ): Map<String, String> = filterTo(HashMap()) { (fieldKey, fieldValue) ->
        fieldKey !in personNameFieldKeys || isRecipientFieldValid(fieldKey, fieldValue, recipientFields)
    }

    /**
     * Returns false when no field has this key or the field has no pattern. So with firstName
     * "Ana", a pattern "[A-Za-z]+" keeps the value, while a null pattern drops it.
     */
    private fun isRecipientFieldValid(
        fieldKey: String,
        fieldValue: String,
        recipientFields: List<PaymentInstrumentField>
    ): Boolean = recipientFields
        .findRecipientField(fieldKey)
        ?.matchesFieldPattern(fieldValue)
        ?: false

    /**
     * Takes the first field whose key matches, so a duplicate later field with the same key is
     * ignored.
     */
    private fun List<PaymentInstrumentField>.findRecipientField(
        fieldKey: String
    ): PaymentInstrumentField? = find { it.field == fieldKey }

    /**
     * Regex.matches needs the whole value to match. For example, "[a-z]+" rejects "ab1" even
     * though its prefix "ab" would match.
     */
    private fun PaymentInstrumentField.matchesFieldPattern(
        value: String
    ): Boolean = valuePattern?.toRegex()?.matches(value) == true

    /**
     * Starts from the recipient's request map and then adds the transfer values. Because put
     * overwrites, these win over any recipient entry with the same key. The payment option is
     * stored under "paymentOption", not the "paymentOptionType" key it is read from.
     */
    private fun buildRecipientDetails(
        moneyTransferData: MoneyTransferData,
        recipient: Recipient
    ): Map<String, String> {
        val deliveryMethod = moneyTransferData.getString("deliveryMethodType")
        val sendingAmount = moneyTransferData.getBigDecimal("senderAmount")
        val senderCurrency = moneyTransferData.getString("senderCurrency")
        val recipientCountry = moneyTransferData.getString("recipientCountry")
        val currency = moneyTransferData.getString("recipientCurrency")
        val paymentOption = moneyTransferData.getString("paymentOptionType")
        return toRecipientRequestMap(recipient).toMutableMap().apply {
            put("deliveryMethodType", deliveryMethod)
            put("senderAmount", sendingAmount.toString())
            put("senderCurrency", senderCurrency)
            put("recipientCountry", recipientCountry)
            put("recipientCurrency", currency)
            put("paymentOption", paymentOption)
        }
    }

    /**
     * Sends the event through the tracker that the base presenter provides.
     */
    private fun trackEvent(eventName: String) =
        AnalyticsTracker.trackEvent(analyticsTracker(), eventName)

    companion object {
        // Together with 422, this is the status that makes onRecipientConfirmed fall back to the
        // field form instead of handleError.
        @VisibleForTesting
        const val STATUS_CODE_BAD_REQUEST = 400

        @VisibleForTesting
        const val STATUS_CODE_UNPROCESSABLE_ENTITY = 422

        // Only these keys are checked against field patterns in the send-to-myself flow. All other
        // keys are always kept.
        private val personNameFieldKeys = listOf(
            "firstName",
            "lastName"
        )
    }
}
