/*
 * Renders a PaymentAmount fee as display text for fee labels.
 */
package fee.mapping

import app.payment.PaymentAmount

interface FeeFormatter {
    fun format(fee: PaymentAmount): String
}
