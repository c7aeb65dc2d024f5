/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

public final class KycIdMarker {
}
