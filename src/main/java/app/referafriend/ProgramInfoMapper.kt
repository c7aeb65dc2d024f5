/*
 * Converts refer-a-friend network responses into domain models, reading only the first
 * ProgramInfoResponse in the list. toProgram builds a full RafProgram with a role-specific state
 * and the campaign details, while toProgramSummary keeps just the purpose, the first reward and
 * the currency. Each private helper maps one part of the response and turns a null list or details
 * map into an empty one. Enum fields are matched by name with valueOf, so an unknown key throws
 * IllegalArgumentException, the same exception type that throwMissing raises for absent data.
 */
package app.referafriend

import com.fenretia.wallet.referafriend.data.network.model.ConditionResponse
import com.fenretia.wallet.referafriend.data.network.model.ProgramInfoResponse
import app.referral.Campaign
import app.referral.Condition
import app.referral.Invitation
import app.referral.RafProgram
import app.referral.PrivaRaInfo
import app.referral.ReferralPurpose
import app.referral.ReferralState
import app.referral.Reward
import app.referral.RewardType
import app.referral.Rule
import app.referral.RuleKey
import app.referral.Step
import app.referral.StepKey
import app.referral.StepStatus

class ProgramInfoMapper {

    private fun mapDetails(programInfo: ProgramInfoResponse): Campaign =
        Campaign(
            id = programInfo.programId,
            status = programInfo.campaign.status,
            currencyId = programInfo.campaign.currency,
            startDate = programInfo.campaign.startDate,
            endDate = programInfo.campaign.endDate,
            details = programInfo.campaign.details ?: emptyMap()
        )

    private fun mapRewards(programInfo: ProgramInfoResponse): List<Reward> =
        (programInfo.rewardPolicy.rewards ?: emptyList())
            .map { rewardResponse ->
                Reward(
                    key = RewardType.valueOf(rewardResponse.key),
                    details = rewardResponse.details ?: emptyMap()
                )
            }

    private fun mapParticipant(programInfo: ProgramInfoResponse): ReferralState =
        when (programInfo.purpose) {
            // A referrer must have an invitation; when it is null, mapping fails instead of
            // building a state without a referral link.
            ReferralPurpose.REFERRER -> {
                programInfo.invitation?.let { invitation ->
                    ReferralState.Referrer(
                        rewards = mapRewards(programInfo),
                        rules = mapRules(programInfo),
                        invitation = Invitation(
                            referralKey = invitation.referralKey,
                            referralLink = invitation.referralLink,
                            details = invitation.details ?: emptyMap()
                        )
                    )
                } ?: throwMissing("invitation")
            }
            // Referees get steps instead of rules, built from the same rewardPolicy.rules list, so
            // those keys must be StepKey names and each status a StepStatus name.
            ReferralPurpose.REFEREE -> {
                ReferralState.Referee(
                    rewards = mapRewards(programInfo),
                    steps = mapRequirements(programInfo)
                )
            }
        }

    private fun mapRules(programInfo: ProgramInfoResponse): List<Rule> =
        (programInfo.rewardPolicy.rules ?: emptyList())
            .map { ruleResponse ->
                Rule(
                    key = RuleKey.valueOf(ruleResponse.key),
                    conditions = mapConditions(ruleResponse.conditions),
                    details = ruleResponse.details ?: emptyMap()
                )
            }

    /**
     * The rule keys here are parsed as StepKey, while mapRules parses the same field as RuleKey.
     */
    private fun mapRequirements(programInfo: ProgramInfoResponse): List<Step> =
        (programInfo.rewardPolicy.rules ?: emptyList())
            .map { ruleResponse ->
                Step(
                    key = StepKey.valueOf(ruleResponse.key),
                    status = StepStatus.valueOf(ruleResponse.status),
                    details = ruleResponse.details ?: emptyMap()
                )
            }

    /**
     * A null condition list gives an empty list, and condition keys are parsed as StepKey, not
     * RuleKey.
     */
    private fun mapConditions(conditions: List<ConditionResponse>?): List<Condition> =
        conditions?.map { conditionResponse ->
            Condition(
                key = StepKey.valueOf(conditionResponse.key),
                details = conditionResponse.details ?: emptyMap()
            )
        } ?: emptyList()

    /**
     * The Nothing return type lets this call sit on the right of ?: in an expression of any type.
     */
    private fun throwMissing(argument: String): Nothing {
        throw IllegalArgumentException("Missing $argument")
    }

    /**
     * An empty list throws "Missing programInfoResponse"; entries after the first are ignored.
     */
    fun toProgram(response: List<ProgramInfoResponse>): RafProgram =
        response.firstOrNull()?.let { programInfo ->
            RafProgram(
                id = programInfo.programId,
                role = mapParticipant(programInfo),
                campaign = mapDetails(programInfo)
            )
        } ?: throwMissing("programInfoResponse")

    fun toProgramSummary(
        response: List<ProgramInfoResponse>
    ): PrivaRaInfo {
        val programInfo = response.firstOrNull()
            ?: throwMissing("programInfoResponse")

        // A null rewards list is mapped to an empty one first, so both null and empty end in
        // "Missing rewards".
        val reward = mapRewards(programInfo).firstOrNull()
            ?: throwMissing("rewards")

        val currency = programInfo.campaign.currency

        return PrivaRaInfo(
            purpose = programInfo.purpose,
            firstReward = reward,
            currency = currency
        )
    }
}
