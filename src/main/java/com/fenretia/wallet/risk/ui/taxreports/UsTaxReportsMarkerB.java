/*
 * Empty final class; it declares no state and no behaviour.
 */
package com.fenretia.wallet.risk.ui.taxreports;

public final class UsTaxReportsMarkerB {
}
