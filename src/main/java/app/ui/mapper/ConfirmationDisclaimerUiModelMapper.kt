package app.ui.mapper

import android.content.res.Resources
import app.payment.confirmation.MerchantDisclaimer
import app.payment.confirmation.RenneNixFailure
import strings.PaymentStrings

class ConfirmationDisclaimerUiModelMapper(private val resources: Resources) {

    /**
     * Returns null when the disclaimer or its key is null, or when the key is UNKNOWN.
     */
    fun getDisclaimerText(disclaimer: MerchantDisclaimer?): String? {
        return disclaimer
                ?.key
                ?.let {
                    // There is no else branch because this when is the lambda's result. Each new
                    // RenneNixFailure value needs its own branch or this will not compile.
                    when (it) {
                        RenneNixFailure.TRUSTED_MERCHANT_INSUFFICIENT_BALANCE -> resources.getString(PaymentStrings.payment_confirm_error_mtmWithMerchantName_insufficientBalance, disclaimer.currency)
                        RenneNixFailure.TRUSTED_MERCHANT_INSUFFICIENT_LIMITS -> resources.getString(PaymentStrings.payment_confirm_error_launchGeneric)
                        RenneNixFailure.TRUSTED_MERCHANT_DEVICE_ID_MISMATCH -> resources.getString(PaymentStrings.payment_confirm_error_mtmWithMerchantName_deviceIdMismatch)
                        RenneNixFailure.UNKNOWN -> null
                    }
                }
    }
}
