/*
 * Turns a referral program into the dashboard UI model: a flat list of positioned list items plus
 * optional invitation details. mapDashboard picks the layout from the campaign status, and for
 * active or fulfilled campaigns mapByRole sends the program to a referrer or referee builder. Each
 * builder keeps a local position counter starting at 0 and appends items in display order. It asks
 * the injected mappers for each row and logs to the crash tracker when a reward or rule row cannot
 * be built. Every layout ends with the terms-and-conditions item.
 */
package com.fenretia.wallet.referafriend.ui.dashboard.mapper

import android.content.res.Resources
import analytics.Logger2 as CrashTracker
import app.referral.Campaign
import app.referral.CampaignStatus
import app.referral.RafProgram
import app.referral.ReferralState.Referee
import app.referral.ReferralState.Referrer
import app.referral.model.ListItem
import app.referral.model.Link
import app.referral.model.RafDashboardUiModel
import dravavex.getTermsAndConditionsUrl
import referafriend.R
import referral.mapper.CampaignInvitationMapper
import referral.mapper.ExpiryMessageMapper
import referral.mapper.ReferralProgramItemMapper
import referral.mapper.RewardMapper
import referral.mapper.RuleMapper
import referral.mapper.StepMapper

class RafDashboardMapper(
    private val resources: Resources,
    private val rewardMapper: RewardMapper,
    private val ruleMapper: RuleMapper,
    private val stepMapper: StepMapper,
    private val crashTracker: CrashTracker,
    private val mapInvitationDetails: CampaignInvitationMapper,
    private val imageWithDescriptionMapper: ReferralProgramItemMapper,
    private val timeLeftMapper: ExpiryMessageMapper
) {

    /**
     * Builds the closing terms row at the given position. The row is always created, but its link
     * stays null when getTermsAndConditionsUrl returns null. The button string is read twice, once
     * for the row text and once for the link text.
     */
    private fun buildCampaignItem(position: Int, campaign: Campaign): ListItem.TermsAndConditions =
        ListItem.TermsAndConditions(
            position = position,
            text = resources.getString(R.string.raf_dashboard_terms_conditions_button),
            link = campaign.details.getTermsAndConditionsUrl().takeIf { it != null }
                ?.let { url ->
                    Link(
                        text = resources.getString(R.string.raf_dashboard_terms_conditions_button),
                        url = url
                    )
                }
        )

    /**
     * The when expression covers both role types without an else, so a new role subtype must be
     * handled here and in mapFinished.
     */
    private fun mapByRole(rafProgram: RafProgram): RafDashboardUiModel {
        return when (rafProgram.role) {
            is Referrer -> mapReferrer(rafProgram)
            is Referee -> mapReferee(rafProgram)
        }
    }

    private fun mapReferee(rafProgram: RafProgram): RafDashboardUiModel {
        // The cast holds only because mapByRole calls this method for Referee; a direct call with
        // a referrer would throw ClassCastException.
        val referee = rafProgram.role as Referee
        val items = mutableListOf<ListItem>()
        // Every row takes position++ even when its mapper returns null, so skipped rows leave
        // gaps. Example: no expiry warning, two rewards and three steps give credit 0, rewards
        // header 2, rewards 3 and 4, steps header 5, steps 6 to 8, terms 9.
        var position = 0

        // Only FULFILLED counts as completed; ACTIVE campaigns also reach this method and are
        // treated as not completed.
        val isCampaignCompleted = rafProgram.campaign.status == CampaignStatus.FULFILLED

        items.add(
            imageWithDescriptionMapper.createGoodWillCreditItem(
                position++,
                isCampaignCompleted
            )
        )

        timeLeftMapper.expiryWarning(
            position = position++,
            isProgramFulfilled = isCampaignCompleted,
            endDate = rafProgram.campaign.endDate,
            stepsCount = referee.steps.size
        )?.also {
            items.add(it)
        }

        items.add(
            ListItem.Header2(
                position = position++,
                titleResId = R.string.raf_dashboard_rewards
            )
        )

        // A reward the mapper cannot build is left out of the list and only logged, so the
        // dashboard still renders.
        referee.rewards.forEach { value ->
            val rewardItem =
                rewardMapper.toRewardItem(position++, rafProgram.role, value, rafProgram.campaign.currencyId)
            if (rewardItem != null) {
                items.add(rewardItem)
            } else {
                crashTracker.log("RaF reward could not be created")
            }
        }

        items.add(
            ListItem.Header2(
                position = position++,
                titleResId = R.string.raf_dashboard_steps
            )
        )

        // Steps are added without a null check, so unlike rewards they are never skipped here.
        referee.steps.forEach { value ->
            stepMapper.toStepItem(position++, value, rafProgram.campaign.currencyId).also {
                items.add(it)
            }
        }
        // The position is not incremented because the terms row is always last.
        items.add(buildCampaignItem(position, rafProgram.campaign))

        return RafDashboardUiModel(
            invitationDetails = null,
            items = items
        )
    }

    private fun mapReferrer(rafProgram: RafProgram): RafDashboardUiModel {
        val referrer = rafProgram.role as Referrer
        val items = mutableListOf<ListItem>()
        var position = 0

        items.add(
            imageWithDescriptionMapper.createInviteItem(
                position++,
            )
        )
        // Unlike the referee warning, this notice gets only the end date, not the fulfilment state
        // or the step count.
        timeLeftMapper.endDateNotice(
            position = position++,
            endDate = rafProgram.campaign.endDate
        )?.also { items.add(it) }
        items.add(
            ListItem.Header2(
                position = position++,
                titleResId = R.string.raf_dashboard_rewards
            )
        )

        referrer.rewards.forEach { value ->
            rewardMapper.toRewardItem(position++, rafProgram.role, value, rafProgram.campaign.currencyId).also {
                if (it != null) {
                    items.add(it)
                } else {
                    crashTracker.log("RaF reward could not be created")
                }
            }
        }

        items.add(
            ListItem.Header2(
                position = position++,
                titleResId = R.string.raf_dashboard_rules
            )
        )

        // Rules are left out and logged in the same way as rewards.
        referrer.rules.forEach { value ->
            ruleMapper.toRuleItem(position++, value, rafProgram.campaign.currencyId).also {
                if (it != null) {
                    items.add(it)
                } else {
                    crashTracker.log("RaF rule could not be created")
                }
            }
        }

        items.add(buildCampaignItem(position, rafProgram.campaign))

        // Only the referrer model carries invitation details, built from the referrer's invitation
        // and the campaign; the referee and finished layouts pass null.
        return RafDashboardUiModel(
            invitationDetails = mapInvitationDetails.map(referrer.invitation, rafProgram.campaign),
            items = items
        )
    }

    /**
     * Finished campaigns get a fixed three-row layout at positions 0, 1 and 2 with no invitation
     * details; only the disclaimer text depends on the role.
     */
    private fun mapFinished(rafProgram: RafProgram): RafDashboardUiModel =
        RafDashboardUiModel(
            invitationDetails = null,
            items = listOf(
                imageWithDescriptionMapper.createFriendReferralItem(
                    position = 0,
                    startDate = rafProgram.campaign.startDate,
                    endDate = rafProgram.campaign.endDate
                ),
                ListItem.Disclaimer(
                    position = 1,
                    text = resources.getString(
                        when (rafProgram.role) {
                            is Referrer -> R.string.raf_dashboard_disclaimer_finished_referrer
                            is Referee -> R.string.raf_dashboard_disclaimer_finished_referee
                        }
                    )
                ),
                buildCampaignItem(2, rafProgram.campaign)
            )
        )

    /**
     * ACTIVE and FULFILLED share the role-based layouts and FINISHED uses the fixed one; the when
     * covers every status without an else.
     */
    fun mapDashboard(rafProgram: RafProgram): RafDashboardUiModel = when (rafProgram.campaign.status) {
        CampaignStatus.ACTIVE, CampaignStatus.FULFILLED -> mapByRole(rafProgram)
        CampaignStatus.FINISHED -> mapFinished(rafProgram)
    }

    companion object
}
