package com.fenretia.wallet.levels.ui.levelvip.mapper

import activityresult.CurrencyFormatter
import activityresult.isUsTerritory
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.benefits.KycActionResolver
import app.enums.LoyaltyTier
import app.res2.LevelsPlurals
import app.res2.ResourceIds
import app.vip.levels.LevelProgressUiModel
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.RequirementAction
import levels.progress.VipLimitSelector
import session.SessionStorage
import vip.level.VipLevelTextProvider
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Maps level-related data ([LevelsInfo], [LevelsVipLimits]) to [LevelProgressUiModel] UI models.
 */
class LevelProgressUiModelMapper (
    private val resources: Resources,
    private val sessionStorage: SessionStorage,
    private val vipLevelResolver: VipLevelTextProvider,
    private val trueLevelRequirementResolver: KycActionResolver,
    private val vipLevelTargetAmountMapper: VipLimitSelector
) {
    /**
     * SimpleDateFormat keeps mutable state, so this shared instance should be used from one thread
     * at a time. The locale is read once, when the mapper is created, so a later change of the
     * default locale is not picked up. The pattern gives the day without a leading zero, the short
     * month name and a four-digit year.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /**
     * Calculates progress percentage between achieved and total amounts
     */
    private fun calculateProgressPercent(progressAmount: BigDecimal, targetAmount: BigDecimal) =
        (progressAmount.toDouble() / targetAmount.toDouble() * MAX_PERCENT_VALUE).toInt()

    /**
     * Formats reached date with appropriate string resource
     */
    private fun formatReachedDate(@StringRes prefixText: Int, reachedLevelEndDate: Calendar?): String {
        // A missing date gives an empty subtitle, not a prefix with no date in it.
        return if (reachedLevelEndDate != null) {
            resources.getString(prefixText, dateFormat.format(reachedLevelEndDate.time))
        } else {
            ""
        }
    }

    /**
     * Calculates remaining amount, ensuring it doesn't go below zero
     */
    private fun calculateRemainingAmount(progressAmount: BigDecimal, targetAmount: BigDecimal): BigDecimal {
        // Overshoot is clamped to zero. For example, progress 130 against target 100 gives -30,
        // which becomes 0, while progress 40 against target 100 gives 60.
        return targetAmount.subtract(progressAmount).max(BigDecimal.ZERO)
    }

    /**
     *
     * This method prepares the data specifically for the current level card display, including:
     *
     * Caps the deposited amount at the amount required for the level
     *
     * Formats all monetary values according to the user's currency
     *
     * Applies appropriate text resources for titles, amounts, and the reached date
     *
     * @param vipLevel The current level the user is at.
     * @param vipLimits Current VIP limits and achieved amounts for this level.
     * @return Structured UI model with all data needed for the current level card, always at full progress.
     */
    fun mapCurrentLevel(
        vipLevel: LoyaltyTier,
        vipLimits: LevelsVipLimits
    ): LevelProgressUiModel {
        val vipLevelName = vipLevelResolver.getVipLevelName(vipLevel)
        val achievedAmount = vipLevelTargetAmountMapper.getLimitForLevel(vipLevel, vipLimits)
        // The shown amount never exceeds the target. For example, target 1000 with 1250 achieved
        // is shown as 1000.
        val achievedAmountCapped = vipLimits.progressAmount.min(achievedAmount)
        val remaining = calculateRemainingAmount(vipLimits.progressAmount, achievedAmount)

        val formattedAchievedAmount = CurrencyFormatter.formatCurrency(
            achievedAmountCapped,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        val formattedRemaining = CurrencyFormatter.formatCurrency(
            remaining,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        return LevelProgressUiModel(
            infoText = vipLevelResolver.getFormattedString(
                ResourceIds.level_vip_current_level,
                vipLevelName
            ),
            periodText = formatReachedDate(ResourceIds.level_vip_reached_date, vipLimits.reachedLevelEndDate),
            requirementsPassedText = resources.getString(ResourceIds.level_vip_deposited_amount, formattedAchievedAmount),
            requirementsLeftText = resources.getString(
                ResourceIds.level_vip_required_amount, formattedRemaining
            ),
            progress = 100
        )
    }

    /**
     *
     * This method transforms VIP levels into UI-ready progress models with:
     *
     * Progress calculation: Compares achieved vs. required amounts for each level
     *
     * Status determination: Differentiates between lower, higher, and current levels
     *
     * Formatted text: Generates human-readable strings for amounts and dates
     *
     * US territory handling (returns empty list)
     *
     * Progress indicators: Creates percentages for UI progress bars
     *
     * @param levels List of loyalty levels to display
     * @param vipLimits User's current VIP limits and achievements
     * @param vipLevel User's current active level
     * @return List of UI models ready for display (empty for US territories)
     *
     * The current level shows its reached date, lower and higher levels show the days left.
     */
    fun mapLevels(
        levels: List<LoyaltyTier>,
        vipLimits: LevelsVipLimits,
        vipLevel: LoyaltyTier,
    ): List<LevelProgressUiModel> {
        // The territory is taken from the session phone number. This check runs before any
        // resource or formatter call, so US users get no level cards at all.
        if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            return mutableListOf()
        }

        // This yields one model per input level, in the same order. An empty input gives an empty
        // list.
        return levels.map {
            // The name may be null. Only the lower-level branch replaces it with an empty title;
            // the other branches pass it to getFormattedString as it is.
            val vipLevelName = vipLevelResolver.getVipLevelName(it)

            val levelAmount = vipLevelTargetAmountMapper.getLimitForLevel(it, vipLimits)
            // The amount is capped at the target for display only. The uncapped levelAmount is
            // what feeds the remaining amount and the percentage.
            val levelTargetAmountCapped = vipLimits.progressAmount.min(levelAmount)

            val formattedAchievedAmount = CurrencyFormatter.formatCurrency(
                levelTargetAmountCapped,
                vipLimits.currency,
                DECIMAL_PLACES
            )

            val formattedRemaining = CurrencyFormatter.formatCurrency(
                calculateRemainingAmount(vipLimits.progressAmount, levelAmount),
                vipLimits.currency,
                DECIMAL_PLACES
            )

            val amountDepositedText = resources.getString(
                ResourceIds.level_vip_deposited_amount,
                formattedAchievedAmount
            )
            val amountRequiredText = resources.getString(
                ResourceIds.level_vip_required_amount,
                formattedRemaining
            )
            val progressPercent = calculateProgressPercent(vipLimits.progressAmount, levelAmount)

            when {
                // Branches are tried in order, so the current level is matched by equality before
                // the `<` check. `<` follows LoyaltyTier's own comparison order, and anything not
                // equal and not lower falls into the higher-level branch.
                it == vipLevel -> {
                    LevelProgressUiModel(
                        infoText = vipLevelResolver.getFormattedString(
                            ResourceIds.level_vip_current_level,
                            vipLevelResolver.getVipLevelName(vipLevel)
                        ),
                        periodText = formatReachedDate(
                            ResourceIds.level_vip_reached_date,
                            vipLimits.reachedLevelEndDate
                        ),
                        requirementsPassedText = amountDepositedText,
                        requirementsLeftText = amountRequiredText,
                        progress = progressPercent
                    )
                }
                it < vipLevel -> {
                    LevelProgressUiModel(
                        infoText = vipLevelName ?: "",
                        periodText = resources.getQuantityString(
                            LevelsPlurals.level_vip_days_left,
                            vipLimits.daysLeft.toInt(),
                            vipLimits.daysLeft
                        ),
                        requirementsPassedText = amountDepositedText,
                        requirementsLeftText = amountRequiredText,
                        progress = progressPercent
                    )
                }
                else -> {
                    LevelProgressUiModel(
                        infoText = vipLevelResolver.getFormattedString(
                            ResourceIds.level_vip_level,
                            vipLevelName
                        ),
                        periodText = resources.getQuantityString(
                            LevelsPlurals.level_vip_days_left,
                            vipLimits.daysLeft.toInt(),
                            vipLimits.daysLeft
                        ),
                        requirementsPassedText = amountDepositedText,
                        requirementsLeftText = amountRequiredText,
                        progress = progressPercent
                    )
                }
            }
        }.toMutableList()
    }

    /**
     *
     * This calculates the user's progress toward the next level by:
     *
     * Computing progress percentages
     *
     * Formatting all amounts
     *
     * When the target for the level is already reached: shows the hours until promotion and full progress.
     *
     * Otherwise: shows the days left, the remaining amount and the progress percentage.
     *
     * @param nextVipLevel The next VIP level
     * @param vipLimits User's current VIP limits and progress data
     * @return UI model containing next level information and user's progress
     */
    fun mapNextLevel(nextVipLevel: LoyaltyTier, vipLimits: LevelsVipLimits): LevelProgressUiModel {
        val vipLevelName = vipLevelResolver.getVipLevelName(nextVipLevel)
        val achievedAmount = vipLevelTargetAmountMapper.getLimitForLevel(nextVipLevel, vipLimits)
        val achievedAmountCapped = vipLimits.progressAmount.min(achievedAmount)

        val formattedAchievedAmount = CurrencyFormatter.formatCurrency(
            achievedAmountCapped,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        val remaining = calculateRemainingAmount(vipLimits.progressAmount, achievedAmount)

        val formattedRemaining = CurrencyFormatter.formatCurrency(
            remaining,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        val title = vipLevelResolver.getFormattedString(
            ResourceIds.level_vip_level,
            vipLevelName
        )
        val amount = resources.getString(ResourceIds.level_vip_deposited_amount, formattedAchievedAmount)

        // When the target counts as reached, no days left and no remaining amount are shown. The
        // card instead shows a fixed promotion delay and full progress.
        return if (vipLevelResolver.isTargetReached(vipLimits.progressAmount, achievedAmount)) {
            LevelProgressUiModel(
                infoText = title,
                periodText = "",
                requirementsPassedText = amount,
                requirementsLeftText = resources.getQuantityString(
                    LevelsPlurals.level_vip_hours_to_promotion,
                    HOURS_TO_LEVEL_PROMOTION,
                    HOURS_TO_LEVEL_PROMOTION
                ),
                progress = 100
            )
        } else {
            LevelProgressUiModel(
                infoText = title,
                periodText = resources.getQuantityString(
                    LevelsPlurals.level_vip_days_left,
                    vipLimits.daysLeft.toInt(),
                    vipLimits.daysLeft
                ),
                requirementsPassedText = amount,
                requirementsLeftText = resources.getString(
                    ResourceIds.level_vip_required_amount,
                    formattedRemaining
                ),
                progress = calculateProgressPercent(vipLimits.progressAmount, achievedAmount)
            )
        }
    }

    /**
     *
     * This transforms basic KYC status information into a displayable card with:
     *
     * Descriptive title text
     *
     * Content text as the amount description
     *
     * The title tells whether the user is eligible for VIP levels, based on the resolved requirement action.
     *
     * @param levelsInfo Information about user's KYC and deposit status
     * @return UI model for the levels info card
     */
    fun mapLevelsInfo(
        levelsInfo: LevelsInfo
    ): LevelProgressUiModel {

        // Only ALREADY_APPLIED counts as eligible. Every other RequirementAction, including any
        // added later, shows the not-eligible title.
        val infoTitle =
            when (trueLevelRequirementResolver.resolveAction(
                kycStatus = levelsInfo.kycStatus,
                hasEligibleDeposit = levelsInfo.hasEligibleDeposit
            )) {
                RequirementAction.ALREADY_APPLIED -> resources.getString(ResourceIds.level_vip_eligible_for_vip_levels)
                else -> {
                    resources.getString(ResourceIds.level_vip_not_eligible_for_vip_levels)
                }
            }

        val content = resources.getString(ResourceIds.new_ux_helm_content)

        // This info card has no subtitle and no amount. Progress is fixed at 100, so the bar
        // always renders full.
        return LevelProgressUiModel(
            infoText = infoTitle,
            periodText = "",
            requirementsPassedText = "",
            requirementsLeftText = content,
            progress = 100
        )
    }

    /**
     *
     * This method specifically handles the progress tracking aspect of the current level by:
     *
     * Calculating completion metrics (remaining amount and percentage)
     *
     * Showing the days left
     *
     * Formatting all monetary values according to the user's currency
     *
     * The remaining amount is never negative; the progress percentage is not capped.
     *
     * @param vipLevel Currently active VIP level of the user
     * @param vipLimits User's current VIP achievements and limits
     * @return LevelProgressUiModel Data object containing all progress information formatted for display
     **/
    fun mapCurrentLevelProgress(
        vipLevel: LoyaltyTier,
        vipLimits: LevelsVipLimits
    ): LevelProgressUiModel {
        val vipLevelName = vipLevelResolver.getVipLevelName(vipLevel)
        val achievedAmount = vipLevelTargetAmountMapper.getLimitForLevel(vipLevel, vipLimits)

        val remaining = calculateRemainingAmount(vipLimits.progressAmount, achievedAmount)

        val formattedRemaining = CurrencyFormatter.formatCurrency(
            remaining,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        // The deposited amount is capped at the target for display, as in the other cards, while
        // the percentage below is left uncapped.
        val formattedAchievedAmount = CurrencyFormatter.formatCurrency(
            vipLimits.progressAmount.min(achievedAmount),
            vipLimits.currency,
            DECIMAL_PLACES
        )

        return LevelProgressUiModel(
            infoText = vipLevelResolver.getFormattedString(
                ResourceIds.level_vip_current_active_level,
                vipLevelName
            ),
            periodText = resources.getQuantityString(
                LevelsPlurals.level_vip_days_left,
                vipLimits.daysLeft.toInt(),
                vipLimits.daysLeft
            ),
            requirementsPassedText = resources.getString(ResourceIds.level_vip_deposited_amount, formattedAchievedAmount),
            requirementsLeftText = resources.getString(
                ResourceIds.level_vip_required_amount,
                formattedRemaining
            ),
            progress = calculateProgressPercent(vipLimits.progressAmount, achievedAmount)
        )
    }

    /**
     *
     * This method generates the card for a reached maximum level that includes:
     *
     * Max level title
     *
     * Level end date as subtitle
     *
     * Deposited and remaining amounts
     *
     * Full progress
     *
     * @param vipLevel The maximum loyalty tier level
     * @param vipLimits Current VIP limits and achievement data
     * @return LevelProgressUiModel Specialized UI model for displaying the level reached card
     **/
    fun mapLevelReached(
        vipLevel: LoyaltyTier,
        vipLimits: LevelsVipLimits
    ): LevelProgressUiModel {
        val achievedAmount = vipLevelTargetAmountMapper.getLimitForLevel(vipLevel, vipLimits)
        val achievedAmountCapped = vipLimits.progressAmount.min(achievedAmount)

        val formattedAchievedAmount = CurrencyFormatter.formatCurrency(
            achievedAmountCapped,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        val remaining = calculateRemainingAmount(vipLimits.progressAmount, achievedAmount)

        val formattedRemaining = CurrencyFormatter.formatCurrency(
            remaining,
            vipLimits.currency,
            DECIMAL_PLACES
        )

        // The subtitle uses levelEndDate, whereas the current-level cards use reachedLevelEndDate.
        // When it is null the subtitle is empty.
        return LevelProgressUiModel(
            infoText = resources.getString(ResourceIds.level_vip_max_level_title),
            periodText = formatReachedDate(ResourceIds.level_vip_max_level_reached_subtitle_reached, vipLimits.reachedLevelEndDate),
            requirementsPassedText = resources.getString(ResourceIds.level_vip_deposited_amount, formattedAchievedAmount),
            requirementsLeftText = resources.getString(ResourceIds.level_vip_required_amount, formattedRemaining),
            progress = 100
        )
    }

    /**
     * These constants are visible for testing so tests can assert against the same values the
     * mapper uses.
     */
    companion object {
        /**
         * This is the number of fraction digits passed to CurrencyFormatter for every amount on
         * every card.
         */
        @VisibleForTesting
        const val DECIMAL_PLACES = 2

        /**
         * This is a fixed delay shown when the next level's target is already reached. It is not
         * derived from any date in vipLimits.
         */
        @VisibleForTesting
        const val HOURS_TO_LEVEL_PROMOTION = 24

        /**
         * This scales the progress ratio to a percentage. The result is truncated, not rounded, so
         * 2 out of 3 gives 66.
         */
        @VisibleForTesting
        const val MAX_PERCENT_VALUE = 100
    }
}
