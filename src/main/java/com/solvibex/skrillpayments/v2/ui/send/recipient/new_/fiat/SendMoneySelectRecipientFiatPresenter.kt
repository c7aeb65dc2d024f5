/*
 * The presenter for the fiat recipient screen reuses the shared recipient-selection presenter and
 * passes all eight dependencies to it unchanged. It adds two things: a switch for sending money to
 * a mobile number, and extra error routing. The switch is read once from the session's customer
 * profile when the presenter is built, so this instance never sees later profile changes. Errors
 * go to the base presenter first and then to SendMoneyErrorHandler together with this presenter.
 */
package com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.ContactsRepository
import session.CountryRepository
import app.p2p.repository.SendMoneyRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.send.helper.SendMoneyHelper
import com.solvibex.skrillpayments.v2.ui.send.helper.error.SendMoneyErrorHandler
import com.solvibex.skrillpayments.v2.ui.send.recipient.SelectRecipientHelper
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.SendMoneySelectRecipientNewPresenter

class SendMoneySelectRecipientFiatPresenter(tracker: Tracker,
                                            countryRepository: CountryRepository,
                                            contactsRepository: ContactsRepository,
                                            sendMoneyRepository: SendMoneyRepository,
                                            moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
                                            selectRecipientHelper: SelectRecipientHelper,
                                            sessionStorage: SessionStorage,
                                            sendMoneyHelper: SendMoneyHelper) :
    SendMoneySelectRecipientNewPresenter<Any>(
                tracker,
                countryRepository,
                contactsRepository,
                sendMoneyRepository,
                moneyTransferEligibilityResolver,
                selectRecipientHelper,
                sessionStorage,
            sendMoneyHelper),
        SendMoneySelectRecipientFiatPresenterInterface {

    /**
     * Each safe call falls through to false. If the session has no customerComposite, no
     * profileSettings, or a null flag, mobile-number sending counts as disabled.
     */
    private val sendMoneyToMobileNumberEnabled =
            sessionStorage.customerComposite?.profileSettings?.enableSendMoneyToMobileNumber ?: false

    /**
     * Returns the value cached at construction and does not re-read the session.
     */
    override val isSendMoneyToMobileNumberEnabled: Boolean
        get() = sendMoneyToMobileNumberEnabled

    /**
     * The order is fixed: base handling runs first for every throwable, and only then does
     * SendMoneyErrorHandler receive it along with this presenter.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        SendMoneyErrorHandler.handle(throwable,this)
    }
}
