/*
 * Gives the app's layout and view ids short camelCase names for the bindings in this package.
 * LayoutIds holds R.layout values, which are passed to an inflater. Ids holds R.id values, which
 * are looked up in an inflated tree. An int from one holder means nothing to the other kind of
 * call.
 */
package app.databinding;

/**
 * Resource ids under the names the view bindings of this package read. Each field is the app's R id of that
 * resource, so it is a compile-time constant.
 */
public final class Resources {
    /**
     * The private constructor keeps the class from being created; it only holds the two nested
     * constant holders.
     */
    private Resources() {
    }

    /**
     * These are layout resources. Several names drop part of the resource name: detailsScreen
     * reads withdraw_details_screen, and amountInput reads amount_input_databinding.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }
        public static final int detailsScreen = com.solvibex.skrillpayments.R.layout.withdraw_details_screen;
        public static final int cardListItem = com.solvibex.skrillpayments.R.layout.withdraw_card_list_item;
        public static final int cardWithDisclaimer = com.solvibex.skrillpayments.R.layout.withdraw_card_with_disclaimer;
        public static final int paymentOption = com.solvibex.skrillpayments.R.layout.withdraw_payment_option;
        public static final int textPair = com.solvibex.skrillpayments.R.layout.withdraw_text_pair;
        public static final int fragmentOnly = com.solvibex.skrillpayments.R.layout.fragment_only;
        public static final int linearContainer = com.solvibex.skrillpayments.R.layout.linear_container;
        /**
         * Ids.fragmentContainer has the same name but is a different resource type. This one is
         * the layout file fragment_container; the other is a view id, so the two ints are not
         * interchangeable.
         */
        public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
        public static final int amountInput = com.solvibex.skrillpayments.R.layout.amount_input_databinding;
        public static final int imageWithDescription = com.solvibex.skrillpayments.R.layout.image_with_description_databinding;
        public static final int recyclerSkeleton = com.solvibex.skrillpayments.R.layout.recycler_skeleton;
    }

    /**
     * These are view ids. Some turn snake_case ids into camelCase names: detailsToolbar reads
     * details_toolbar, and amountButton reads amount_button.
     */
    public static final class Ids {
        private Ids() {
        }
        public static final int buttonGroup = com.solvibex.skrillpayments.R.id.buttonGroup;
        public static final int descriptionImage = com.solvibex.skrillpayments.R.id.descriptionImage;
        public static final int detailsFirst = com.solvibex.skrillpayments.R.id.detailsFirst;
        public static final int detailsSecond = com.solvibex.skrillpayments.R.id.detailsSecond;
        public static final int detailsToolbar = com.solvibex.skrillpayments.R.id.details_toolbar;
        public static final int firstText = com.solvibex.skrillpayments.R.id.firstText;
        public static final int listItem = com.solvibex.skrillpayments.R.id.listItem;
        public static final int secondText = com.solvibex.skrillpayments.R.id.secondText;
        public static final int scrollContainer = com.solvibex.skrillpayments.R.id.scrollContainer;
        public static final int sectionHeader = com.solvibex.skrillpayments.R.id.sectionHeader;
        public static final int spacerView = com.solvibex.skrillpayments.R.id.spacerView;
        public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
        /**
         * toolbar and detailsToolbar are separate ids. A view declared as details_toolbar is not
         * found through toolbar.
         */
        public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
        /**
         * This is the view id amount_input, while LayoutIds.amountInput is the layout
         * amount_input_databinding. Callers must read the holder that fits the call.
         */
        public static final int amountInput = com.solvibex.skrillpayments.R.id.amount_input;
        public static final int amountButton = com.solvibex.skrillpayments.R.id.amount_button;
        public static final int contentLayout = com.solvibex.skrillpayments.R.id.contentLayout;
        public static final int statusImage = com.solvibex.skrillpayments.R.id.status_image;
        public static final int titleText = com.solvibex.skrillpayments.R.id.titleText;
        public static final int dividerView = com.solvibex.skrillpayments.R.id.dividerView;
        public static final int headerDescriptionImage = com.solvibex.skrillpayments.R.id.header_description_image;
        public static final int contentFragmentContainer = com.solvibex.skrillpayments.R.id.content_fragment_container;
        public static final int listContainer = com.solvibex.skrillpayments.R.id.listContainer;
        public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
        public static final int skeletonView = com.solvibex.skrillpayments.R.id.skeletonView;
        public static final int actionButton = com.solvibex.skrillpayments.R.id.actionButton;
        public static final int iconImage = com.solvibex.skrillpayments.R.id.iconImage;
        public static final int bottomText = com.solvibex.skrillpayments.R.id.bottom_text;
    }
}
