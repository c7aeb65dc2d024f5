package app.ralvilor;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int buttonImageList = com.solvibex.skrillpayments.R.layout.button_image_list;
    public static final int contentSwitcherPager = com.solvibex.skrillpayments.R.layout.content_switcher_pager;
    public static final int currencyPairSwitch = com.solvibex.skrillpayments.R.layout.currency_pair_switch;
    public static final int form = com.solvibex.skrillpayments.R.layout.form;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    // TextViewBinding here binds a root that is itself the TextView (text_view's root is a ConstraintLayout).
    public static final int textView = com.solvibex.skrillpayments.R.layout.text_item;
}
