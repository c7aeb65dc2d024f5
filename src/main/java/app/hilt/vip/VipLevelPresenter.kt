/*
 * Presents a VIP loyalty level screen from a tier summary, its limits and a benefits list.
 * showLevels branches on the progress type in the limits, and each branch shows a progress card
 * with an optional end-date line. Promotional, retained and not-yet-reached max branches then
 * build a list of other tiers' requirements. That list is shown inside a launched coroutine,
 * together with a description chosen from the loaded benefits, so it appears only after that load
 * succeeds. Only after the progress branch has been set up does showBenefits set the benefits
 * title and list.
 */
package app.hilt.vip

import android.content.res.Resources
import activityresult.CountryCodes
import app.auth3.ModelProvider as PresenterFacade
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import app.vip.levels.LevelProgressUiModel
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import app.vip.levels.ProgressType
import app.vip.levels.ProgressType.EXCLUDE
import app.vip.levels.ProgressType.PROMOTIONAL
import app.vip.levels.ProgressType.RETAIN
import app.vip.levels.ProgressType.VIP_MAX
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.levels.ui.levelvip.mapper.LevelProgressUiModelMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import levels.VipLevelsInteractor
import levels.progress.VipLimitSelector
import session.SessionStorage
import vip.level.VipLevelTextProvider

