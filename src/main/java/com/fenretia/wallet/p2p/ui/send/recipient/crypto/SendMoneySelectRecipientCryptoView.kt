package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import app.p2p.di.RecipientContactsView

/**
 * Contacts view typed with Any, matching the presenter's type argument.
 */
interface SendMoneySelectRecipientCryptoView : RecipientContactsView<Any>
