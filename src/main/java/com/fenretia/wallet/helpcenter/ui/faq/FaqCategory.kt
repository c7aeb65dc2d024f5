/*
 * Groups lists of numeric ids under named categories; OTHER holds no ids.
 */
package com.fenretia.wallet.helpcenter.ui.faq

enum class FaqCategory(val id: List<Long>) {
    ACCOUNT(listOf(1)),
    PAYMENTS(listOf(11, 12)),
    CRYPTO(listOf(15, 18)),
    INTERNATIONAL_MONEY_TRANSFER(listOf(16, 19, 27)),
    SECURITY(listOf(20, 21)),
    PREPAID(listOf(25, 26)),
    OTHER(listOf());
}
