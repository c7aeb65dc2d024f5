package levels;

/**
 * Resource ids under the names its callers read (levels.id.NAME). Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class id {
    private id() {
    }
    public static final int group = com.solvibex.skrillpayments.R.id.group;
    public static final int linearLayout = com.solvibex.skrillpayments.R.id.linearLayout;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recyclerView;
    public static final int firstHeader = com.solvibex.skrillpayments.R.id.firstHeader;
    public static final int secondHeader = com.solvibex.skrillpayments.R.id.secondHeader;
    public static final int levelsHeader = com.solvibex.skrillpayments.R.id.levelsHeader;
    public static final int contentLayout = com.solvibex.skrillpayments.R.id.contentLayout;
    public static final int constraintLayout = com.solvibex.skrillpayments.R.id.constraint_layout;
}
