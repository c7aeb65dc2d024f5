/*
 * Gives the app's string resource ids a second set of names, each a public static final int copied
 * from the matching R.string field, so callers can write StringResources.live instead of the full
 * R path. The class holds no state and does no work beyond its field initialisers. Each value is
 * only an id: the text itself is resolved later through Android Resources, so it follows the
 * device's locale and configuration. Names mix upper-case, camel-case and snake_case forms, and
 * callers read them as spelled, so renaming a field means changing every caller too.
 */
package app.resources6;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * Private and empty so the class is never instantiated; it only holds static ids.
     */
    private StringResources() {
    }

    /**
     * DISCLAIMER and ODDS_DISCLAIMER below point at two different resources, disclaimer and
     * odds_disclaimer, so using one in place of the other changes the text shown.
     */
    public static final int DISCLAIMER = com.solvibex.skrillpayments.R.string.disclaimer;
    public static final int GAMES_TITLE = com.solvibex.skrillpayments.R.string.games_title;
    /**
     * LEAGUE_OVERVIEW, leagueTabOverview and overview are three separate resources
     * (league_overview, league_tab_overview and overview), and TEAM_OVERVIEW is likewise apart
     * from sports_corner_team_overview_matches, so pick by resource name, not by wording.
     */
    public static final int LEAGUE_OVERVIEW = com.solvibex.skrillpayments.R.string.league_overview;
    public static final int LEAGUE_MATCHES = com.solvibex.skrillpayments.R.string.league_matches;
    public static final int MY_VOTES = com.solvibex.skrillpayments.R.string.my_votes;
    public static final int MATCH_PENDING = com.solvibex.skrillpayments.R.string.match_pending;
    public static final int ODDS_DISCLAIMER = com.solvibex.skrillpayments.R.string.odds_disclaimer;
    public static final int TEAM_MATCHES = com.solvibex.skrillpayments.R.string.team_matches;
    public static final int TEAM_OVERVIEW = com.solvibex.skrillpayments.R.string.team_overview;
    /**
     * From here on the fields are in alphabetical order of field name, ignoring case, and each
     * keeps its resource's name in camel-case or snake_case form; adding a new id at its sorted
     * place keeps the list easy to search.
     */
    public static final int allDescription = com.solvibex.skrillpayments.R.string.all_description;
    public static final int allTitle = com.solvibex.skrillpayments.R.string.all_title;
    public static final int app_matches_message_latest_results = com.solvibex.skrillpayments.R.string.app_matches_message_latest_results;
    public static final int app_matches_message_upcoming_matches = com.solvibex.skrillpayments.R.string.app_matches_message_upcoming_matches;
    public static final int elsaToTitle = com.solvibex.skrillpayments.R.string.elsa_to_title;
    public static final int emptyGamesSubtitle = com.solvibex.skrillpayments.R.string.empty_games_subtitle;
    public static final int emptyGamesTitle = com.solvibex.skrillpayments.R.string.empty_games_title;
    public static final int errorTitle = com.solvibex.skrillpayments.R.string.error_title;
    public static final int finalScoreTitle = com.solvibex.skrillpayments.R.string.final_score_title;
    /**
     * firstMatchesFilter, secondMatchesFilter, noMatchesForFirstFilter and
     * noMatchesForSecondFilter are four separate ids, so each filter label and each no-result text
     * can change on its own.
     */
    public static final int firstMatchesFilter = com.solvibex.skrillpayments.R.string.first_matches_filter;
    public static final int footballDashboardButton = com.solvibex.skrillpayments.R.string.football_dashboard_button;
    public static final int guessedDescription = com.solvibex.skrillpayments.R.string.guessed_description;
    /**
     * The five header ids are separate resources, and their order here is alphabetical, not the
     * column order of any table that uses them.
     */
    public static final int headerDraw = com.solvibex.skrillpayments.R.string.header_draw;
    public static final int headerLoss = com.solvibex.skrillpayments.R.string.header_loss;
    public static final int headerPoints = com.solvibex.skrillpayments.R.string.header_points;
    public static final int headerTeam = com.solvibex.skrillpayments.R.string.header_team;
    public static final int headerWin = com.solvibex.skrillpayments.R.string.header_win;
    /**
     * jalraTraAllEmptyDescription, jalraTraAllEmptyTitle, jalraTraEmptyTitle,
     * jalraTraGuessedEmptyTitle and jalraTraMissedEmptyTitle are each their own resource;
     * jalraTraEmptyTitle is not the same id as jalraTraAllEmptyTitle.
     */
    public static final int jalraTraAllEmptyDescription = com.solvibex.skrillpayments.R.string.jalra_tra_all_empty_description;
    public static final int jalraTraAllEmptyTitle = com.solvibex.skrillpayments.R.string.jalra_tra_all_empty_title;
    public static final int jalraTraEmptyTitle = com.solvibex.skrillpayments.R.string.jalra_tra_empty_title;
    public static final int jalraTraGuessedEmptyTitle = com.solvibex.skrillpayments.R.string.jalra_tra_guessed_empty_title;
    public static final int jalraTraMissedEmptyTitle = com.solvibex.skrillpayments.R.string.jalra_tra_missed_empty_title;
    /**
     * leagueTabMatches, leagueTabOverview and leagueTabStandings are distinct from LEAGUE_MATCHES
     * and LEAGUE_OVERVIEW above, which map league_matches and league_overview.
     */
    public static final int leagueTabMatches = com.solvibex.skrillpayments.R.string.league_tab_matches;
    public static final int leagueTabOverview = com.solvibex.skrillpayments.R.string.league_tab_overview;
    public static final int leagueTabStandings = com.solvibex.skrillpayments.R.string.league_tab_standings;
    public static final int live = com.solvibex.skrillpayments.R.string.live;
    public static final int matchDetails = com.solvibex.skrillpayments.R.string.match_details;
    public static final int matchDetailsTitle = com.solvibex.skrillpayments.R.string.match_details_title;
    /**
     * matchesEmptyDescription, matchesEmptyScreen and matchesEmptyTitle are three separate
     * resources, not variants of one string.
     */
    public static final int matchesEmptyDescription = com.solvibex.skrillpayments.R.string.matches_empty_description;
    public static final int matchesEmptyScreen = com.solvibex.skrillpayments.R.string.matches_empty_screen;
    public static final int matchesEmptyTitle = com.solvibex.skrillpayments.R.string.matches_empty_title;
    public static final int missedDescription = com.solvibex.skrillpayments.R.string.missed_description;
    public static final int noMatchesForFirstFilter = com.solvibex.skrillpayments.R.string.no_matches_for_first_filter;
    public static final int noMatchesForSecondFilter = com.solvibex.skrillpayments.R.string.no_matches_for_second_filter;
    /**
     * The odds-toggle message, terms title and title are three ids, and oddsUnavailable is a
     * fourth, separate resource.
     */
    public static final int oddsToggleMessage = com.solvibex.skrillpayments.R.string.odds_toggle_message;
    public static final int oddsToggleTermsTitle = com.solvibex.skrillpayments.R.string.odds_toggle_terms_title;
    public static final int oddsToggleTitle = com.solvibex.skrillpayments.R.string.odds_toggle_title;
    public static final int oddsUnavailable = com.solvibex.skrillpayments.R.string.odds_unavailable;
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int okDialogTitle = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int overview = com.solvibex.skrillpayments.R.string.overview;
    public static final int pendingDescription = com.solvibex.skrillpayments.R.string.pending_description;
    public static final int players = com.solvibex.skrillpayments.R.string.players;
    public static final int playersEmptyTitle = com.solvibex.skrillpayments.R.string.players_empty_title;
    public static final int preMatch = com.solvibex.skrillpayments.R.string.pre_match;
    public static final int requiredActionMessageTitle = com.solvibex.skrillpayments.R.string.required_action_message_title;
    public static final int requiredActionTitle = com.solvibex.skrillpayments.R.string.required_action_title;
    /**
     * retryButtonText and tryAgain map retry_button_text and try_again, which are two resources
     * rather than one shared text.
     */
    public static final int retryButtonText = com.solvibex.skrillpayments.R.string.retry_button_text;
    public static final int secondMatchesFilter = com.solvibex.skrillpayments.R.string.second_matches_filter;
    public static final int settingsTitle = com.solvibex.skrillpayments.R.string.settings_title;
    public static final int soccerPreviewParameter = com.solvibex.skrillpayments.R.string.soccer_preview_parameter;
    public static final int sports_corner_team_overview_matches = com.solvibex.skrillpayments.R.string.sports_corner_team_overview_matches;
    public static final int standingsEmptyDescription = com.solvibex.skrillpayments.R.string.standings_empty_description;
    public static final int standingsEmptyTitle = com.solvibex.skrillpayments.R.string.standings_empty_title;
    /**
     * Keeps the full snake_case resource name, str_ prefix included, as the field name.
     */
    public static final int str_modal_title_league_preferences = com.solvibex.skrillpayments.R.string.str_modal_title_league_preferences;
    public static final int tabFootballTitle = com.solvibex.skrillpayments.R.string.tab_football_title;
    public static final int tabGamesTitle = com.solvibex.skrillpayments.R.string.tab_games_title;
    public static final int tabJalraTraTitle = com.solvibex.skrillpayments.R.string.tab_jalra_tra_title;
    public static final int tournamentSheetTitle = com.solvibex.skrillpayments.R.string.tournament_sheet_title;
    public static final int tryAgain = com.solvibex.skrillpayments.R.string.try_again;
    /**
     * voteButtonTitle, voteNow and voteTitle are three separate ids, apart from the upper-case
     * MY_VOTES near the top.
     */
    public static final int voteButtonTitle = com.solvibex.skrillpayments.R.string.vote_button_title;
    public static final int voteNow = com.solvibex.skrillpayments.R.string.vote_now;
    public static final int voteTitle = com.solvibex.skrillpayments.R.string.vote_title;
    public static final int winner = com.solvibex.skrillpayments.R.string.winner;
}
