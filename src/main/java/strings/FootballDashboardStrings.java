package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FootballDashboardStrings {
    private FootballDashboardStrings() {
    }

    public static final int description = com.solvibex.skrillpayments.R.string.description;
    public static final int discoverGames = com.solvibex.skrillpayments.R.string.discover_games;
    public static final int games = com.solvibex.skrillpayments.R.string.games;
    public static final int jalraTra = com.solvibex.skrillpayments.R.string.jalra_tra;
}
