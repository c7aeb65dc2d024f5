/*
 * Turns the US limits network responses into UI models: a list of limit levels, each with its
 * requirement rows, plus a summary of the available limit. mapUsLimits hands the levels to
 * mapLimitLevels, which keeps only the relevant levels and builds each one's title, the highest
 * completed limit and its requirement rows. Requirement rows come from collectLevelRequirements,
 * which filters tasks by the level's match mode and expands each into one or more
 * UsLimitOptionUiModel through buildLevelRequirement. Display strings are read from the injected
 * Resources, and unexpected input is reported to the crash tracker instead of throwing.
 */
package com.fenretia.wallet.risk.data.network.mapper

import activityresult.formatCurrency
import analytics.Logger2
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.enums2.IdDocumentType
import app.enums2.MatchMode
import app.enums2.ProgressStatus
import app.limits.available.AvailableLimit
import app.limits.uslimits.UsLimitOptionUiModel
import app.limits.uslimits.UsLimitsOptions
import app.resources3.ResourceIds
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.risk.data.network.model.AvailableLimitResponse
import com.fenretia.wallet.risk.data.network.model.uslimits.Hints
import com.fenretia.wallet.risk.data.network.model.uslimits.Limit
import com.fenretia.wallet.risk.data.network.model.uslimits.UsLimitLevelTask
import com.fenretia.wallet.risk.data.network.model.uslimits.UsLimitsResponse
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel
import java.math.BigDecimal

