/*
 * Groups app resource ids into four holder classes, two for layouts and two for view ids, read by
 * the view bindings in this package. None of the classes can be created, and every member is a
 * static int copied from the app's R class. So a value here always equals the R entry it names,
 * and code may use either form. Field names do not always match the resource names: some turn
 * snake_case names into camelCase, and some drop a suffix. Search by the R entry on the right when
 * tracing where a resource is used.
 */
package app.viewbinding3;

/**
 * Resource ids under the names the view bindings of this package read. Each field is the app's R id of that
 * resource, so it is a compile-time constant.
 */
public final class AppResources {
    /**
     * The private constructor, repeated in each nested class, allows no instances; fields are read
     * only statically, as in AppResources.ViewIds.title.
     */
    private AppResources() {
    }

    /**
     * Layout resource ids. Fields in camelCase map to snake_case layout names, for example
     * cardWithDisclaimer to card_with_disclaimer. Fields already in snake_case, like message_view,
     * keep the layout's name exactly.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }
        public static final int cardWithDisclaimer = com.solvibex.skrillpayments.R.layout.card_with_disclaimer;
        public static final int imageDescriptionSection = com.solvibex.skrillpayments.R.layout.image_description_section;
        /**
         * A layout id, so it is a different resource from Id.messageView, which is a view id, even
         * though the names look alike.
         */
        public static final int message_view = com.solvibex.skrillpayments.R.layout.message_view;
        public static final int image_text = com.solvibex.skrillpayments.R.layout.image_text;
        public static final int actionButtons = com.solvibex.skrillpayments.R.layout.action_buttons;
        /**
         * Shares its name with ViewIds.balance, but this one is the balance layout and that one is
         * a view id; the nested class name picks which is meant.
         */
        public static final int balance = com.solvibex.skrillpayments.R.layout.balance;
        public static final int cardStatusListItem = com.solvibex.skrillpayments.R.layout.card_status_list_item;
        public static final int input = com.solvibex.skrillpayments.R.layout.input;
        public static final int links_label_screen = com.solvibex.skrillpayments.R.layout.links_label_screen;
        public static final int links_label_scroll = com.solvibex.skrillpayments.R.layout.links_label_scroll;
        public static final int message = com.solvibex.skrillpayments.R.layout.message;
        public static final int message_template = com.solvibex.skrillpayments.R.layout.message_template;
        /**
         * The field drops the underscore form: redirectionScroll reads
         * R.layout.redirection_scroll.
         */
        public static final int redirectionScroll = com.solvibex.skrillpayments.R.layout.redirection_scroll;
        public static final int two_button_text = com.solvibex.skrillpayments.R.layout.two_button_text;
        public static final int image_links = com.solvibex.skrillpayments.R.layout.image_links;
        public static final int frameContent = com.solvibex.skrillpayments.R.layout.frame_content;
        public static final int selectForm = com.solvibex.skrillpayments.R.layout.select_form;
    }

    /**
     * View ids used by this package's bindings. Some fields rename the id, so a binding that reads
     * ViewIds.formLabel finds the view whose id is form_label.
     */
    public static final class ViewIds {
        private ViewIds() {
        }
        /**
         * Being constant ints, these ids can serve as case labels in a switch over a clicked
         * view's id.
         */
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
        public static final int label = com.solvibex.skrillpayments.R.id.label;
        public static final int icon = com.solvibex.skrillpayments.R.id.icon;
        public static final int rightIcon = com.solvibex.skrillpayments.R.id.rightIcon;
        public static final int primaryButton = com.solvibex.skrillpayments.R.id.primaryButton;
        public static final int subtitle = com.solvibex.skrillpayments.R.id.subtitle;
        public static final int secondaryButton = com.solvibex.skrillpayments.R.id.secondaryButton;
        /**
         * Unlike primaryButton just above, this field does not share the id's name:
         * balancePrimaryButton reads R.id.balance_primary_button, and the same goes for
         * balanceSecondaryButton.
         */
        public static final int balancePrimaryButton = com.solvibex.skrillpayments.R.id.balance_primary_button;
        public static final int balanceSecondaryButton = com.solvibex.skrillpayments.R.id.balance_secondary_button;
        public static final int balance = com.solvibex.skrillpayments.R.id.balance;
        public static final int balanceContainer = com.solvibex.skrillpayments.R.id.balanceContainer;
        public static final int logo = com.solvibex.skrillpayments.R.id.logo;
        public static final int avatar = com.solvibex.skrillpayments.R.id.avatar;
        public static final int scrollContent = com.solvibex.skrillpayments.R.id.scrollContent;
        public static final int balanceTitle = com.solvibex.skrillpayments.R.id.balanceTitle;
        public static final int balanceSubtitle = com.solvibex.skrillpayments.R.id.balanceSubtitle;
        public static final int card = com.solvibex.skrillpayments.R.id.card;
        public static final int statusItem = com.solvibex.skrillpayments.R.id.statusItem;
        public static final int links_button = com.solvibex.skrillpayments.R.id.links_button;
        public static final int links_label = com.solvibex.skrillpayments.R.id.links_label;
        /**
         * R.id.scroll_view is a separate id from R.id.scrollView in the Id class, so the two
         * fields refer to different views.
         */
        public static final int scroll_view = com.solvibex.skrillpayments.R.id.scroll_view;
        public static final int links_title_text = com.solvibex.skrillpayments.R.id.links_title_text;
        public static final int scrollRedirectionSelector = com.solvibex.skrillpayments.R.id.scrollRedirectionSelector;
        /**
         * The field is camelCase, but the id is R.id.form_label.
         */
        public static final int formLabel = com.solvibex.skrillpayments.R.id.form_label;
        public static final int hint = com.solvibex.skrillpayments.R.id.hint;
        public static final int submitButton = com.solvibex.skrillpayments.R.id.submitButton;
        public static final int two_button_first_image = com.solvibex.skrillpayments.R.id.two_button_first_image;
        public static final int two_button_second_image = com.solvibex.skrillpayments.R.id.two_button_second_image;
        public static final int two_button_primary_button = com.solvibex.skrillpayments.R.id.two_button_primary_button;
        public static final int two_button_secondary_button = com.solvibex.skrillpayments.R.id.two_button_secondary_button;
        public static final int content = com.solvibex.skrillpayments.R.id.content;
        public static final int image_links_button = com.solvibex.skrillpayments.R.id.image_links_button;
        public static final int image_links_section_layout = com.solvibex.skrillpayments.R.id.image_links_section_layout;
        public static final int image_links_label = com.solvibex.skrillpayments.R.id.image_links_label;
        public static final int image_links_description_view = com.solvibex.skrillpayments.R.id.image_links_description_view;
        public static final int selector = com.solvibex.skrillpayments.R.id.selector;
    }

    /**
     * A second group of layout ids. The last three fields drop the _viewbinding3 suffix of their
     * layout names, so fragmentToolbar reads R.layout.fragment_toolbar_viewbinding3.
     */
    public static final class Layout2 {
        private Layout2() {
        }
        public static final int messageLinear = com.solvibex.skrillpayments.R.layout.message_linear;
        public static final int messageRoot = com.solvibex.skrillpayments.R.layout.message_root;
        public static final int scrollableText = com.solvibex.skrillpayments.R.layout.scrollable_text;
        public static final int fragmentToolbar = com.solvibex.skrillpayments.R.layout.fragment_toolbar_viewbinding3;
        public static final int messageToolbar = com.solvibex.skrillpayments.R.layout.message_toolbar_viewbinding3;
        public static final int disclaimerList = com.solvibex.skrillpayments.R.layout.disclaimer_list_viewbinding3;
    }

    /**
     * A second group of view ids, kept apart from ViewIds. It holds eleven numbered label ids,
     * firstLabel through eleventhLabel, and four skeleton ids, firstSkeleton through
     * fourthSkeleton.
     */
    public static final class Id {
        private Id() {
        }
        public static final int messageView = com.solvibex.skrillpayments.R.id.messageView;
        public static final int firstLabel = com.solvibex.skrillpayments.R.id.firstLabel;
        public static final int secondLabel = com.solvibex.skrillpayments.R.id.secondLabel;
        public static final int thirdLabel = com.solvibex.skrillpayments.R.id.thirdLabel;
        public static final int fourthLabel = com.solvibex.skrillpayments.R.id.fourthLabel;
        public static final int fifthLabel = com.solvibex.skrillpayments.R.id.fifthLabel;
        public static final int sixthLabel = com.solvibex.skrillpayments.R.id.sixthLabel;
        public static final int seventhLabel = com.solvibex.skrillpayments.R.id.seventhLabel;
        public static final int eighthLabel = com.solvibex.skrillpayments.R.id.eighthLabel;
        public static final int ninthLabel = com.solvibex.skrillpayments.R.id.ninthLabel;
        public static final int tenthLabel = com.solvibex.skrillpayments.R.id.tenthLabel;
        public static final int eleventhLabel = com.solvibex.skrillpayments.R.id.eleventhLabel;
        public static final int actionButton = com.solvibex.skrillpayments.R.id.actionButton;
        public static final int contentLayout = com.solvibex.skrillpayments.R.id.contentLayout;
        public static final int scrollView = com.solvibex.skrillpayments.R.id.scrollView;
        public static final int transparentToolbar = com.solvibex.skrillpayments.R.id.transparentToolbar;
        /**
         * Plain toolbar and transparentToolbar are two separate ids, so a layout may hold either
         * one and a binding looks up the one it expects.
         */
        public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
        public static final int listContainer = com.solvibex.skrillpayments.R.id.listContainer;
        public static final int disclaimerView = com.solvibex.skrillpayments.R.id.disclaimerView;
        /**
         * The same R.id.recyclerView entry that the RecyclerView bindings in app.viewbinding2 look
         * up, so the two values are always equal.
         */
        public static final int recyclerView = com.solvibex.skrillpayments.R.id.recyclerView;
        public static final int firstSkeleton = com.solvibex.skrillpayments.R.id.firstSkeleton;
        public static final int secondSkeleton = com.solvibex.skrillpayments.R.id.secondSkeleton;
        public static final int thirdSkeleton = com.solvibex.skrillpayments.R.id.thirdSkeleton;
        public static final int fourthSkeleton = com.solvibex.skrillpayments.R.id.fourthSkeleton;
        public static final int footerText = com.solvibex.skrillpayments.R.id.footerText;
        public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragmentContainer;
    }
}
