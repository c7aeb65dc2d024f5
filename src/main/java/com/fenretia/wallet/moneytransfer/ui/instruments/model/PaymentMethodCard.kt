/*
 * Card networks, each with a lookup key and a display name; findByKey matches the key exactly, not
 * the constant name, and returns null otherwise.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.model

enum class PaymentMethodCard(val key: String, val paymentName: String) {
    AMEX("AMEX", "Amex"),
    JCB("JCB", "JCB"),
    MASTERCARD("MASTERCARD", "Mastercard"),
    VISA("VISA", "Visa"),
    DINNERS_CLUB("DINERS", "Diners Club"),
    MAESTRO("MAESTRO", "Maestro"),
    DISCOVER("DISCOVER", "Discover");

    companion object {
        fun findByKey(key: String) = values().find { it.key == key }
    }
}
