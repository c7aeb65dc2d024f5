/*
 * Final class with no fields, methods or other members declared.
 */
package com.fenretia.wallet.risk.ui.taxreports;

public final class UsTaxReportsMarkerA {
}
