/*
 * Turns a KYC verification-and-features response into the ordered list of items a verification
 * screen renders, plus a count of feature rows. mapResponse first drops features whose type is
 * UNKNOWN, then picks one builder per verification state. Each builder puts fixed section titles
 * first, then, depending on the state, a verify button and either a limit progress row or an
 * unlocked deposit row. It then appends one tagged row per remaining feature. All text is resolved
 * through the injected Resources at mapping time. mapVerificationState is a separate one-to-one
 * translation between two status enums.
 */
package app.kyc.ui

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources3.ResourceIds
import app.risk.status.LockStatus
import app.risk.status.PaymentType
import app.risk.status.VerificationStatus
import app.util.formatAmount
import app.verification.ui.FeatureItem
import app.verification.ui.VerificationAndFeaturesUiModel
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.gui.components.R.drawable
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationAndFeaturesResponse
import com.fenretia.wallet.risk.data.network.model.kyc.VerificationFeatures
import java.math.BigDecimal
import java.math.RoundingMode
import riskstatus.VerificationState

class KycContentMapper(private val resources: Resources) {

    fun mapResponse(response: KycVerificationAndFeaturesResponse): VerificationAndFeaturesUiModel {
        // This filter must run before any builder, because getFeatureTitle, getFeatureIconRes and
        // getFeatureSubTitle throw on UNKNOWN. A null features list stays null, so the builders
        // then append no feature rows and count zero.
        val validFeatures = response.features?.filter {
            it.name != PaymentType.UNKNOWN
        }

        // The when has no else branch, so it only compiles while it covers every
        // VerificationStatus value. Only the NOT_VERIFIED and IN_PROGRESS branches pass used,
        // limit and currency on. The other branches that show a deposit row show it as an unlocked
        // tagged feature rather than a progress bar.
        return when (response.state) {
            VerificationStatus.NOT_VERIFIED -> {
                buildNotVerifiedContent(
                    features = validFeatures,
                    used = response.used,
                    limit = response.limit,
                    currency = response.currency
                )
            }
            VerificationStatus.IN_PROGRESS -> {
                buildInProgressContent(
                    features = validFeatures,
                    used = response.used,
                    limit = response.limit,
                    currency = response.currency
                )
            }
            VerificationStatus.KYC_REVERIFICATION_IN_PROGRESS -> {
                // The items match IN_PROGRESS, including the disabled button, except that the
                // limit progress row becomes an unlocked deposit feature.
                buildReverificationContent(features = validFeatures)
            }
            VerificationStatus.KYC_REVERIFICATION_REQUIRED -> {
                // The required-reverification state uses the rejected layout, whose button is
                // enabled and has its own label.
                buildRejectedContent(features = validFeatures)
            }
            VerificationStatus.VERIFIED -> {
                buildVerifiedContent(features = validFeatures)
            }
            VerificationStatus.UNKNOWN -> {
                buildUnknownContent(features = validFeatures)
            }
        }
    }

    /**
     * Each status maps to the same-named VerificationState. The exhaustive when makes any new
     * status a compile error here.
     */
    fun mapVerificationState(state: VerificationStatus): VerificationState {
        return when (state) {
            VerificationStatus.NOT_VERIFIED -> VerificationState.NOT_VERIFIED
            VerificationStatus.IN_PROGRESS -> VerificationState.IN_PROGRESS
            VerificationStatus.KYC_REVERIFICATION_IN_PROGRESS -> VerificationState.KYC_REVERIFICATION_IN_PROGRESS
            VerificationStatus.KYC_REVERIFICATION_REQUIRED -> VerificationState.KYC_REVERIFICATION_REQUIRED
            VerificationStatus.VERIFIED -> VerificationState.VERIFIED
            VerificationStatus.UNKNOWN -> VerificationState.UNKNOWN
        }
    }

