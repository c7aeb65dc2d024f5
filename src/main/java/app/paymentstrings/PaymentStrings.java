/*
 * Collects the string resource ids of the balance display names, one int per balance kind, under
 * the names its callers read.
 */
package app.paymentstrings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaymentStrings {
    /**
     * The private constructor means the class only holds constants and is never instantiated.
     */
    private PaymentStrings() {
    }

    /**
     * Each field is named after its resource in camelCase, so removing or renaming a string
     * resource breaks the build at this line and nowhere else. The fields run in alphabetical
     * order of resource name.
     */
    public static final int bokuBalanceName = com.solvibex.skrillpayments.R.string.boku_balance_name;
    public static final int bwiCryptoUnfriendlyBalanceName = com.solvibex.skrillpayments.R.string.bwi_crypto_unfriendly_balance_name;
    public static final int ccGamingBalanceName = com.solvibex.skrillpayments.R.string.cc_gaming_balance_name;
    public static final int cryptoDepositBalanceName = com.solvibex.skrillpayments.R.string.crypto_deposit_balance_name;
    public static final int gamingBalanceName = com.solvibex.skrillpayments.R.string.gaming_balance_name;
    public static final int mastercardBalanceName = com.solvibex.skrillpayments.R.string.mastercard_balance_name;
    public static final int mastercardGamingBalanceName = com.solvibex.skrillpayments.R.string.mastercard_gaming_balance_name;
    /**
     * The US names come in three variants per card network, cc gaming, gaming and non-gaming, and
     * each variant is a separate string resource.
     */
    public static final int mastercardUsCcGamingBalanceName = com.solvibex.skrillpayments.R.string.mastercard_us_cc_gaming_balance_name;
    public static final int mastercardUsGamingBalanceName = com.solvibex.skrillpayments.R.string.mastercard_us_gaming_balance_name;
    public static final int mastercardUsNonGamingBalanceName = com.solvibex.skrillpayments.R.string.mastercard_us_non_gaming_balance_name;
    public static final int nonGamingBalanceName = com.solvibex.skrillpayments.R.string.non_gaming_balance_name;
    public static final int paysafecardBalanceName = com.solvibex.skrillpayments.R.string.paysafecard_balance_name;
    public static final int visaUsCcGamingBalanceName = com.solvibex.skrillpayments.R.string.visa_us_cc_gaming_balance_name;
    public static final int visaUsGamingBalanceName = com.solvibex.skrillpayments.R.string.visa_us_gaming_balance_name;
    public static final int visaUsNonGamingBalanceName = com.solvibex.skrillpayments.R.string.visa_us_non_gaming_balance_name;
}
