/*
 * Builds the failure dialog model from an ErrorCode and a ButtonConfig. The error code is looked
 * up in errorCodeMap to get the drawable, title, description and illustration type. Any code
 * missing from the map falls back to ErrorUiMapping.UNKNOWN. The button label is read from string
 * resources through the injected Resources, and it is empty when no button is configured.
 */
package com.fenretia.wallet.zendarix.ui.confirmation.mapper

import android.content.res.Resources
import checkoutresources.CheckoutStrings
import checkoutmodel.ButtonConfig
import checkoutmodel.ErrorCode
import checkoutui.ErrorUiMapping
import checkoutui.FailureDialogUiModel

internal class FailureDialogUiModelMapper(
    private val resources: Resources
) {

    /**
     * getErrorUiMapping runs four separate map lookups with the same key, so all four fields come
     * from the same mapping.
     */
    fun getFailureDialogUiModel(error: ErrorCode, buttonConfig: ButtonConfig): FailureDialogUiModel {
        return FailureDialogUiModel(
            drawableRes = getErrorUiMapping(error).drawableResId,
            titleRes = getErrorUiMapping(error).titleResId,
            descriptionRes = getErrorUiMapping(error).descriptionResId,
            buttonText = getButtonText(buttonConfig),
            type = getErrorUiMapping(error).illustrationType,
        )
    }

    /**
     * A missing key gives UNKNOWN. Any ErrorCode not listed below therefore shows the
     * unknown-error content instead of failing.
     */
    private fun getErrorUiMapping(errorCode: ErrorCode) = errorCodeMap[errorCode] ?: ErrorUiMapping.UNKNOWN

    private fun getButtonText(buttonConfig: ButtonConfig): String {
        return when (buttonConfig) {
            // Resolved on each call, so the text follows the current configuration of the injected
            // Resources.
            ButtonConfig.RETRY -> resources.getString(CheckoutStrings.retry)
            // ButtonConfig.NONE yields an empty string, never null, because buttonText is a
            // non-null String.
            ButtonConfig.NONE -> ""
        }
    }

    /**
     * The map is declared after the methods but is built during construction, so it is ready
     * before any method call. Each key maps to the ErrorUiMapping entry with the same name. A new
     * ErrorCode with no entry here shows UNKNOWN content.
     */
    private val errorCodeMap = mapOf(
        ErrorCode.TEST_TO_NORMAL to ErrorUiMapping.TEST_TO_NORMAL,
        ErrorCode.PAY_FROM_EMAIL_MISMATCH to ErrorUiMapping.PAY_FROM_EMAIL_MISMATCH,
        ErrorCode.NOT_ENOUGH_BALANCE to ErrorUiMapping.NOT_ENOUGH_BALANCE,
        ErrorCode.ANTIFRAUD_CHECKS_ERROR to ErrorUiMapping.ANTIFRAUD_CHECKS_ERROR,
        ErrorCode.RS_USE_REGULAR_IP to ErrorUiMapping.RS_USE_REGULAR_IP,
        ErrorCode.RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION to ErrorUiMapping.RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION,
        ErrorCode.RS_ALTERNATIVE_OPTION to ErrorUiMapping.RS_ALTERNATIVE_OPTION,
        ErrorCode.RS_MULTIPLE_ACCOUNTS_WARNING to ErrorUiMapping.RS_MULTIPLE_ACCOUNTS_WARNING,
        ErrorCode.RS_GENERAL_PERMANENTLY_CLOSED_ACC_WD_ONLY to ErrorUiMapping.RS_GENERAL_PERMANENTLY_CLOSED_ACC_WD_ONLY,
        ErrorCode.RS_GENERAL_RESTRICTED_ACC_MANUAL_REVIEW to ErrorUiMapping.RS_GENERAL_RESTRICTED_ACC_MANUAL_REVIEW,
        ErrorCode.RS_GENERAL_VPN_USAGE_WARNING to ErrorUiMapping.RS_GENERAL_VPN_USAGE_WARNING,
        ErrorCode.RS_TRANSACTION_NOT_PROCESSED to ErrorUiMapping.RS_TRANSACTION_NOT_PROCESSED,
        ErrorCode.RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS to ErrorUiMapping.RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS,
        ErrorCode.RS_TRY_AGAIN_IN_FEW_DAYS to ErrorUiMapping.RS_TRY_AGAIN_IN_FEW_DAYS,
        ErrorCode.RS_GENERAL_MULTIPLE_ACCOUNTS_WARNING to ErrorUiMapping.RS_GENERAL_MULTIPLE_ACCOUNTS_WARNING,
        ErrorCode.ALREADY_PAID_FOR_GW to ErrorUiMapping.ALREADY_PAID_FOR_GW,
        ErrorCode.SESSION_EXPIRED to ErrorUiMapping.SESSION_EXPIRED,
        ErrorCode.UNKNOWN to ErrorUiMapping.UNKNOWN,
    )
}