    /**
     * This builds only the features section header and the feature rows, with no status header,
     * button or deposit row.
     */
    private fun buildUnknownContent(features: List<VerificationFeatures>?): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf<FeatureItem>(
                buildHeaderItem(titleId = ResourceIds.resT4)
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    private fun calculatePercent(used: BigDecimal?, limit: BigDecimal?): Int {
        // signum() also treats zero limits with a scale (e.g. 0.00) as zero
        return if (used == null || limit == null || limit.signum() == 0) 0 else {
            // The quotient is rounded half-up to two decimals, whatever the scales. For example,
            // used 50.00 and limit 200.00 give 0.25, so 25 is returned. Nothing clamps the result,
            // so used above limit gives more than 100.
            val percent = used.divide(limit, 2, RoundingMode.HALF_UP).toFloat()
            (percent * 100).toInt()
        }

    }

    /**
     * Both amounts go to formatAmount with the same currency, and nulls are passed through
     * unchanged. A null or zero limit still yields a row, with percentage 0.
     */
    private fun buildLimitItem(used: BigDecimal?, limit: BigDecimal?, currency: String?): FeatureItem.LimitProgressFeature {
        return FeatureItem.LimitProgressFeature(
            title = resources.getString(ResourceIds.resQ4),
            imageResId = drawable.ic_il_deposit,
            limitAmount = formatAmount(limit, currency),
            usedAmount = formatAmount(used, currency),
            percentage = calculatePercent(used, limit)
        )
    }

    /**
     * The count is taken from the filtered list, so it equals the number of rows buildFeatureItems
     * appends. It excludes the fixed headers, the button and the deposit or limit row.
     */
    private fun countFeatures(features: List<VerificationFeatures>?): Int {
        return features?.size ?: 0
    }

    /**
     * The disabled button and status header reuse the IN_PROGRESS resources.
     */
    private fun buildReverificationContent(features: List<VerificationFeatures>?): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf(
                buildHeaderItem(titleId = ResourceIds.resP4, subTitle = ResourceIds.resU4),
                buildActionButton(enabled = false, resources.getString(ResourceIds.resLowerB3)),
                buildHeaderItem(titleId = ResourceIds.resT4),
                buildFeatureItem(
                    title = resources.getString(ResourceIds.resQ4),
                    subTitle = resources.getString(ResourceIds.resR4),
                    imageResId = drawable.ic_il_deposit,
                    tagText = resources.getString(ResourceIds.resW2),
                    tagStatus = TagView.Status.STATUS_SUCCESS
                )
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    /**
     * Same shape as the reverification layout, but with its own header strings and an enabled
     * button with a different label.
     */
    private fun buildRejectedContent(features: List<VerificationFeatures>?): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf(
                buildHeaderItem(titleId = ResourceIds.resN0, subTitle = ResourceIds.resK0),
                buildActionButton(enabled = true, resources.getString(ResourceIds.resM0)),
                buildHeaderItem(titleId = ResourceIds.resT4),
                buildFeatureItem(
                    title = resources.getString(ResourceIds.resQ4),
                    subTitle = resources.getString(ResourceIds.resR4),
                    imageResId = drawable.ic_il_deposit,
                    tagText = resources.getString(ResourceIds.resW2),
                    tagStatus = TagView.Status.STATUS_SUCCESS
                )
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    /**
     * The verified layout has no action button: the status header is followed directly by the
     * features header and the unlocked deposit row.
     */
    private fun buildVerifiedContent(features: List<VerificationFeatures>?): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf(
                buildHeaderItem(titleId = ResourceIds.resZ4, subTitle = ResourceIds.resLowerA5),
                buildHeaderItem(titleId = ResourceIds.resT4),
                buildFeatureItem(
                    title = resources.getString(ResourceIds.resQ4),
                    subTitle = resources.getString(ResourceIds.resR4),
                    imageResId = drawable.ic_il_deposit,
                    tagText = resources.getString(ResourceIds.resW2),
                    tagStatus = TagView.Status.STATUS_SUCCESS
                )
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    /**
     * The header title and button label match NOT_VERIFIED, but the subtitle differs and the
     * button is disabled.
     */
    private fun buildInProgressContent(
        features: List<VerificationFeatures>?,
        used: BigDecimal?,
        limit: BigDecimal?,
        currency: String?
    ): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf(
                buildHeaderItem(titleId = ResourceIds.resP4, subTitle = ResourceIds.resU4),
                buildActionButton(enabled = false, resources.getString(ResourceIds.resLowerB3)),
                buildHeaderItem(titleId = ResourceIds.resT4),
                buildLimitItem(used, limit, currency)
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    /**
     * Only this state and IN_PROGRESS show limit progress, and here the button is enabled.
     */
    private fun buildNotVerifiedContent(
        features: List<VerificationFeatures>?,
        used: BigDecimal?,
        limit: BigDecimal?,
        currency: String?
    ): VerificationAndFeaturesUiModel {
        return buildContent(
            partsList = mutableListOf(
                buildHeaderItem(titleId = ResourceIds.resP4, subTitle = ResourceIds.resX4),
                buildActionButton(enabled = true, resources.getString(ResourceIds.resLowerB3)),
                buildHeaderItem(titleId = ResourceIds.resT4),
                buildLimitItem(used, limit, currency)
            ).apply {
                addAll(buildFeatureItems(features))
            },
            featuresCount = countFeatures(features)
        )
    }

    private fun buildActionButton(enabled: Boolean, btnTitle: String): FeatureItem.VerifyButton {
        return FeatureItem.VerifyButton(
            btnTitle = btnTitle,
            isEnabled = enabled
        )
    }

    /**
     * Each feature becomes one TaggedFeature, in input order. The unlocked flag is true only for
     * UNLOCKED, so LOCKED and UNKNOWN statuses both get the locked icon and subtitle, and only the
     * tag tells them apart. For example, WITHDRAW with LOCKED gives ic_il_bank_transfer_issue, the
     * resLowerB5 subtitle, the resY4 tag text and STATUS_ERROR.
     */
    private fun buildFeatureItems(features: List<VerificationFeatures>?): Collection<FeatureItem> {
        return features?.map {
            val title = getFeatureTitle(it.name)
            val iconRes = getFeatureIconRes(it.name, it.status == LockStatus.UNLOCKED)
            val subtitle = getFeatureSubTitle(it.name, it.status == LockStatus.UNLOCKED)
            val tagText = getFeatureTagText(it.status)

            buildFeatureItem(title, subtitle, iconRes, tagText, getFeatureTagStatus(it.status))
        } ?: emptyList()
    }

    /**
     * The UNKNOWN branches here and in the subtitle and title lookups throw
     * IllegalArgumentException. They can only be reached by features that skipped the filter in
     * mapResponse.
     */
    private fun getFeatureIconRes(type: PaymentType, isUnlocked: Boolean): Int =
        when (type) {
            PaymentType.PREPAID_CARD -> getBankCardIconRes(isUnlocked)
            PaymentType.WITHDRAW -> getBankIconRes(isUnlocked)
            PaymentType.UNKNOWN -> throw IllegalArgumentException("Unknown iconRes requested")
        }

    private fun getFeatureSubTitle(type: PaymentType, isUnlocked: Boolean): String =
        when (type) {
            // The prepaid card subtitle ignores the lock state; only its icon and tag change.
            PaymentType.PREPAID_CARD -> resources.getString(ResourceIds.resV4)
            PaymentType.WITHDRAW -> getWithdrawSubTitle(isUnlocked)
            PaymentType.UNKNOWN -> throw IllegalArgumentException("Unknown subTitle requested")
        }

    /**
     * The tag colour follows the raw lock status, so it can differ from the icon choice, which
     * groups UNKNOWN with LOCKED.
     */
    private fun getFeatureTagStatus(status: LockStatus): TagView.Status =
        when (status) {
            LockStatus.UNLOCKED -> TagView.Status.STATUS_SUCCESS
            LockStatus.LOCKED -> TagView.Status.STATUS_ERROR
            LockStatus.UNKNOWN -> TagView.Status.STATUS_NEUTRAL
        }

    private fun getFeatureTagText(status: LockStatus): String =
        when (status) {
            LockStatus.UNLOCKED -> resources.getString(ResourceIds.resS4)
            LockStatus.LOCKED -> resources.getString(ResourceIds.resY4)
            // UNKNOWN loads no resource text and pairs with the neutral tag status.
            LockStatus.UNKNOWN -> ""
        }

    private fun getFeatureTitle(type: PaymentType): String =
        when (type) {
            PaymentType.PREPAID_CARD -> resources.getString(ResourceIds.resW4)
            PaymentType.WITHDRAW -> resources.getString(ResourceIds.resLowerD5)
            PaymentType.UNKNOWN -> throw IllegalArgumentException("Unknown title requested")
        }

    /**
     * The mutable list built by each caller is handed over as a read-only List. featuresCount is
     * passed separately because screenParts also holds non-feature rows.
     */
    private fun buildContent(partsList: List<FeatureItem>, featuresCount: Int): VerificationAndFeaturesUiModel {
        return VerificationAndFeaturesUiModel(
            screenParts = partsList,
            featuresCount = featuresCount
        )
    }

    private fun buildFeatureItem(
        title: String,
        subTitle: String,
        @DrawableRes imageResId: Int,
        tagText: String,
        tagStatus: TagView.Status
    ): FeatureItem.TaggedFeature =
        FeatureItem.TaggedFeature(
            title = title,
            subTitle = subTitle,
            imageResId = imageResId,
            tagText = tagText,
            tagStatus = tagStatus
        )

    /**
     * The title is always looked up, so an invalid titleId makes Resources.getString throw
     * Resources.NotFoundException. A null subTitle skips the lookup and leaves the subtitle null.
     */
    private fun buildHeaderItem(
        @StringRes titleId: Int,
        @StringRes subTitle: Int? = null
    ): FeatureItem.SectionTitle {
        val title = resources.getString(titleId)
        val subtitle = subTitle?.let { resources.getString(it) }

        return FeatureItem.SectionTitle(
            title = title,
            subTitle = subtitle
        )
    }

    /**
     * Prepaid card features use a verified icon when unlocked and a failed-verification icon
     * otherwise.
     */
    private fun getBankCardIconRes(isUnlocked: Boolean): Int {
        return if (isUnlocked) {
            drawable.ic_il_bank_card_verified
        } else {
            drawable.ic_il_bank_card_verification_failed
        }
    }

    /**
     * Withdraw features switch between a plain bank icon and a transfer-issue icon.
     */
    private fun getBankIconRes(isUnlocked: Boolean): Int {
        return if (isUnlocked) {
            drawable.ic_il_bank
        } else {
            drawable.ic_il_bank_transfer_issue
        }
    }

    /**
     * Unlike the prepaid card subtitle, the withdraw subtitle changes with the unlock state.
     */
    private fun getWithdrawSubTitle(isUnlocked: Boolean): String {
        return if (isUnlocked) {
            resources.getString(ResourceIds.resLowerC5)
        } else {
            resources.getString(ResourceIds.resLowerB5)
        }
    }
}
