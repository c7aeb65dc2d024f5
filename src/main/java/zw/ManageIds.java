package zw;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ManageIds {
    private ManageIds() {
    }

    public static final int commentBox = com.solvibex.skrillpayments.R.string.comment_box;
    public static final int reasonsCheckBoxGroup = com.solvibex.skrillpayments.R.id.reasons_check_box_group;
}
