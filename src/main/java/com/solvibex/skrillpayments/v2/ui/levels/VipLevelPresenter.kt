/*
 * Turns a user's VIP level data and spending progress into texts and progress values for a
 * VipLevelView. showLevelsData is the entry point. It first builds the header card for the state
 * chosen by the progress type, then shows the benefits under a title that depends on the same
 * type. The promotional and VIP-max states may go on to build a list of further level cards, each
 * measured against the single progress amount in KycState, and then push that list, a requirements
 * text and an optional disclaimer. All strings come from Resources, level names come from
 * LevelsHelper resource ids that differ for business accounts, and every view call goes through
 * baseView.
 */
package com.solvibex.skrillpayments.v2.ui.levels

import android.content.res.Resources
import androidx.annotation.StringRes
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.util.AccountUtils
import app.vip.levels.ProgressType
import com.solvibex.skrillpayments.v2.data.model.levels.VipLevel
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.levels.helper.DisclaimerAction
import com.solvibex.skrillpayments.v2.ui.levels.helper.LevelsHelper
import com.solvibex.skrillpayments.v2.ui.levels.model.KycState
import com.solvibex.skrillpayments.v2.ui.levels.model.LevelBenefit
import com.solvibex.skrillpayments.v2.ui.levels.model.LevelItem
import app.vip.levels.LevelsInfo
import com.solvibex.skrillpayments.v2.ui.levelsinfo.LevelsInfoModel
import com.fenretia.wallet.utils.MoneyFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no mutable state of its own: every card is rebuilt from the LevelsInfo and KycState passed
 * into showLevelsData.
 */
