package app.resources.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int imageText = com.solvibex.skrillpayments.R.layout.image_text;
    public static final int imageWithList = com.solvibex.skrillpayments.R.layout.image_with_list;
    public static final int listItem = com.solvibex.skrillpayments.R.layout.list_item;
    public static final int scrollableButtons = com.solvibex.skrillpayments.R.layout.scrollable_buttons;
    public static final int sectionHeader = com.solvibex.skrillpayments.R.layout.section_header;
}
