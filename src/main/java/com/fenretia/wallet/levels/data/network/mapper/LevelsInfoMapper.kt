/*
 * Builds the levels checklist and maps the level info response to the domain model. The checklist
 * always has three items in a fixed order: KYC, deposit and completed. Each item's text comes from
 * string resources and its progress state from inputs. The items are then reordered so that
 * unfinished (DEFAULT) items come first.
 */
package com.fenretia.wallet.levels.data.network.mapper

import android.content.res.Resources
import app.enums.LoyaltyTier
import app.res2.ResourceIds
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.components.card.ProgressStepType
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.levels.data.network.model.LevelInfoResponse
import kyc2.KycVerificationStatus
import levels2.KycStatusMapper

/**
 * Mapper for converting between network models and domain models.
 * This mapper handles the transformation of data between different layers of the application.
 */
class LevelsInfoMapper(
    private val resources: Resources,
    private val kycViewStateMapper: KycStatusMapper,
) {

    /**
     * Fixed id 0; the step type comes entirely from KycStatusMapper, so whether this item moves
     * ahead of the others depends on whether the mapper returns DEFAULT.
     */
    private fun buildKycAction(kycViewState: KycVerificationStatus): CheckActionUiModel {
        val title = resources.getString(ResourceIds.CHECKLIST_KYC_TITLE)
        val description = resources.getString(ResourceIds.CHECKLIST_KYC_DESCRIPTION)
        val buttonLabel = resources.getString(ResourceIds.CHECKLIST_KYC_BUTTON)
        val progressStepType: ProgressStepType = kycViewStateMapper.toCardStatus(kycViewState)
        return CheckActionUiModel(
            title = title,
            description = description,
            id = 0,
            buttonText = buttonLabel,
            progressStepType = progressStepType,
        )
    }

    private fun buildDepositAction(isCompleted: Boolean): CheckActionUiModel {
        val title = resources.getString(ResourceIds.CHECKLIST_DEPOSIT_TITLE)
        val description = resources.getString(ResourceIds.CHECKLIST_DEPOSIT_DESCRIPTION)
        val buttonLabel = resources.getString(ResourceIds.CHECKLIST_DEPOSIT_BUTTON)
        // true gives COMPLETED and false gives DEFAULT; only DEFAULT pulls this item forward when
        // sorted.
        val progressStepType = if (isCompleted) ProgressStepType.COMPLETED else ProgressStepType.DEFAULT
        return CheckActionUiModel(
            title = title,
            description = description,
            id = 1,
            buttonText = buttonLabel,
            progressStepType = progressStepType,
        )
    }

    private fun buildCompletedAction(): CheckActionUiModel {
        val title = resources.getString(ResourceIds.CHECKLIST_COMPLETED_TITLE)
        // Always COMPLETED with an empty description, so it never sorts ahead of a DEFAULT item.
        return CheckActionUiModel(title, description = "", progressStepType = ProgressStepType.COMPLETED)
    }

    fun buildChecklist(kycViewState: KycVerificationStatus, hasEligibleDeposit: Boolean): List<CheckActionUiModel> {
        val actions = listOf(
            buildKycAction(kycViewState),
            buildDepositAction(hasEligibleDeposit),
            buildCompletedAction(),
        )
        // sortedWith is stable, so items with equal rank keep their build order. For example, if
        // KYC is not DEFAULT and the deposit is DEFAULT, the result is deposit, KYC, completed.
        return actions.sortedWith(ProgressStepComparator())
    }

    /**
     * Maps a LevelInfoModel to a domain entity
     */
    fun toLevelInfo(levelInfoModel: LevelInfoResponse): LevelsInfo {
        // A null vipLevel becomes LoyaltyTier.NONE; the other fields are copied unchanged.
        return LevelsInfo(
            currentLevel = levelInfoModel.currentLevel,
            vipLevel = levelInfoModel.vipLevel ?: LoyaltyTier.NONE,
            kycStatus = levelInfoModel.kycStatus,
            hasEligibleDeposit = levelInfoModel.hasEligibleDeposit,
            hasReachedTrueLevel = levelInfoModel.hasReachedTrueLevel,
        )
    }

    // Orders actions with the DEFAULT progress step type first.
    class ProgressStepComparator : Comparator<CheckActionUiModel> {
        override fun compare(checkActionUiModel1: CheckActionUiModel, checkActionUiModel2: CheckActionUiModel): Int {
            // Booleans order false before true. If only the first item is DEFAULT,
            // false.compareTo(true) gives -1 and it goes first. If both or neither are DEFAULT,
            // the result is 0.
            return (checkActionUiModel2.progressStepType == ProgressStepType.DEFAULT)
                .compareTo(
                    checkActionUiModel1.progressStepType == ProgressStepType.DEFAULT,
                )
        }
    }

    companion object
}
