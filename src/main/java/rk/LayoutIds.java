/*
 * Gives the layout resources read through this package, 14 fields, each keeping its R.layout name
 * as the field name except image_with_description. These are R.layout values, so
 * fragment_container here differs from rk.ViewIds.fragment_container, which is an R.id value.
 */
package rk;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Holds constants only; the private constructor stops instances.
     */
    private LayoutIds() {
    }

    public static final int button_recycler_toolbar = com.solvibex.skrillpayments.R.layout.button_recycler_toolbar;
    public static final int disclaimer = com.solvibex.skrillpayments.R.layout.disclaimer;
    public static final int fragment_container = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int generic_card_alt_item = com.solvibex.skrillpayments.R.layout.generic_card_alt_item;
    public static final int generic_card_item = com.solvibex.skrillpayments.R.layout.generic_card_item;
    public static final int generic_card_list_item = com.solvibex.skrillpayments.R.layout.generic_card_list_item;
    /**
     * The field drops the _root suffix: it reads R.layout.image_with_description_root, so a caller
     * inflating image_with_description gets that root layout.
     */
    public static final int image_with_description = com.solvibex.skrillpayments.R.layout.image_with_description_root;
    public static final int links_label = com.solvibex.skrillpayments.R.layout.links_label;
    /**
     * links_label and links_label_root are two separate layouts with distinct ids.
     */
    public static final int links_label_root = com.solvibex.skrillpayments.R.layout.links_label_root;
    public static final int progress_step_card = com.solvibex.skrillpayments.R.layout.progress_step_card;
    public static final int progress_step_card_alt = com.solvibex.skrillpayments.R.layout.progress_step_card_alt;
    public static final int section_header = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int status_action_card = com.solvibex.skrillpayments.R.layout.status_action_card;
    public static final int toolbar_message = com.solvibex.skrillpayments.R.layout.toolbar_message;
}
