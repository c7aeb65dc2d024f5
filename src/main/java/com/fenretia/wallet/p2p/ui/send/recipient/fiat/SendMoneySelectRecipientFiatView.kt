package com.fenretia.wallet.p2p.ui.send.recipient.fiat

import app.p2p.di.RecipientContactsView

/**
 * Contacts view typed with Any, matching the presenter's type argument.
 */
interface SendMoneySelectRecipientFiatView : RecipientContactsView<Any>
