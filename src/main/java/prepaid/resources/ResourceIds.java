/*
 * Collects the string ids of the prepaid card's benefit texts and cancellation reasons under
 * camelCase names. Each value is read from R.string, so a removed or renamed string fails the
 * build here. Callers depend only on these names, not on the resource names.
 */
package prepaid.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private ResourceIds() {
    }

    /**
     * The benefit strings are listed alphabetically. The field order here decides no display
     * order, which is left to whichever code reads them.
     */
    public static final int benefitBalance = com.solvibex.skrillpayments.R.string.benefit_balance;
    public static final int benefitCancel = com.solvibex.skrillpayments.R.string.benefit_cancel;
    public static final int benefitCreditChecks = com.solvibex.skrillpayments.R.string.benefit_credit_checks;
    public static final int benefitFee = com.solvibex.skrillpayments.R.string.benefit_fee;
    public static final int benefitInstantAccess = com.solvibex.skrillpayments.R.string.benefit_instant_access;
    public static final int benefitLock = com.solvibex.skrillpayments.R.string.benefit_lock;
    public static final int benefitLoyalty = com.solvibex.skrillpayments.R.string.benefit_loyalty;
    public static final int benefitOverspending = com.solvibex.skrillpayments.R.string.benefit_overspending;
    public static final int benefitPayToday = com.solvibex.skrillpayments.R.string.benefit_pay_today;
    public static final int benefitSecurity = com.solvibex.skrillpayments.R.string.benefit_security;
    public static final int benefitSpending = com.solvibex.skrillpayments.R.string.benefit_spending;
    public static final int benefitWithdraw = com.solvibex.skrillpayments.R.string.benefit_withdraw;
    public static final int benefitZeroFee = com.solvibex.skrillpayments.R.string.benefit_zero_fee;
    /**
     * Cancellation reasons. Security has two separate strings, one for the physical card and one
     * for the virtual card, so callers choose between them rather than sharing one text.
     */
    public static final int cancellationReasonCompetitor = com.solvibex.skrillpayments.R.string.cancellation_reason_competitor;
    public static final int cancellationReasonFailedTransaction = com.solvibex.skrillpayments.R.string.cancellation_reason_failed_transaction;
    public static final int cancellationReasonFees = com.solvibex.skrillpayments.R.string.cancellation_reason_fees;
    public static final int cancellationReasonOther = com.solvibex.skrillpayments.R.string.cancellation_reason_other;
    public static final int cancellationReasonSecurityPhysical = com.solvibex.skrillpayments.R.string.cancellation_reason_security_physical;
    public static final int cancellationReasonSecurityVirtual = com.solvibex.skrillpayments.R.string.cancellation_reason_security_virtual;
}
