/*
 * Builds the VIP levels screen by turning levels data, limits and benefits into calls on the view.
 * `showLevels` first picks a level-card layout from the benefit type, then shows the benefits
 * header and list. Every branch shows a card that may carry a reached-level message. The
 * promotional, retained and some VIP-max cases then add a progress list through
 * `addLevelInfoAndShow`, which also pushes the crypto text and an optional description. All view
 * updates go through `applyOnView`, and one date formatter is shared for the presenter's lifetime.
 */
package com.fenretia.wallet.levels.ui.levelvip

import android.content.res.Resources
import res.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.utils.StringUtils
import session.SessionStorage
import contract.LevelsContract
import contract.LevelsView
import com.fenretia.wallet.levels.ui.levelvip.mapper.LevelProgressUiModelMapper
import app.vip.levels.LevelProgressUiModel
import resolver.VipLevelResolver
import app.auth3.ModelProvider as PresenterFacade
import sharedapi.LevelsSharedApi
import levelsdomain.BenefitType
import levelsdomain.InfoModel
import levelsdomain.LevelBenefit
import app.vip.levels.LevelsInfo
import levelsdomain.VipLevel
import levelsdomain.VipLimits
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class VipLevelPresenter(
    presenterFacade: PresenterFacade,
    private val levelsSharedApi: LevelsSharedApi,
    private val sessionStorage: SessionStorage,
    private val resources: Resources,
    private val levelProgressUiModelMapper: LevelProgressUiModelMapper,
    private val vipLevelResolver: VipLevelResolver,
) : BasePresenter<LevelsView>(presenterFacade), LevelsContract {

    /**
     * Formats dates as day, short month name and four-digit year in the device locale read once
     * when the presenter is built, so a later locale change is not picked up by this instance.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    override fun showInfoModel(infoModel: InfoModel) {
        applyOnView {
            showInfo(infoModel)
        }
    }

    /**
     * The level card and any progress list are sent to the view before the header and benefit
     * list, because `applyLevelStrategy` runs first.
     */
    override fun showLevels(levelsInfo: LevelsInfo, vipLimits: VipLimits, levelsBenefits: List<LevelBenefit>) {
        applyLevelStrategy(levelsInfo, vipLimits)
        showBenefits(vipLimits.benefitType, levelsBenefits)
    }

    private fun showBenefits(
        benefitType: BenefitType,
        benefits: List<LevelBenefit>
    ) {
        showLevelUpHeader(benefitType)
        applyOnView {
            showBenefitList(benefits)
        }
    }

    private fun applyLevelStrategy(info: LevelsInfo, vipLimits: VipLimits) {
        info.run {
            // The resolved level is passed only to the promotional branch; the other branches work
            // from `currentLevel` directly.
            val level = levelsSharedApi.resolveLevel(currentLevel, vipLimits.benefitType)
            // Benefit types not matched here show no card or progress list, but `showLevels` still
            // shows the header and benefits.
            when (vipLimits.benefitType) {
                BenefitType.PROMOTIONAL -> showPromotionalLevel(level, info, vipLimits)
                BenefitType.VIP_MAX -> showVipMaxLevel(info, vipLimits)
                BenefitType.EXCLUDE -> showExcludedLevel(currentLevel, vipLimits)
                BenefitType.RETAIN -> showRetainedLevel(info, vipLimits)
                else -> Unit
            }
        }
    }

    private fun showExcludedLevel(
        currentLevel: VipLevel,
        vipLimits: VipLimits
    ) {
        // Only the card is shown for excluded levels, with no list of other levels.
        val reachedLevelMessage = showReachedLevelMessage(currentLevel, vipLimits.reachedLevelEndDate)
        applyOnView {
            showLevelCard(
                reachedLevelMessage,
                levelProgressUiModelMapper.mapExcluded(currentLevel, vipLimits)
            )
        }
    }

    private fun showVipMaxLevel(info: LevelsInfo, vipLimits: VipLimits) {
        val vipMaxLevel = info.currentLevel
        val reachedLevelMessage = showReachedLevelMessage(vipMaxLevel, vipLimits.reachedLevelEndDate)
        // The same amount feeds both the card model and the scale check below, so they cannot
        // disagree.
        val amount = levelsSharedApi.getAmount(vipMaxLevel, vipLimits)
        applyOnView {
            showLevelCard(
                reachedLevelMessage,
                levelProgressUiModelMapper.mapVipMax(
                    amount = amount,
                    vipLimits = vipLimits
                )
            )
        }

        // When the resolver does not match the amount against the limit, the other levels are
        // listed under the max card; otherwise the card stands alone.
        val isLimitOutOfScale = vipLevelResolver.matchesAmount(
            limit = vipLimits.limit,
            amount = amount
        ).not()
        if (isLimitOutOfScale) {
            showAlternativeLevels(info, vipLimits)
        }
    }

    private fun showRetainedLevel(info: LevelsInfo, vipLimits: VipLimits) {
        val reachedLevelMessage = showReachedLevelMessage(info.currentLevel, vipLimits.reachedLevelEndDate)
        val levelProgress = levelProgressUiModelMapper.mapRetained(info.currentLevel, vipLimits)
        applyOnView {
            showLevelCard(
                reachedLevelMessage,
                levelProgress
            )
        }
        // Retained levels always get the full list of other levels with the current level's row
        // appended at the end.
        showAlternativeLevels(info, vipLimits)
    }

    private fun showPromotionalLevel(level: VipLevel, info: LevelsInfo, vipLimits: VipLimits) {
        val reachedLevelMessage = showReachedLevelMessage(info.currentLevel, vipLimits.reachedLevelEndDate)
        val levelProgress = levelProgressUiModelMapper.mapPromotional(level, vipLimits)
        applyOnView {
            showLevelCard(
                reachedLevelMessage,
                levelProgress
            )
        }
        // Promotional levels list the trimmed tail from `getLevelsBelow` and add no current-level
        // row (flag false).
        showDownLevels(info, vipLimits)
    }

    private fun showDownLevels(info: LevelsInfo, vipLimits: VipLimits) {
        val the23DownLevels = getLevelsBelow(info.currentLevel)
        addLevelInfoAndShow(
            levelProgressUiModelMapper.mapLevels(
                levels = the23DownLevels,
                vipLimits = vipLimits,
                vipLevel = info.currentLevel
            ), info, false
        )
    }

    private fun showAlternativeLevels(info: LevelsInfo, vipLimits: VipLimits) {
        val alternativeLevels = getOtherLevels(info.currentLevel)
        addLevelInfoAndShow(
            levelProgressUiModelMapper.mapLevels(
                levels = alternativeLevels,
                vipLimits = vipLimits,
                vipLevel = info.currentLevel
            ), info, true
        )
    }

    private fun getOtherLevels(currentVipLevel: VipLevel) =
        levelsSharedApi.getLevels().filter { it != currentVipLevel }.toList()

    /**
     * Works on list order from `getLevels`. With levels [A, B, C, D] and current B, the sublist is
     * [B, C, D] and index 1 is dropped, giving [B, D]. With current D it is [D], so the else
     * branch leaves an empty list. With current absent, `indexOf` is -1, clamped to 0, and A is
     * dropped, giving [B, C, D].
     */
    private fun getLevelsBelow(currentVipLevel: VipLevel): List<VipLevel> {
        val allLevels = levelsSharedApi.getLevels()
        val oldLevels = allLevels.subList(
            fromIndex = maxOf(a = allLevels.indexOf(currentVipLevel), b = 0),
            toIndex = allLevels.size
        ).toMutableList()
        // Drops the entry after the current level, or the first entry when the current level is absent
        if (oldLevels.contains(currentVipLevel) && oldLevels.size >= 2) {
            oldLevels.removeAt(1)
        } else {
            oldLevels.removeAt(0)
        }
        return oldLevels
    }

    private fun showLevelUpHeader(benefitType: BenefitType) {
        // The promotional type gets the "level up and get" title; every other type gets "now you
        // have".
        if (benefitType == BenefitType.PROMOTIONAL) {
            applyOnView { showLevelUpTitle(resources.getString(R.string.levels_level_up_and_get)) }
        } else {
            applyOnView { showLevelUpTitle(resources.getString(R.string.levels_now_you_have)) }
        }
    }

    private fun showReachedLevelMessage(
        vipLevel: VipLevel,
        reachedLevelEndDate: Calendar?
    ): String? {
        // Returns null, so the card gets no message, when no end date is given.
        reachedLevelEndDate ?: return null
        val date = formatReachedDate(reachedLevelEndDate = reachedLevelEndDate)
        // The session currency decides whether the crypto or the plain level name resource is
        // used; with no resource id for the level, no message is built.
        val isCrypto = StringUtils.isCrypto(sessionStorage.getCurrencyCode())
        val levelName = levelsSharedApi.getLevelResId(vipLevel, isCrypto)
            ?.let { vipLevelResId -> resources.getString(vipLevelResId) }
            ?: return null
        // The level name and the formatted date fill the two arguments of the reached-level
        // string.
        return resources.getString(R.string.levels_reached_level, levelName, date)
    }

    private fun formatReachedDate(reachedLevelEndDate: Calendar?): String {
        return reachedLevelEndDate?.let {
            dateFormat.format(reachedLevelEndDate.time)
        } ?: ""
    }

    /**
     * The mapped list is changed in place, so the current-level row, when requested, is always the
     * last entry shown.
     */
    private fun addLevelInfoAndShow(
        the: MutableList<LevelProgressUiModel>,
        info: LevelsInfo,
        shouldShowCurrentLevel: Boolean
    ) {
        if (shouldShowCurrentLevel) {
            the.add(levelProgressUiModelMapper.mapCurrent(info))
        }
        applyOnView {
            showLevelProgress(the)
            // The crypto or non-crypto text follows the session's crypto flag, not the currency
            // code used for level names.
            showCryptoDescription(selectCryptoDescription(sessionStorage.isCryptoEnabled()))
            // The same flag that added the current row is passed to the resolver, and a null
            // result leaves the description untouched.
            vipLevelResolver.resolveDescription(shouldShowCurrentLevel, info.currentLevel)
                ?.let { description ->
                    showDescription(description)
                }
        }
    }

    private fun selectCryptoDescription(isCryptoEnabled: Boolean): String {
        val description = if (isCryptoEnabled) {
            resources.getString(R.string.levels_crypto_description)
        } else {
            resources.getString(R.string.levels_non_crypto_description)
        }
        return description
    }
}
