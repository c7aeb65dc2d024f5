/*
 * Maps names to R.string ids for text on several unrelated screens; there is no logic, only static
 * final int fields that a caller passes to a string lookup such as Context.getString or
 * TextView.setText(int). It shares its simple name with resource.ids.StringResources, so code that
 * uses both must write one of them with its package.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * The only constructor is private and not called here, so no instance exists and every field
     * is read statically.
     */
    private StringResources() {
    }

    /**
     * Snake_case fields, like this one and the pix_ group, keep their resource's own name. The
     * camelCase fields rewrite that name: allGames, for example, reads R.string.all_games, so
     * searching res/values needs the snake_case form.
     */
    public static final int add_pix_title = com.solvibex.skrillpayments.R.string.add_pix_title;
    public static final int allGames = com.solvibex.skrillpayments.R.string.all_games;
    public static final int cryptoWalletLabel = com.solvibex.skrillpayments.R.string.crypto_wallet_label;
    public static final int emptyStateText = com.solvibex.skrillpayments.R.string.empty_state_text;
    public static final int filesStateText = com.solvibex.skrillpayments.R.string.files_state_text;
    public static final int finalScoreTitle = com.solvibex.skrillpayments.R.string.final_score_title;
    public static final int firstMatchFilter = com.solvibex.skrillpayments.R.string.first_match_filter;
    public static final int hintFormat = com.solvibex.skrillpayments.R.string.hint_format;
    public static final int imageFormats = com.solvibex.skrillpayments.R.string.image_formats;
    public static final int liveGames = com.solvibex.skrillpayments.R.string.live_games;
    public static final int matchDetailsTitle = com.solvibex.skrillpayments.R.string.match_details_title;
    public static final int pdfFormats = com.solvibex.skrillpayments.R.string.pdf_formats;
    public static final int pix_details_text = com.solvibex.skrillpayments.R.string.pix_details_text;
    public static final int pix_details_title = com.solvibex.skrillpayments.R.string.pix_details_title;
    public static final int pix_key_invalid_error = com.solvibex.skrillpayments.R.string.pix_key_invalid_error;
    public static final int pix_terms_checkbox_label = com.solvibex.skrillpayments.R.string.pix_terms_checkbox_label;
    public static final int prepaidCardLabel = com.solvibex.skrillpayments.R.string.prepaid_card_label;
    public static final int secondMatchFilter = com.solvibex.skrillpayments.R.string.second_match_filter;
}
