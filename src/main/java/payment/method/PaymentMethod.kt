/*
 * Models payment methods as a sealed, Parcelable hierarchy, so a value can travel in a Bundle and
 * a when over it can be exhaustive. A bank account sits directly under PaymentMethod; APMs, mobile
 * wallets and banks are grouped as external.
 */
package payment.method

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentMethod : Parcelable {

    @Parcelize
    data class BankAccount(
        val instrumentId: String,
        val countryId: String
    ) : PaymentMethod()

    sealed class ExternalPaymentMethod : PaymentMethod() {

        @Parcelize
        data class Apm(
            val profile: String,
            val countryId: String
        ) : ExternalPaymentMethod()

        @Parcelize
        data class MobileWallet(
            val profile: String,
            val countryId: String,
            val operator: String
        ) : ExternalPaymentMethod()

        /**
         * Unlike the other subtypes, it carries no country, and its type may be null.
         */
        @Parcelize
        data class Bank(
            val instrumentId: String,
            val type: String?
        ) : ExternalPaymentMethod()
    }
}
