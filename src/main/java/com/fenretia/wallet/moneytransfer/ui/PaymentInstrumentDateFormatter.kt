/*
 * Reformats a payment instrument's expiry from month/four-digit-year to two-digit month and year,
 * returning null when expiry is null or cannot be parsed; for example, "3/2027" becomes "03/27".
 */
package com.fenretia.wallet.moneytransfer.ui

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PaymentInstrumentDateFormatter {

    companion object {
    }

    fun formatExpiryDate(instrument: PaymentInstrument): String? {
        var formatted: String? = null

        val expiry = instrument.expiry
        if (expiry != null) {
            try {
                // SimpleDateFormat parses leniently by default, so "13/2027" rolls over to "01/28"
                // instead of failing.
                val expiryDate = SimpleDateFormat("M/yyyy", Locale.getDefault()).parse(expiry)
                if (expiryDate != null) {
                    formatted =
                        SimpleDateFormat("MM/yy", Locale.getDefault()).format(expiryDate)
                }
            } catch (ignore: ParseException) {
                // An unparseable expiry yields null
            }
        }

        return formatted
    }
}
