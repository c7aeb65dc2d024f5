package app.viewbinding3;

/**
 * Resource ids under the names the view bindings of this package read. Each field is the app's R id of that
 * resource, so it is a compile-time constant.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class LayoutIds {
        private LayoutIds() {
        }
        public static final int cardWithDisclaimer = com.solvibex.skrillpayments.R.layout.card_with_disclaimer;
        public static final int imageDescriptionSection = com.solvibex.skrillpayments.R.layout.image_description_section;
        public static final int message_view = com.solvibex.skrillpayments.R.layout.message_view;
        public static final int image_text = com.solvibex.skrillpayments.R.layout.image_text;
    }

    public static final class ViewIds {
        private ViewIds() {
        }
        public static final int button = com.solvibex.skrillpayments.R.id.button;
        public static final int disclaimerCard = com.solvibex.skrillpayments.R.id.disclaimerCard;
        public static final int image = com.solvibex.skrillpayments.R.id.image;
        public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.imageWithDescription;
        public static final int sectionHeader = com.solvibex.skrillpayments.R.id.sectionHeader;
        public static final int title = com.solvibex.skrillpayments.R.id.title;
        public static final int image_text_button = com.solvibex.skrillpayments.R.id.image_text_button;
        public static final int title_text = com.solvibex.skrillpayments.R.id.title_text;
        public static final int image_text_first_image = com.solvibex.skrillpayments.R.id.image_text_first_image;
        public static final int image_text_second_image = com.solvibex.skrillpayments.R.id.image_text_second_image;
        public static final int body_text = com.solvibex.skrillpayments.R.id.body_text;
    }
}
