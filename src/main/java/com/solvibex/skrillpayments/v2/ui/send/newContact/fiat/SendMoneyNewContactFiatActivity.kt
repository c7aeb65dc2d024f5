/*
 * Screen for adding a new contact in the fiat send flow. It inherits all behaviour from
 * SendMoneyNewContactBaseActivity and only names its presenter contract.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact.fiat

import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactBaseActivity
import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactView

class SendMoneyNewContactFiatActivity :
    SendMoneyNewContactBaseActivity<Any, SendMoneyNewContactFiatPresenterContract>(),
    SendMoneyNewContactView {

    override val presenterClass: Class<SendMoneyNewContactFiatPresenterContract> =
        SendMoneyNewContactFiatPresenterContract::class.java

    companion object
}
