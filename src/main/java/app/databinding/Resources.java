package app.databinding;

/**
 * Resource ids under the names the view bindings of this package read. Each field is the app's R id of that
 * resource, so it is a compile-time constant.
 */
public final class Resources {
    private Resources() {
    }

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
    }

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
    }
}
