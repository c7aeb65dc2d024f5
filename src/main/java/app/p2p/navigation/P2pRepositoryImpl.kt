/*
 * Answers the host's SendMoneyPurposes calls by forwarding each one to a single collaborator. The
 * title comes from SendMoneyAvailability, the required flag from P2pRemoteConfig, and labels and
 * translated lists from TransactionPurposeMapper, with nothing cached here.
 */
package app.p2p.navigation

import app.p2p.errors.SendMoneyAvailability
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.transaction.TransactionPurposeMapper
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import sendmoney.SendMoneyPurposes

internal class P2pRepositoryImpl(
    private val transactionPurposeMapper: TransactionPurposeMapper,
    private val sendMoneyHelper: SendMoneyAvailability,
    private val p2pRemoteConfig: P2pRemoteConfig
) : SendMoneyPurposes {

    override fun getTitle(): String {
        return sendMoneyHelper.getRemoteConfigValue()
    }

    override fun isRequired(): Boolean {
        // The required flag is read straight from the friends-flow remote config switch on every
        // call.
        return p2pRemoteConfig.isFriendsFlowEnabled()
    }

    override fun getPurposeLabel(transactionPurpose: TransferPurpose): String {
        return transactionPurposeMapper.getPurposeLabel(transactionPurpose)
    }

    override fun translatePurposes(purposes: List<TransferPurpose>?): List<TransactionPurposeTranslated> {
        // A null list is handed to buildPurposeItems as is, so that mapper decides what null
        // yields.
        return transactionPurposeMapper.buildPurposeItems(purposes)
    }
}