internal class VipLevelPresenter(
    presenterFacade: PresenterFacade,
    private val levelsSharedApi: VipLevelsInteractor,
    private val sessionStorage: SessionStorage,
    private val resources: Resources,
    private val levelProgressUiModelMapper: LevelProgressUiModelMapper,
    private val vipLevelResolver: VipLevelTextProvider,
    private val vipLevelTargetAmountMapper: VipLimitSelector,
) : BasePresenter<LevelDetailsView>(presenterFacade), VipLevelContract {

    /**
     * Formats dates as unpadded day, abbreviated month and four-digit year in the default locale
     * captured when the presenter is built; it is used only through formatDate.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /**
     * When retainAllLevels is true, the mapped summary of levelsInfo is appended after the given
     * tiers. The list, the description and the optional max-level label are all shown only if the
     * description loads; on failure only handleError runs.
     */
    private fun addRequirementsLevels(levels: MutableList<LevelProgressUiModel>, levelsInfo: LevelsInfo, retainAllLevels: Boolean) {
        if (retainAllLevels) {
            levels.add(levelProgressUiModelMapper.mapLevelsInfo(levelsInfo))
        }
        launchCoroutine {
            // Any throwable from loading benefits is turned into a failed Result, so it reaches
            // handleError instead of escaping the coroutine.
            val result = try {
                Result.success(getRequirementsDescription())
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.onSuccess { requirementsDescription ->
                runOnView {
                    showRequirements(levels)
                    showDescription(requirementsDescription)
                    // The label is shown only when the resolver returns a non-null text for this
                    // flag and tier.
                    vipLevelResolver.getVipMaxLabel(retainAllLevels, levelsInfo.vipLevel)?.let { showText(it) }
                }
            }
            result.onFailure { handleError(it) }
        }
    }

    /**
     * A null calendar yields an empty string, although buildLevelEndDateText returns before
     * formatting a null date.
     */
    private fun Calendar?.formatDate(): String = if (this != null) {
        dateFormat.format(this.time)
    } else {
        ""
    }

    /**
     * Returns null either when there is no end date or when no limit resource exists for this tier
     * and for the US-territory flag derived from the stored phone number. Otherwise it fills the
     * end-date template with the limit text and the formatted date.
     */
    private fun LoyaltyTier.buildLevelEndDateText(levelEndDate: Calendar?): String? {
        levelEndDate ?: return null
        val formattedDate = levelEndDate.formatDate()
        return levelsSharedApi.findVipLevelLimit(this, CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber()))?.let {
            val limitText = resources.getString(it)
            resources.getString(ResourceIds.levelEndDate, limitText, formattedDate)
        }
    }

    /**
     * Keeps the tiers from the current one onward in listed order, then drops one entry. With
     * [A,B,C,D] and current B, the slice [B,C,D] becomes [B,D]. With current D, the slice [D] has
     * size 1, so D itself is removed and the result is empty. With an unlisted tier, the index -1
     * clamps to 0, so [A,B,C,D] becomes [B,C,D].
     */
    private fun getLowerLevels(currentLevel: LoyaltyTier?): List<LoyaltyTier> {
        val allLevels = levelsSharedApi.listVipLevels()
        return allLevels.subList(
            fromIndex = maxOf(0, allLevels.indexOf(currentLevel)),
            toIndex = allLevels.size,
        ).toMutableList().also {
            // Drops the entry after the current level, or the first entry when the current level is not listed
            if (it.contains(currentLevel) && it.size >= 2) {
                it.removeAt(1)
            } else {
                it.removeAt(0)
            }
        }
    }

    /**
     * Lists every tier except the current one in reverse order; for example, [A,B,C] with current
     * B gives [C,A].
     */
    private fun getHigherLevels(currentLevel: LoyaltyTier): List<LoyaltyTier> {
        return levelsSharedApi.listVipLevels().filterNot { it == currentLevel }.reversed()
    }

    /**
     * Uses the no-crypto requirements text when the benefits description contains either key, and
     * the standard text otherwise.
     */
    private suspend fun getRequirementsDescription(): String = coroutineScope {
        val benefitsDescription = levelsSharedApi.loadVipBenefits().description
        if (!benefitsDescription.contains("LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE_NO_CRYPTO_NO_CARD") &&
            !benefitsDescription.contains("LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE_NO_CRYPTO")
        ) {
            resources.getString(ResourceIds.requirementsDescription)
        } else {
            resources.getString(ResourceIds.requirementsDescriptionNoCrypto)
        }
    }

    /**
     * Sets the title before the benefits list.
     */
    private fun showBenefits(progressType: ProgressType, levelsBenefits: List<BenefitDescription>) {
        showProgressType(progressType)
        runOnView { showBenefits(levelsBenefits) }
    }

    private fun showExcludedLevel(currentLevel: LoyaltyTier, levelsLimits: LevelsVipLimits) {
        val levelProgressEnd = currentLevel.buildLevelEndDateText(levelsLimits.reachedLevelEndDate)
        runOnView {
            val currentLevelProgress = levelProgressUiModelMapper.mapCurrentLevel(currentLevel, levelsLimits)
            showLevelProgress(levelProgressEnd, currentLevelProgress)
        }
    }

    /**
     * The end-date text is built for the current tier while the progress model describes the next
     * tier. The lower-tier list is then added without the summary entry.
     */
    private fun showPromotionalLevel(nextLevel: LoyaltyTier, newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val levelProgressEnd = newLevelsInfo.vipLevel.buildLevelEndDateText(levelsLimits.reachedLevelEndDate)
        val nextLevelProgress = levelProgressUiModelMapper.mapNextLevel(nextLevel, levelsLimits)
        runOnView {
            showLevelProgress(levelProgressEnd, nextLevelProgress)
        }
        addLowerLevelRequirements(newLevelsInfo, levelsLimits)
    }

    private fun addLowerLevelRequirements(newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val lowerLevels = getLowerLevels(newLevelsInfo.vipLevel)
        val lowerLevelsUi = levelProgressUiModelMapper.mapLevels(lowerLevels, levelsLimits, newLevelsInfo.vipLevel)
        addRequirementsLevels(lowerLevelsUi.toMutableList(), newLevelsInfo, retainAllLevels = false)
    }

    private fun addHigherLevelRequirements(newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val higherLevels = getHigherLevels(newLevelsInfo.vipLevel)
        val higherLevelsUi = levelProgressUiModelMapper.mapLevels(higherLevels, levelsLimits, newLevelsInfo.vipLevel)
        addRequirementsLevels(higherLevelsUi.toMutableList(), newLevelsInfo, retainAllLevels = true)
    }

    /**
     * Shows progress within the current tier, then adds the reversed list of other tiers with the
     * summary appended.
     */
    private fun showRetainedLevel(newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val levelProgressEnd = newLevelsInfo.vipLevel.buildLevelEndDateText(levelsLimits.reachedLevelEndDate)
        val vipLevelProgress = levelProgressUiModelMapper.mapCurrentLevelProgress(newLevelsInfo.vipLevel, levelsLimits)
        runOnView {
            showLevelProgress(levelProgressEnd, vipLevelProgress)
        }
        addHigherLevelRequirements(newLevelsInfo, levelsLimits)
    }

    private fun renderLevelProgress(newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val currentLevel = newLevelsInfo.vipLevel
        // The next tier is resolved for every progress type, but only the promotional branch uses
        // it.
        val nextLevel = levelsSharedApi.resolveVipLevelAfterProgress(currentLevel, levelsLimits.progressType)
        when (levelsLimits.progressType) {
            PROMOTIONAL -> showPromotionalLevel(nextLevel, newLevelsInfo, levelsLimits)
            VIP_MAX -> showVipMaxLevel(newLevelsInfo, levelsLimits)
            EXCLUDE -> showExcludedLevel(currentLevel, levelsLimits)
            RETAIN -> showRetainedLevel(newLevelsInfo, levelsLimits)
        }
    }

    /**
     * Always shows the reached-level card. The other-tier list is added only while the resolver
     * reports that progressAmount has not reached this tier's selected limit.
     */
    private fun showVipMaxLevel(newLevelsInfo: LevelsInfo, levelsLimits: LevelsVipLimits) {
        val vipLevel = newLevelsInfo.vipLevel
        val levelProgressEnd = vipLevel.buildLevelEndDateText(levelsLimits.reachedLevelEndDate)
        val targetAmount = vipLevelTargetAmountMapper.getLimitForLevel(vipLevel, levelsLimits)
        runOnView {
            showLevelProgress(levelProgressEnd, levelProgressUiModelMapper.mapLevelReached(vipLevel, levelsLimits))
        }
        if (!vipLevelResolver.isTargetReached(levelsLimits.progressAmount, targetAmount)) {
            addHigherLevelRequirements(newLevelsInfo, levelsLimits)
        }
    }

    /**
     * Only PROMOTIONAL gets the promotional title; every other type uses the standard benefits
     * title.
     */
    private fun showProgressType(progressType: ProgressType) = if (progressType == PROMOTIONAL) {
        runOnView { showBenefitsTitle(resources.getString(ResourceIds.promotionalBenefitsTitle)) }
    } else {
        runOnView { showBenefitsTitle(resources.getString(ResourceIds.benefitsTitle)) }
    }

    /**
     * Progress rendering is set up first, so its view updates are requested before the benefits
     * title and list, while any requirements list follows later from its coroutine.
     */
    override fun showLevels(levelsInfo: LevelsInfo, vipLimits: LevelsVipLimits, levelsBenefits: List<BenefitDescription>) {
        renderLevelProgress(levelsInfo, vipLimits)
        showBenefits(vipLimits.progressType, levelsBenefits)
    }

    override fun showLevelInfo(infoModel: LevelDescription) {
        runOnView { showLevelDescription(infoModel) }
    }
}
