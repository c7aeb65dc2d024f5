/*
 * Screen for adding a new contact in the crypto send flow. It inherits all behaviour from
 * SendMoneyNewContactBaseActivity and only names the presenter contract it binds to.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact.crypto

import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactBaseActivity
import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactView

class SendMoneyNewContactCryptoActivity :
    SendMoneyNewContactBaseActivity<Any, SendMoneyNewContactCryptoPresenterContract>(),
    SendMoneyNewContactView {

    override val presenterClass: Class<SendMoneyNewContactCryptoPresenterContract> =
        SendMoneyNewContactCryptoPresenterContract::class.java

    companion object
}
