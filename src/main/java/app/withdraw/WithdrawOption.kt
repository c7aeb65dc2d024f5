/*
 * Models one way to withdraw funds as an immutable value that Android can write into a Parcel, so
 * it can travel in an Intent or Bundle. Each nested enum is Parcelable too, which lets the
 * generated parceler write the status and type fields. Every nested enum includes an UNKNOWN
 * entry.
 */
package app.withdraw

import android.os.Parcelable
import app.form.WithdrawBalance
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Only id, type, subtype, kycStatus, supportedBrands and instrumentStatus lack defaults.
 * instrumentStatus is nullable yet must still be passed, even if only as null. Changing a default
 * changes the result for every caller that omits that argument.
 */
@Parcelize
data class WithdrawOption(
    val id: Long,
    val type: WithdrawType,
    val subtype: WithdrawSubtype,
    val paymentTypeId: String? = null,
    val isEligible: Boolean = false,
    val label: String? = null,
    val nickname: String? = null,
    val title: String? = null,
    val isInternationalTransfer: Boolean = false,
    val processingCurrency: String? = null,
    val eligibleBalance: BigDecimal? = null,
    val displayEligibleBalance: BigDecimal? = null,
    val ineligibleBalances: List<WithdrawBalance> = emptyList(),
    val kycStatus: KycStatus,
    val bavStatus: BavStatus = BavStatus.IRRELEVANT,
    val prepaidCardId: String? = null,
    val isPrepaidCardEligible: Boolean = false,
    val countryId: String? = null,
    val countryIsoCodeId: String? = null,
    val supportedBrands: List<CardType>,
    val instrumentStatus: InstrumentStatus?,
    val bankProfileName: String? = null,
    val processingTimeGroups: List<ProcessingTimeGroup> = emptyList(),
    val selectedProcessingTimeGroup: ProcessingTimeGroup? = null
) : Parcelable {

    /**
     * WithdrawOption uses IRRELEVANT when the caller passes no bavStatus.
     */
    @Parcelize
    enum class BavStatus : Parcelable {
        REQUIRED, IN_PROGRESS, IRRELEVANT, UNKNOWN
    }

    /**
     * Each entry carries a string value separate from its enum name. For most entries the two
     * match, but renaming a constant leaves its value unchanged unless that is edited as well.
     */
    @Parcelize
    enum class InstrumentStatus(val value: String) : Parcelable {
        CFT_OK("CFT_OK"),
        OK("OK"),
        GAMING_DEPOSIT_REQ("GAMING_DEPOSIT_REQ"),
        AUTO_VRF_GAMING_REQ("AUTO_VRF_GAMING_REQ"),
        NOT_VERIFIED("NOT_VERIFIED"),
        EMPTY(""),
        CFT_NOK("CFT_NOK"),
        NOK("NOK"),
        ACCOUNT_AND_PERSONAL_DETAILS_UPDATE_NEEDED("ACCOUNT_AND_PERSONAL_DETAILS_UPDATE_NEEDED"),
        PERSONAL_DETAILS_UPDATE_NEEDED("PERSONAL_DETAILS_UPDATE_NEEDED"),
        ACCOUNT_DETAILS_UPDATE_NEEDED("ACCOUNT_DETAILS_UPDATE_NEEDED"),
        INSTRUMENT_NOT_SUPPORTED_BY_IRT("INSTRUMENT_NOT_SUPPORTED_BY_IRT"),
        UNAVAILABLE("UNAVAILABLE"),
        UNAVAILABLE_BENEFICIARY_MISMATCH("UNAVAILABLE_BENEFICIARY_MISMATCH"),
        UNAVAILABLE_INVALID_ACCOUNT("UNAVAILABLE_INVALID_ACCOUNT"),
        UNAVAILABLE_BARRED_ACCOUNT("UNAVAILABLE_BARRED_ACCOUNT"),
        UNKNOWN("UNKNOWN")
    }

    @Parcelize
    enum class KycStatus : Parcelable {
        ID_AND_MROIF_REQUIRED, ADDRESS_REQUIRED, FULL_REQUIRED, IN_PROGRESS, OK, UNKNOWN
    }

    @Parcelize
    enum class WithdrawType : Parcelable {
        BANK_ACCOUNT, CARD, PREPAID_CARD, MOBILE_WALLET, CRYPTO_WALLET, PIX, INTERAC_ETRANSFER, UNKNOWN
    }

    @Parcelize
    enum class WithdrawSubtype : Parcelable {
        INSTRUMENT, ADD_INSTRUMENT, UNKNOWN
    }

    @Parcelize
    enum class FeeType : Parcelable {
        PERCENTAGE, FLAT, UNKNOWN
    }

    @Parcelize
    enum class ProcessingTime : Parcelable {
        INSTANT,
        MAX_1_HOUR,
        DAYS_1_5,
        DAYS_2_5,
        DAYS_3_5,
        DAYS_10,
        DAYS_21,
        WORKING_DAYS_MAX_1,
        WORKING_DAYS_MAX_2,
        WORKING_DAYS_MAX_3,
        WORKING_DAYS_1_2,
        UNKNOWN
    }

    @Parcelize
    enum class BalanceLimitType : Parcelable {
        UP_TO, EXACT, FROM, UNKNOWN
    }
}
