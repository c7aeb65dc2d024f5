/*
 * Declares no members; a final class with only its implicit constructor.
 */
package com.fenretia.wallet.risk.ui.kyc.address;

public final class KycAddressDirections {
}
