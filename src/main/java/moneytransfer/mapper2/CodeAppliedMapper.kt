/*
 * Maps code-applied network responses into CodeApplied models. It converts the reward program type
 * and copies the sender-currency amount and currency unchanged.
 */
package moneytransfer.mapper2

import app.p2p.model.BonusType
import app.p2p.model.CodeApplied
import app.transfer.recipient.RewardProgramType
import com.fenretia.wallet.moneytransfer.data.network.model.CodeAppliedResponse

class CodeAppliedMapper() {

    /**
     * This is an exhaustive when over the enum, so a new RewardProgramType constant will not
     * compile until it is given a BonusType here.
     */
    private fun toCodeType(type: RewardProgramType): BonusType {
        return when (type) {
            RewardProgramType.RAF -> BonusType.RAF
            RewardProgramType.PRM -> BonusType.PRM
            RewardProgramType.FTC -> BonusType.FTC
            RewardProgramType.UNKNOWN -> BonusType.UNKNOWN
        }
    }

    fun toCodesApplied(response: List<CodeAppliedResponse>) =  response.map {
        CodeApplied (
            bonusType = toCodeType(it.bonusType),
            bonusAmountInSenderCurrency = it.bonusAmountInSenderCurrency,
            senderCurrency = it.senderCurrency,
            )
        }
}
