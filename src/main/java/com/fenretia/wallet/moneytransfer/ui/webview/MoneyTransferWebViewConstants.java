/*
 * Declares a final class with no members and no explicit constructor.
 */
package com.fenretia.wallet.moneytransfer.ui.webview;

public final class MoneyTransferWebViewConstants {}
