package com.fenretia.wallet.p2p.ui.send.recipient.crypto

import app.p2p.di.RecipientContactsView
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView

/**
 * Contacts view typed with SendMoneySelectRecipientView, matching the presenter's type argument.
 */
interface SendMoneySelectRecipientCryptoView : RecipientContactsView<SendMoneySelectRecipientView>
