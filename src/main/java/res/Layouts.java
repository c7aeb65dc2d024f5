/*
 * Collects R.layout ids for whole screens and for their cards, lists, recycler and container
 * views. Field names mostly keep the snake_case file name, with some camelCase ones mixed in.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Layouts {
    /**
     * The constructor is private, so the type is used only through its static fields.
     */
    private Layouts() {
    }

    public static final int acknowledge_layout = com.solvibex.skrillpayments.R.layout.acknowledge_layout;
    public static final int amountPayment = com.solvibex.skrillpayments.R.layout.amount_payment;
    /**
     * carousel_screen reads carousel_screen_databinding2, not a file named carousel_screen. The
     * message field below does the same with message_databinding2.
     */
    public static final int carousel_screen = com.solvibex.skrillpayments.R.layout.carousel_screen_databinding2;
    public static final int content_screen = com.solvibex.skrillpayments.R.layout.content_screen;
    public static final int detail_screen_layout = com.solvibex.skrillpayments.R.layout.detail_screen_layout;
    /**
     * empty names a layout file like any other field here; it does not stand for an absent value.
     */
    public static final int empty = com.solvibex.skrillpayments.R.layout.empty;
    public static final int fragment_container = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int header_card_layout = com.solvibex.skrillpayments.R.layout.header_card_layout;
    /**
     * This field shares R.layout.image_description with LayoutIds.imageDescription, so the two
     * constants are equal.
     */
    public static final int image_description = com.solvibex.skrillpayments.R.layout.image_description;
    public static final int image_description_layout = com.solvibex.skrillpayments.R.layout.image_description_layout;
    public static final int image_description_screen = com.solvibex.skrillpayments.R.layout.image_description_screen;
    public static final int links_screen = com.solvibex.skrillpayments.R.layout.links_screen;
    public static final int listDetails = com.solvibex.skrillpayments.R.layout.list_details;
    public static final int list_section_screen = com.solvibex.skrillpayments.R.layout.list_section_screen;
    public static final int message = com.solvibex.skrillpayments.R.layout.message_databinding2;
    /**
     * recycler and recycler_screen are separate files, as are image_description,
     * image_description_layout and image_description_screen.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.layout.recycler;
    public static final int recycler_screen = com.solvibex.skrillpayments.R.layout.recycler_screen;
    public static final int scrollCard = com.solvibex.skrillpayments.R.layout.scroll_card;
    public static final int three_card_layout = com.solvibex.skrillpayments.R.layout.three_card_layout;
    public static final int three_row_screen = com.solvibex.skrillpayments.R.layout.three_row_screen;
    public static final int title_disclaimer_screen = com.solvibex.skrillpayments.R.layout.title_disclaimer_screen;
}
