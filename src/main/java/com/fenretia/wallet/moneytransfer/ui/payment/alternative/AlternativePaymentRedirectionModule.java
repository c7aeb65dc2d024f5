/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.alternative;

public final class AlternativePaymentRedirectionModule {
}
