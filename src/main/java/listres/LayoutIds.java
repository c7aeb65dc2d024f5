package listres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int genericListItem = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int listLayout = com.solvibex.skrillpayments.R.layout.list_layout;
    public static final int textLayout = com.solvibex.skrillpayments.R.layout.text_layout;
}
