package com.solvibex.skrillpayments.v2.data.model.transactions;

/**
 * One row of the customer's transaction history, the variable that activity_transaction_details binds.
 * Holds only what its landed callers use; the screens that read its fields add them when they come in.
 */
public class MobileTransactionHistory {
}
