/*
 * Maps each checkout failure code to what its failure screen shows. Every constant goes through
 * the secondary constructor, so all share the mascot image type, the failure drawable and the
 * common failure title. Only NOT_ENOUGH_BALANCE passes its own description; the rest take the
 * generic launch error text.
 */
package payment.confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import strings.PaymentStrings

/**
 * The failure shown for each checkout error code: picture, title and description.
 */
enum class FailureMessage(
    val illustrationType: ImageWithDescriptionView.ImageType,
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
) {
    TEST_TO_NORMAL,
    PAY_FROM_EMAIL_MISMATCH,
    NOT_ENOUGH_BALANCE(PaymentStrings.notEnoughBalanceDescription),
    ANTIFRAUD_CHECKS_ERROR,
    RS_USE_REGULAR_IP,
    RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION,
    RS_ALTERNATIVE_OPTION,
    RS_MULTIPLE_ACCOUNTS_WARNING,
    RS_GENERAL_PERMANENTLY_CLOSED_ACC_WD_ONLY,
    RS_GENERAL_RESTRICTED_ACC_MANUAL_REVIEW,
    RS_GENERAL_VPN_USAGE_WARNING,
    RS_TRANSACTION_NOT_PROCESSED,
    RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS,
    RS_TRY_AGAIN_IN_FEW_DAYS,
    RS_GENERAL_MULTIPLE_ACCOUNTS_WARNING,
    ALREADY_PAID_FOR_GW,
    SESSION_EXPIRED,
    UNKNOWN;

    /**
     * The secondary constructor fixes three of the four primary parameters, so a new constant
     * needing a different picture or title must call the primary constructor with all four values.
     */
    constructor(@StringRes descriptionResId: Int = PaymentStrings.payment_confirm_error_launchGeneric) : this(
        ImageWithDescriptionView.ImageType.MASCOT,
        R.drawable.ic_mascot_trn_failure,
        PaymentStrings.failureTitle,
        descriptionResId,
    )
}
