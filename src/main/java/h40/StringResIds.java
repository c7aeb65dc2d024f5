package h40;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResIds {
    private StringResIds() {
    }

    public static final int dashboard_football_filter_future = com.solvibex.skrillpayments.R.string.dashboard_football_filter_future;
    public static final int dashboard_football_filter_live = com.solvibex.skrillpayments.R.string.dashboard_football_filter_live;
    public static final int errorGeneralMessage = com.solvibex.skrillpayments.R.string.error_general_message;
    public static final int errorGenericTitle = com.solvibex.skrillpayments.R.string.error_generic_title;
    public static final int matchDetailsTitle = com.solvibex.skrillpayments.R.string.match_details_title;
    public static final int matches_voting_results_title = com.solvibex.skrillpayments.R.string.matches_voting_results_title;
    public static final int matches_your_voting_title = com.solvibex.skrillpayments.R.string.matches_your_voting_title;
    public static final int vote_you_win = com.solvibex.skrillpayments.R.string.vote_you_win;
}
