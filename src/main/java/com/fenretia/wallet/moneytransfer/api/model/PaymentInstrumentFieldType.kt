/*
 * Field-type constants, each tied to the exact wire string that identifies it.
 */
package com.fenretia.wallet.moneytransfer.api.model

enum class PaymentInstrumentFieldType(val value: String) {
    TEXT_FIELD("textField"),
    PICKER("picker"),
    DATE_PICKER("datePicker"),
    PHONE_NUMBER("phoneNumber"),
    BOTTOM_SHEET("bottomSheet");

    companion object {
        /**
         * Lookup keyed by value; get returns null for any unmatched string, including different
         * casing.
         */
        private val map = enumValues<PaymentInstrumentFieldType>().associateBy(PaymentInstrumentFieldType::value)

        @JvmStatic
        operator fun get(value: String) = map[value]
    }
}
