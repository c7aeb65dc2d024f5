/*
 * Groups the companion objects of seven activities into one data class value, so a single object
 * carries them all. Each property is a read-only val fixed at construction.
 */
package app.ixlafen

import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.bankaccount.SendMoneySendToBankAccountActivity
import com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity

/**
 * As a data class, its generated equals, hashCode and toString cover all seven companions, and
 * copy can replace one of them while keeping the rest.
 */
internal data class SendMoneyFlowImplHolder(
    val sendMoneyAmountActivityCompanion: SendMoneyAmountActivity.Companion,
    val sendMoneySelectRecipientFiatActivityCompanion: SendMoneySelectRecipientFiatActivity.Companion,
    val sendMoneyFriendsEducationalActivityCompanion: SendMoneyFriendsEducationalActivity.Companion,
    val sendMoneySelectRecipientCryptoActivityCompanion: SendMoneySelectRecipientCryptoActivity.Companion,
    val sendMoneySendToBankAccountActivityCompanion: SendMoneySendToBankAccountActivity.Companion,
    val sendMoneyAddCardActivityCompanion: SendMoneyAddCardActivity.Companion,
    val sendMoneyStatusActivityCompanion: SendMoneyStatusActivity.Companion
)
