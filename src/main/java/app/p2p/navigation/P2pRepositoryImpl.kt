package app.p2p.navigation

import app.p2p.errors.SendMoneyAvailability
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.transaction.TransactionPurposeMapper
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import sendmoney.SendMoneyPurposes

/**
 * Adapts P2P collaborators to SendMoneyPurposes. Each method forwards to exactly one dependency
 * and keeps no state of its own.
 */
internal class P2pRepositoryImpl(
    private val transactionPurposeMapper: TransactionPurposeMapper,
    private val sendMoneyHelper: SendMoneyAvailability,
    private val p2pRemoteConfig: P2pRemoteConfig
) : SendMoneyPurposes {

    override fun getSendMoneyHelperText(): String {
        return sendMoneyHelper.getText()
    }

    override fun isP2pEnabled(): Boolean {
        return p2pRemoteConfig.isFriendsFlowEnabled()
    }

    override fun mapPurposeToText(transactionPurpose: TransferPurpose): String {
        return transactionPurposeMapper.getPurposeLabel(transactionPurpose)
    }

    /**
     * A null list is forwarded as is, and the mapper decides what it becomes.
     */
    override fun mapPurposesToItems(purposes: List<TransferPurpose>?): List<TransactionPurposeTranslated> {
        return transactionPurposeMapper.buildPurposeItems(purposes)
    }
}