class VipLevelPresenter(
    tracker: Tracker,
    private val levelsHelper: LevelsHelper,
    private val sessionStorage: SessionStorage,
    private val resources: Resources
) : BasePresenter<VipLevelView>(tracker), VipLevelContract {

    private fun showLevelState(levelsInfo: LevelsInfo, vipLimits: KycState) {
        // getNextLevel is called for every progress type, but only the promotional branch uses its
        // result.
        val currentVipLevel = levelsHelper.getNextLevel(levelsInfo.currentLevel, vipLimits.progressType)

        // Any other progress type returns without a header card or level list, though
        // showLevelsData still shows the benefits afterwards.
        when (vipLimits.progressType) {
            ProgressType.EXCLUDE -> showExcludedState(levelsInfo.currentLevel, vipLimits)
            ProgressType.PROMOTIONAL -> showPromotionalState(currentVipLevel, levelsInfo, vipLimits)
            ProgressType.VIP_MAX -> showVipMaxState(levelsInfo, vipLimits)
            else -> return
        }
    }

    /**
     * Shows only the header card for the current level, with the bar forced to 100 whatever the
     * progress, and never builds a level list.
     */
    private fun showExcludedState(currentVipLevel: VipLevel, vipLimits: KycState) {
        val levelFound = levelYouAreText(currentVipLevel)
        val currentLevelName = levelName(currentVipLevel)
        val targetAmount = levelsHelper.getTargetAmount(currentVipLevel, vipLimits)
        // Caps the spent figure at the target, so spending 620 against a target of 500 is shown as
        // 500 while the remaining amount clamps to 0.
        val spentAmount = vipLimits.progressAmount.min(targetAmount)
        val moneySpentText = MoneyFormatter.formatAmount(spentAmount, vipLimits.currency, 2)
        val remaining = calculateRemaining(vipLimits.progressAmount, targetAmount)
        val moneyLeft = MoneyFormatter.formatAmount(remaining, vipLimits.currency, 2)

        baseView {
            it.showCurrentLevel(
                levelFound,
                LevelItem(
                    currentLevelText = formatLevelText(R.string.level_vip_you_are, currentLevelName),
                    daysText = formatEndDate(vipLimits.levelEndDate),
                    amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText),
                    amountLeft = resources.getString(R.string.level_vip_money_left, moneyLeft),
                    progressValue = 100
                )
            )
        }
    }

    /**
     * The target here belongs to the next level, not the current one, so the card shows progress
     * toward a promotion while the "you are" title still names the current level.
     */
    private fun showPromotionalState(nextVipLevel: VipLevel, levelsInfo: LevelsInfo, vipLimits: KycState) {
        val levelFound = levelYouAreText(levelsInfo.currentLevel)
        val nextLevelName = levelName(nextVipLevel)
        val targetAmount = levelsHelper.getTargetAmount(nextVipLevel, vipLimits)
        val spentAmount = vipLimits.progressAmount.min(targetAmount)
        val moneySpentText = MoneyFormatter.formatAmount(spentAmount, vipLimits.currency, 2)
        val remaining = calculateRemaining(vipLimits.progressAmount, targetAmount)
        val moneyLeft = MoneyFormatter.formatAmount(remaining, vipLimits.currency, 2)

        // Once the target is met, the days text is blank and the amount-left slot gets the
        // promoted-within plural instead, with 24 used both as the quantity that picks the plural
        // form and as its format argument.
        if (isTargetReached(vipLimits.progressAmount, targetAmount)) {
            baseView {
                it.showCurrentLevel(
                    levelFound,
                    LevelItem(
                        currentLevelText = formatLevelText(R.string.level_vip_become, nextLevelName),
                        daysText = "",
                        amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText),
                        amountLeft = resources.getQuantityString(R.plurals.level_vip_promoted_within, 24, 24),
                        progressValue = 100
                    )
                )
            }
        } else {
            // Below the target, the bar shows the truncated percentage of the next level's target,
            // e.g. 150 of 200 gives 75.
            baseView {
                it.showCurrentLevel(
                    levelFound,
                    LevelItem(
                        currentLevelText = formatLevelText(R.string.level_vip_become, nextLevelName),
                        daysText = resources.getQuantityString(
                            R.plurals.level_vip_days_left,
                            vipLimits.daysLeft.toInt(),
                            vipLimits.daysLeft
                        ),
                        amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText),
                        amountLeft = resources.getString(R.string.level_vip_money_left, moneyLeft),
                        progressValue = calculatePercent(vipLimits.progressAmount, targetAmount)
                    )
                )
            }
        }

        // Runs in both branches, so the list of lower and other levels shows whether or not the
        // target is reached.
        showLevelsBelow(levelsInfo, vipLimits)
    }

    /**
     * Builds non-VIP-max cards, so showLevels adds neither the reached-level card nor the
     * disclaimer.
     */
    private fun showLevelsBelow(levelsInfo: LevelsInfo, vipLimits: KycState) {
        val levels = getLevelsFromCurrent(levelsInfo.currentLevel)
        val levelItems = buildLevelItems(levels, vipLimits, levelsInfo, false)
        showLevels(levelItems, levelsInfo, false)
    }

    /**
     * Measures progress against the current level's own target, i.e. what must be spent to keep
     * the level.
     */
    private fun showVipMaxState(levelsInfo: LevelsInfo, vipLimits: KycState) {
        val currentVipLevel = levelsInfo.currentLevel
        val levelFound = levelYouAreText(currentVipLevel)
        val currentLevelName = levelName(currentVipLevel)
        val targetAmount = levelsHelper.getTargetAmount(currentVipLevel, vipLimits)
        val spentAmount = vipLimits.progressAmount.min(targetAmount)
        val moneySpentText = MoneyFormatter.formatAmount(spentAmount, vipLimits.currency, 2)
        val remaining = calculateRemaining(vipLimits.progressAmount, targetAmount)
        val moneyLeft = MoneyFormatter.formatAmount(remaining, vipLimits.currency, 2)

        // When the target is met, the card shows the level as held until its end date and no
        // further list is built.
        if (isTargetReached(vipLimits.progressAmount, targetAmount)) {
            baseView {
                it.showCurrentLevel(
                    levelFound,
                    LevelItem(
                        currentLevelText = formatLevelText(R.string.level_vip_you_are, currentLevelName),
                        daysText = formatEndDate(vipLimits.levelEndDate),
                        amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText),
                        amountLeft = resources.getString(R.string.level_vip_money_left, moneyLeft),
                        progressValue = 100
                    )
                )
            }
        } else {
            // When the target is not met, the title switches to the stay text with days left, and
            // the other-levels list follows.
            baseView {
                it.showCurrentLevel(
                    levelFound,
                    LevelItem(
                        currentLevelText = formatLevelText(R.string.level_vip_stay, currentLevelName),
                        daysText = resources.getQuantityString(
                            R.plurals.level_vip_days_left,
                            vipLimits.daysLeft.toInt(),
                            vipLimits.daysLeft
                        ),
                        amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText),
                        amountLeft = resources.getString(R.string.level_vip_money_left, moneyLeft),
                        progressValue = calculatePercent(vipLimits.progressAmount, targetAmount)
                    )
                )
            }
            // Only reached in the unmet-target branch of the VIP-max state.
            showOtherLevels(levelsInfo, vipLimits)
        }
    }

    /**
     * Excludes the current level, so buildLevelItems never takes its current-level branch here;
     * showLevels then appends the reached-level card and the disclaimer.
     */
    private fun  showOtherLevels(levelsInfo: LevelsInfo, vipLimits: KycState) {
        val levels = getOtherLevels(levelsInfo.currentLevel)
        val levelItems = buildLevelItems(levels, vipLimits, levelsInfo,true)
        showLevels(levelItems,levelsInfo,true)
    }

    private fun showBenefits(progressType: ProgressType, levelsBenefits: List<LevelBenefit>) {
        showProgressHeader(progressType)
        baseView { it.showBenefits(levelsBenefits) }
    }

    /**
     * Only the PROMOTIONAL type gets the level-up title; every other type, including ones
     * showLevelState ignores, gets the now-you-have title.
     */
    private fun showProgressHeader(progressType: ProgressType) {
        if (progressType == ProgressType.PROMOTIONAL) {
            baseView {
                val title = resources.getString(R.string.levels_level_up_and_get)
                it.showBenefitsTitle(title)
            }
        } else {
            baseView {
                val title = resources.getString(R.string.levels_now_you_have)
                it.showBenefitsTitle(title)
            }
        }
    }

    /**
     * Changes the caller's list by appending the reached-level card at its end when isVipMax is
     * set.
     */
    private fun showLevels(levelItems: MutableList<LevelItem>, levelsInfo: LevelsInfo, isVipMax: Boolean) {
        if (isVipMax) {
            val reachedLevelItem = buildReachedLevelItem(levelsInfo)
            levelItems.add(reachedLevelItem)
        }

        baseView {
            it.showLevels(levelItems)
            // The requirements text depends on the session's crypto flag at the moment this runs.
            it.showRequirements(requirementsText(sessionStorage.isCryptoEnabled()))
            // Calls showDisclaimer only when disclaimerText returns a string, i.e. in VIP-max mode
            // with a resolvable level name.
            disclaimerText(isVipMax, levelsInfo.currentLevel)?.let { disclaimer ->
                it.showDisclaimer(disclaimer)
            }
        }
    }

    /**
     * Goes through Double and truncates toward zero, so 199.99 of 200 gives 99. The result is not
     * capped: 250 of 200 gives 125. A zero target divides to infinity (Int.MAX_VALUE after toInt),
     * or to NaN (0) when the amount is also zero.
     */
    private fun calculatePercent(amount: BigDecimal, target: BigDecimal): Int {
        val ratio = amount.toDouble() / target.toDouble()
        return (ratio * 100).toInt()
    }

    /**
     * Never negative: target 500 with 120 spent gives 380, and with 620 spent gives 0.
     */
    private fun calculateRemaining(amount: BigDecimal, target: BigDecimal): BigDecimal {
        val remaining = target.subtract(amount)
        return remaining.max(BigDecimal.ZERO)
    }

    /**
     * Every card compares the same vipLimits.progressAmount with that card's own level target, so
     * with 300 spent a level targeting 1000 shows 30 while one targeting 200 shows 150.
     */
    private fun buildLevelItems(
        levels: List<VipLevel>,
        vipLimits: KycState,
        levelsInfo: LevelsInfo,
        isVipMax: Boolean
    ): MutableList<LevelItem> {
        // Business accounts get an empty list, so their level list is only the reached-level card
        // in VIP-max mode, or nothing at all otherwise.
        return if (!AccountUtils.isBusinessAccount(sessionStorage.getAccountType())) {
            levels.map { level ->
                val levelNameText = levelName(level)
                val targetAmount = levelsHelper.getTargetAmount(level, vipLimits)
                val spentAmount = vipLimits.progressAmount.min(targetAmount)
                val moneySpentText = MoneyFormatter.formatAmount(spentAmount, vipLimits.currency, 2)
                val remaining = calculateRemaining(vipLimits.progressAmount, targetAmount)
                val moneyLeft = MoneyFormatter.formatAmount(remaining, vipLimits.currency, 2)
                val amountSpent = resources.getString(R.string.level_vip_money_spent, moneySpentText)
                val amountLeft = resources.getString(R.string.level_vip_money_left, moneyLeft)
                val calculatePercent = calculatePercent(vipLimits.progressAmount, targetAmount)

                // VipLevel equality decides which card is the current one; it gets the you-are
                // title and the end date instead of the days-left count.
                if (level == levelsInfo.currentLevel) {
                    val currentLevelText = formatLevelText(R.string.level_vip_you_are, levelName(levelsInfo.currentLevel))
                    val daysTextFormatted = formatEndDate(vipLimits.levelEndDate)
                    LevelItem(
                        currentLevelText = currentLevelText,
                        daysText = daysTextFormatted,
                        amountSpent = amountSpent,
                        amountLeft = amountLeft,
                        progressValue = calculatePercent
                    )
                } else {
                    // In VIP-max mode, other levels show just their name, or an empty string when
                    // it has no name resource.
                    if (isVipMax) {
                        LevelItem(
                            currentLevelText = levelNameText ?: "",
                            daysText = resources.getQuantityString(
                                R.plurals.level_vip_days_left,
                                vipLimits.daysLeft.toInt(),
                                vipLimits.daysLeft
                            ),
                            amountSpent = amountSpent,
                            amountLeft = amountLeft,
                            progressValue = calculatePercent
                        )
                    } else {
                        // Despite its name, this value is the become-level title and goes into
                        // currentLevelText; it is empty when the level name is null.
                        val daysTextFormatted = formatLevelText(R.string.level_vip_become, levelNameText)
                        LevelItem(
                            currentLevelText = daysTextFormatted,
                            daysText = resources.getQuantityString(
                                R.plurals.level_vip_days_left,
                                vipLimits.daysLeft.toInt(),
                                vipLimits.daysLeft
                            ),
                            amountSpent = amountSpent,
                            amountLeft = amountLeft,
                            progressValue = calculatePercent
                        )
                    }
                }
            }.toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * Builds a fixed card with a full bar and blank days and spent texts; its title depends on
     * whether LevelsHelper maps the level and application status to ALREADY_APPLIED.
     */
    private fun buildReachedLevelItem(levelsInfo: LevelsInfo): LevelItem {
        val title = if (levelsHelper.getDisclaimerAction(levelsInfo.levelStatus,
                levelsInfo.applicationStatus) == DisclaimerAction.ALREADY_APPLIED) {
            resources.getString(R.string.level_true)
        } else {
            resources.getString(R.string.level_base)
        }
        val reachedLevelProgress = resources.getString(R.string.level_reached)
        return LevelItem(
            currentLevelText = title,
            progressValue = 100,
            amountLeft = reachedLevelProgress,
            daysText = "",
            amountSpent = ""
        )
    }

    /**
     * A null end date gives an empty string rather than a date text.
     */
    private fun formatEndDate(reachedLevelEndDate: Calendar?): String {
        return reachedLevelEndDate?.let {
            // DATE_FORMAT uses Locale.ROOT, so the month name does not follow the device locale.
            resources.getString(R.string.level_vip_until_date, DATE_FORMAT.format(reachedLevelEndDate.time))
        } ?: ""
    }

    /**
     * Returns null when LevelsHelper has no title resource for the level and account kind;
     * showCurrentLevel then receives null.
     */
    private fun levelYouAreText(vipLevel: VipLevel): String? {
        val isBusinessAccount = AccountUtils.isBusinessAccount(sessionStorage.getAccountType())
        val levelResourceId = levelsHelper.getLevelTitleResId(vipLevel, isBusinessAccount)
        return levelResourceId?.let {
            val levelNameText = resources.getString(levelResourceId)
            resources.getString(R.string.level_you_are, levelNameText)
        }
    }

    /**
     * Returns null when there is no name resource; callers turn that into empty text through
     * formatLevelText or skip the disclaimer.
     */
    private fun levelName(vipLevel: VipLevel): String? {
        val isBusinessAccount = AccountUtils.isBusinessAccount(sessionStorage.getAccountType())
        val levelResourceId = levelsHelper.getLevelNameResId(vipLevel, isBusinessAccount)
        return levelResourceId?.let { resources.getString(it) }
    }

    private fun requirementsText(isCryptoEnabled: Boolean): String {
        return if (isCryptoEnabled) {
            resources.getString(R.string.levels_requirements_description)
        } else {
            resources.getString(R.string.levels_requirements_no_crypto_description)
        }
    }

    /**
     * Returns text only for VIP-max lists and only when the current level has a name; every other
     * case gives null, so no disclaimer is shown.
     */
    private fun disclaimerText(isVipMax: Boolean, vipLevel: VipLevel): String? {
        val levelNameString = levelName(vipLevel)
        return if (isVipMax && levelNameString != null) {
            resources.getString(R.string.levels_requirements_disclaimer_stay, levelNameString)
        } else {
            null
        }
    }

    /**
     * A null level name gives an empty string, so the format resource is never filled with null.
     */
    private fun formatLevelText(@StringRes resId: Int, levelText: String?): String {
        return levelText?.let { resources.getString(resId, levelText) } ?: ""
    }

    /**
     * Example: with levels A, B, C, D and current B, the sublist is B, C, D and removing index 1
     * leaves B, D. With current D the sublist is just D, so index 0 is removed and the result is
     * empty.
     */
    private fun getLevelsFromCurrent(currentVipLevel: VipLevel): MutableList<VipLevel> {
        val levels = levelsHelper.getVipLevels()
        // indexOf gives -1 for an unlisted level, and coercing it to 0 makes the sublist the whole
        // list.
        val index = levels.indexOf(currentVipLevel).coerceAtLeast(0)
        val levelsList = levels.subList(index, levels.size).toMutableList()
        // Drops the level right after the current one, or the first level when the current one is not listed
        if (levelsList.contains(currentVipLevel) && levelsList.size >= 2) {
            levelsList.removeAt(1)
        } else {
            levelsList.removeAt(0)
        }
        return levelsList
    }

    /**
     * Keeps the order returned by getVipLevels, and removes every entry equal to the current
     * level.
     */
    private fun getOtherLevels(currentVipLevel: VipLevel): List<VipLevel> {
        return levelsHelper.getVipLevels().filter { vipLevel -> vipLevel != currentVipLevel }
    }


    /**
     * An amount exactly equal to the target counts as reached.
     */
    private fun isTargetReached(amount: BigDecimal, target: BigDecimal): Boolean {
        return (amount >= target)
    }

    /**
     * Forwards the info model to the view unchanged.
     */
    override fun showLevelsInfo(infoModel: LevelsInfoModel) {
        baseView { it.showLevelsInfo(infoModel) }
    }

    /**
     * The contract entry point that draws the whole levels screen from one set of inputs.
     */
    override fun showLevelsData(
        levelsInfo: LevelsInfo,
        vipLimits: KycState,
        levelsBenefits: List<LevelBenefit>
    ) {
        // The state cards are requested before the benefits title and list.
        showLevelState(levelsInfo, vipLimits)
        showBenefits(vipLimits.progressType, levelsBenefits)
    }

    companion object {
        /**
         * Exposes the formatter as a static field to Java callers; its pattern gives text such as
         * "March 05, 2024".
         */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("MMMM dd, yyyy", Locale.ROOT)
    }
}
