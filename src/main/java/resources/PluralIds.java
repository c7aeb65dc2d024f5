package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PluralIds {
    private PluralIds() {
    }

    public static final int days = com.solvibex.skrillpayments.R.plurals.days;
    public static final int hours = com.solvibex.skrillpayments.R.plurals.hours;
    public static final int minutes = com.solvibex.skrillpayments.R.plurals.minutes;
}
