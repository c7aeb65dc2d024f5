package resources.ids2;

/**
 * Holds three int constants assigned in a static initializer, plus three fields that take their
 * values from another package's generated R.string class.
 */
public final class StringResourceIds {
    public static final int firstStringResId;
    public static final int secondStringResId;
    public static final int thirdStringResId;

    static {
        firstStringResId = 2132083370;
        secondStringResId = 2132083371;
        thirdStringResId = 2132083375;
    }
    /**
     * These initializers run after the static block, in textual order, when the class is first
     * initialized.
     */
    public static final int balance_available_balance = com.solvibex.skrillpayments.R.string.balance_available_balance;
    public static final int balance_restricted_funds_title = com.solvibex.skrillpayments.R.string.balance_restricted_funds_title;
    public static final int balance_total_balance = com.solvibex.skrillpayments.R.string.balance_total_balance;
}