class UsLimitsMapper(
    private val crashTracker: Logger2,
    private val res: Resources,
) {
    /**
     * When the response has no levels, the error is logged and an empty list is returned, so
     * callers never see a null.
     */
    fun mapUsLimits(response: UsLimitsResponse): List<UsLimitsOptions> =
        mapLimitLevels(response.levels ?: run {
            crashTracker.logError(IllegalArgumentException("Missing Us limits options"))
            emptyList()
        })

    /**
     * isUnlimited compares with BigDecimal ordering, so scale is ignored: 500000 and 500000.00
     * both give true, and 499999.99 gives false.
     */
    fun mapAvailableLimit(response: AvailableLimitResponse) =
        AvailableLimit(
            maxAmount = response.maxAmount,
            remainingAmount = response.remainingAmount,
            currency = response.currency,
            isUnlimited = response.maxAmount >= UNLIMITED_AMOUNT,
        )

    /**
     * The current limit is computed from all levels before any filtering, so a completed level
     * dropped below still counts toward it.
     */
    private fun mapLimitLevels(levels: List<UsLimitLevelTask>): List<UsLimitsOptions> {
        // Example: completed levels with max limits 1000 and 5000 give the 5000 amount, formatted
        // in that level's currency.
        val currentLimit = levels.formatMaxCompletedLimit()
        return levels
            .filter { it.isLevelThreeTask() }
            .mapNotNull { level ->
                val targetName = level.targetName
                when {
                    // Levels without a target name are dropped because UsLimitsOptions needs one.
                    targetName == null -> null
                    // A level with no subtasks becomes its own single requirement, but only while
                    // it is pending and named as an INC level 2 or 3 target.
                    level.tasks.isNullOrEmpty() -> {
                        when {
                            level.status != ProgressStatus.COMPLETE && level.targetName.containsIncLevel() -> {
                                val levelTitle = level.targetName.buildLevelMessage(level.hint?.limit)
                                val usLimitsOptionModels = collectLevelRequirements(listOf(level), level.requirement)
                                UsLimitsOptions(targetName, level.status, currentLimit, levelTitle, usLimitsOptionModels)
                            }
                            else -> UsLimitsOptions(targetName, level.status, "", "", emptyList())
                        }
                    }
                    else -> {
                        val levelTitle = targetName.buildLevelMessage(level.hint?.limit)
                        // Levels with subtasks build their rows from those subtasks, filtered by
                        // the level's match mode.
                        val usLimitsOptionModels = collectLevelRequirements(level.tasks, level.requirement)
                        UsLimitsOptions(targetName, level.status, currentLimit, levelTitle, usLimitsOptionModels)
                    }
                }
            }.filter { !it.options.isNullOrEmpty() }
    }

    /**
     * Each kept task can expand into several rows, which flatMap joins in task order.
     */
    private fun collectLevelRequirements(
        taskRequirements: List<UsLimitLevelTask>,
        requirement: MatchMode,
    ): List<UsLimitOptionUiModel> = taskRequirements
        .filter { it.matchesRequirement(requirement, taskRequirements) }
        .flatMap { it.expandLevelRequirements() }

    /**
     * Only the 2_IDs-Level-2 requirement with nested tasks fans out. Every other case gives
     * exactly one row built from the task itself.
     */
    private fun UsLimitLevelTask.expandLevelRequirements(): List<UsLimitOptionUiModel> =
        when (requirementName) {
            ID_VERIFICATION_LEVEL -> {
                val nestedRequirements = tasks
                if (nestedRequirements.isNullOrEmpty()) {
                    listOf(buildLevelRequirement(this, hint?.primaryId != null))
                } else {
                    // Nested tasks other than 2_IDs or Registered-BA are left out, so this list
                    // can be empty.
                    nestedRequirements.filter { it.requirementName.isIdRequirement() }
                        .map { buildLevelRequirement(it, it.hint?.primaryId != null) }
                }
            }
            else -> {
                listOf(buildLevelRequirement(this, hint?.primaryId != null))
            }
        }

    /**
     * For the 2_IDs requirement, isSecondId picks the secondary identity title. Callers set it
     * when the task's hint already names a primary ID.
     */
    private fun buildLevelRequirement(
        levelRequirement: UsLimitLevelTask,
        isSecondId: Boolean,
    ) = UsLimitOptionUiModel(
        titleResId = levelRequirement.requirementName.getRequirementTitleResource(isSecondId),
        pictureResId = levelRequirement.requirementName.getRequirementIcon(),
        status = levelRequirement.status,
        validTypes = levelRequirement.hint.mapValidTypes(),
        primaryIdValue = levelRequirement.hint?.primaryId?.translationKey.getIdTypeName(),
        optionName = levelRequirement.requirementName.orEmpty(),
    )

    /**
     * The level 3 check comes first, so a name containing both markers gets the no-limits message.
     * Any other name is logged and yields an empty title.
     */
    private fun String?.buildLevelMessage(limit: Limit?): String =
        when {
            this?.contains(LEVEL_THREE) == true ->
                res.getString(ResourceIds.risk_us_limits_item_covered_message_no_limits)
            this?.contains(INC_LEVEL_TWO) == true -> {
                res.getString(ResourceIds.risk_us_limits_item_covered_message, limit.formatLimitAmount())
            }
            else -> {
                crashTracker.logError(IllegalArgumentException("Unknown us limits level"))
                ""
            }
        }

    /**
     * A missing limit formats as zero with an empty currency code, which is also the current limit
     * when no level is complete.
     */
    private fun Limit?.formatLimitAmount(): String {
        val amount = this?.maxLimit ?: BigDecimal.ZERO
        val limitCurrency = this?.currency.orEmpty()
        return amount.formatCurrency(limitCurrency)
    }

    private fun List<UsLimitLevelTask>.formatMaxCompletedLimit(): String {
        // Levels with no limit in their hint rank as zero, so they are picked only when no
        // completed level has a limit.
        val maxCompletedLimit = this
            .filter { it.status == ProgressStatus.COMPLETE }
            .maxByOrNull { it.hint?.limit?.maxLimit ?: BigDecimal.ZERO }
            ?.hint?.limit

        return maxCompletedLimit.formatLimitAmount()
    }

    /**
     * Filtering out UNKNOWN keeps getValidTypeTranslationResource from returning -1 here. A null
     * hint or null validTypes list gives an empty list.
     */
    private fun Hints?.mapValidTypes(): List<ValidTypesUiModel> = this?.validTypes
        ?.filter { it.translationKey != IdDocumentType.UNKNOWN }
        ?.map {
            ValidTypesUiModel(
                type = it.type,
                subtype = it.subtype.orEmpty(),
                translationValue = res.getString(getValidTypeTranslationResource(it.translationKey)),
                isInternationalDoc = isSecondaryIdType(it.translationKey),
            )
        }
        .orEmpty()

    @VisibleForTesting
    fun isSecondaryIdType(translationKey: IdDocumentType) = when (translationKey) {
        IdDocumentType.UNKNOWN,
        IdDocumentType.SECONDARY_ID_DRIVING_LICENSE,
        IdDocumentType.SECONDARY_ID_GENERIC_ID_CARD,
        IdDocumentType.SECONDARY_ID_PASSPORT,
        IdDocumentType.SECONDARY_ID_PASSPORT_CARD,
        IdDocumentType.SECONDARY_ID_PERMANENT_RESIDENT_CARD,
        IdDocumentType.SECONDARY_ID_SOCIAL_SECURITY_CARD,
        IdDocumentType.SECONDARY_ID_STATE_ISSUED_ID,
        IdDocumentType.SECONDARY_ID_VISA,
        -> {
            true
        }
        IdDocumentType.PRIMARY_ID_DRIVING_LICENSE,
        IdDocumentType.PRIMARY_ID_PASSPORT,
        IdDocumentType.PRIMARY_ID_PASSPORT_CARD,
        IdDocumentType.PRIMARY_ID_PERMANENT_RESIDENT_CARD,
        IdDocumentType.PRIMARY_ID_SOCIAL_SECURITY_CARD,
        IdDocumentType.PRIMARY_ID_STATE_ISSUED_ID,
        IdDocumentType.PRIMARY_ID_MILITARY_ID,
        IdDocumentType.SECONDARY_ID_SSC,
        -> {
            false
        }
    }

    /**
     * Compares the requirement name exactly. Anything other than the bank account or ID
     * requirement, including null, gets the profile title.
     */
    private fun String?.getRequirementTitleResource(isSecondId: Boolean) = when {
        this == BA_VERIFICATION -> ResourceIds.risk_us_limits_item_registered_ba_title
        this == ID_VERIFICATION -> isSecondId.getSecondIdTitleResource()
        else -> ResourceIds.risk_us_limits_item_profile_message
    }

    /**
     * Uses the same exact-match grouping as the title lookup, so title and icon always fall in the
     * same category.
     */
    private fun String?.getRequirementIcon() = when {
        this == BA_VERIFICATION -> ComponentResources.drawable.ic_il_bank
        this == ID_VERIFICATION -> ComponentResources.drawable.ic_il_document_driver_license
        else -> ComponentResources.drawable.ic_il_checklist
    }

    private fun Boolean.getSecondIdTitleResource() = if (this) {
        ResourceIds.risk_us_limits_item_secondary_identity_title
    } else {
        ResourceIds.risk_us_limits_item_primary_identity_title
    }

    /**
     * Null and UNKNOWN map to an empty string before any resource lookup, so getString never
     * receives -1 from this path.
     */
    private fun IdDocumentType?.getIdTypeName(): String {
        return if (this == null || this == IdDocumentType.UNKNOWN) {
            ""
        } else {
            res.getString(getValidTypeTranslationResource(this))
        }
    }

    /**
     * The level constants are matched as substrings of target names. The requirement constants are
     * matched exactly against requirement names.
     */
    companion object {
        @VisibleForTesting
        val UNLIMITED_AMOUNT = BigDecimal(500_000)
        private const val INC_LEVEL_TWO = "INC Level 2"
        private const val LEVEL_THREE = "INC Level 3"
        @VisibleForTesting
        const val BA_VERIFICATION = "Registered-BA"
        @VisibleForTesting
        const val ID_VERIFICATION = "2_IDs"
        @VisibleForTesting
        const val ID_VERIFICATION_LEVEL = "2_IDs-Level-2"

        // Keeps pending levels that still have a requirement, and every level 3 target.
        private fun UsLimitLevelTask.isLevelThreeTask(): Boolean =
            (!requirementName.isNullOrEmpty() && status != ProgressStatus.COMPLETE) || this.targetName?.contains(LEVEL_THREE) == true

        /**
         * Matches a target name that mentions either INC level. A null name gives false.
         */
        private fun String?.containsIncLevel(): Boolean =
            this?.contains(INC_LEVEL_TWO) == true || this?.contains(LEVEL_THREE) == true

        /**
         * Rows for these two requirement names are kept whatever the match mode.
         */
        private fun String?.isIdRequirement() = this == ID_VERIFICATION || this == BA_VERIFICATION

        /**
         * A task passes if its own requirement is always kept, or if the level's match mode
         * accepts the whole task list.
         */
        private fun UsLimitLevelTask.matchesRequirement(
            requirement: MatchMode,
            tasks: List<UsLimitLevelTask>,
        ) = requirementName.isIdRequirement() || tasks.isAnyRequirementMet(requirement)

        /**
         * ALL accepts every task. ANY accepts only when the list has zero or one entries. For
         * example, ANY over three tasks keeps just the 2_IDs and Registered-BA ones.
         */
        private fun List<UsLimitLevelTask>.isAnyRequirementMet(requirement: MatchMode) =
            requirement == MatchMode.ALL || ((isEmpty() || size == 1) && requirement == MatchMode.ANY)

        /**
         * Maps each document type to its localized label resource. UNKNOWN maps to -1, which the
         * callers above filter out before calling getString.
         */
        fun getValidTypeTranslationResource(translationKey: IdDocumentType): Int = when (translationKey) {
            IdDocumentType.PRIMARY_ID_DRIVING_LICENSE -> ResourceIds.risk_us_limits_id_type_driver_license
            IdDocumentType.PRIMARY_ID_PASSPORT -> ResourceIds.risk_us_limits_id_type_passport
            IdDocumentType.PRIMARY_ID_PASSPORT_CARD -> ResourceIds.risk_us_limits_id_type_passport_card
            IdDocumentType.PRIMARY_ID_PERMANENT_RESIDENT_CARD ->
                ResourceIds.risk_us_limits_id_type_permanent_residence
            IdDocumentType.PRIMARY_ID_SOCIAL_SECURITY_CARD -> ResourceIds.risk_us_limits_id_type_ssn
            IdDocumentType.PRIMARY_ID_STATE_ISSUED_ID -> ResourceIds.risk_us_limits_id_type_state_id
            IdDocumentType.PRIMARY_ID_MILITARY_ID -> ResourceIds.risk_us_limits_id_type_military_card
            IdDocumentType.SECONDARY_ID_DRIVING_LICENSE ->
                ResourceIds.risk_us_limits_id_type_secondary_driver_license
            IdDocumentType.SECONDARY_ID_GENERIC_ID_CARD ->
                ResourceIds.risk_us_limits_id_type_secondary_generic_card
            IdDocumentType.SECONDARY_ID_PASSPORT ->
                ResourceIds.risk_us_limits_id_type_secondary_passport
            IdDocumentType.SECONDARY_ID_PASSPORT_CARD ->
                ResourceIds.risk_us_limits_id_type_secondary_passport_card
            IdDocumentType.SECONDARY_ID_PERMANENT_RESIDENT_CARD ->
                ResourceIds.risk_us_limits_id_type_secondary_permanent_residence
            IdDocumentType.SECONDARY_ID_SOCIAL_SECURITY_CARD ->
                ResourceIds.risk_us_limits_id_type_ssn
            IdDocumentType.SECONDARY_ID_STATE_ISSUED_ID ->
                ResourceIds.risk_us_limits_id_type_secondary_state_id
            IdDocumentType.SECONDARY_ID_VISA -> ResourceIds.risk_us_limits_id_type_secondary_visa
            // SECONDARY_ID_SSC uses the add-SSC error string as its label, not an id-type label.
            IdDocumentType.SECONDARY_ID_SSC -> ResourceIds.risk_add_ssc_error
            IdDocumentType.UNKNOWN -> -1
        }
    }
}
