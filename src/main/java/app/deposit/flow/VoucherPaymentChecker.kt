/*
 * Decides from an upload status and a payment option name whether a deposit counts as a voucher
 * payment.
 */
package app.deposit.flow

import com.fenretia.wallet.deposit.domain.repository.model.UploadFundsStatus

class VoucherPaymentChecker {
    /**
     * True only when the status is pending and the option is PAYSAFECASH, MULTIBANCO or
     * FASTBANKTRANSFER in any letter case, so pending with "multibanco" gives true.
     */
    fun isVoucherPayment(uploadFundsStatus: UploadFundsStatus, paymentOption: String): Boolean {
        val condition1 = uploadFundsStatus.isPending()
        val condition2 =
            "PAYSAFECASH".equals(paymentOption, ignoreCase = true) || "MULTIBANCO".equals(paymentOption, ignoreCase = true)
        val condition3 = "FASTBANKTRANSFER".equals(paymentOption, ignoreCase = true)
        return condition1 && (condition2 || condition3)
    }
}
