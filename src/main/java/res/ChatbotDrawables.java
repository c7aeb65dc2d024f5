package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatbotDrawables {
    private ChatbotDrawables() {
    }

    public static final int bg_card_surface = com.solvibex.skrillpayments.R.drawable.bg_card_surface;
    public static final int bg_card_transparent = com.solvibex.skrillpayments.R.drawable.bg_card_transparent;
    public static final int ic_image_large = com.solvibex.skrillpayments.R.drawable.ic_image_large;
    public static final int ic_pdf_large = com.solvibex.skrillpayments.R.drawable.ic_pdf_large;
    public static final int ic_plus_small = com.solvibex.skrillpayments.R.drawable.ic_plus_small;
}
