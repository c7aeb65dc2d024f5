/*
 * Holds string resource ids: one fixed literal and one from the generated R.string class.
 */
package session;

public final class AppStrings {
    public static final int id = 2132086049;


    public static final int hostName = com.solvibex.skrillpayments.R.string.host_name;
}
