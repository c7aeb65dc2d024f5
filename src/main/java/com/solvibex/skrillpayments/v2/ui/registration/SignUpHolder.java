/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.solvibex.skrillpayments.v2.ui.registration;

public final class SignUpHolder {
}
