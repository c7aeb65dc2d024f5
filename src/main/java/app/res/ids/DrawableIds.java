/*
 * Exposes R.drawable ids under Java field names, most in camelCase and three in upper case. A
 * caller loads the drawable with ContextCompat.getDrawable or setImageResource, which pick the
 * variant for the current configuration, such as night mode or density.
 */
package app.res.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DrawableIds {
    /**
     * Private so the class only groups static ids and no instance exists.
     */
    private DrawableIds() {
    }

    /**
     * OUTCOME_CORRECT, OUTCOME_PENDING and OUTCOME_WRONG read outcome_correct, outcome_pending and
     * outcome_wrong; only the case differs from the resource names.
     */
    public static final int OUTCOME_CORRECT = com.solvibex.skrillpayments.R.drawable.outcome_correct;
    public static final int OUTCOME_PENDING = com.solvibex.skrillpayments.R.drawable.outcome_pending;
    public static final int OUTCOME_WRONG = com.solvibex.skrillpayments.R.drawable.outcome_wrong;
    /**
     * These three keep the resource names unchanged, so app_divider_16 reads the drawable
     * app_divider_16 and the number is part of the name.
     */
    public static final int app_card_list_divider = com.solvibex.skrillpayments.R.drawable.app_card_list_divider;
    public static final int app_divider_16 = com.solvibex.skrillpayments.R.drawable.app_divider_16;
    public static final int app_divider_24 = com.solvibex.skrillpayments.R.drawable.app_divider_24;
    /**
     * background, backgroundAttention, backgroundEmpty, backgroundFilled and backgroundNormal are
     * five separate drawables, so editing one leaves the others unchanged.
     */
    public static final int background = com.solvibex.skrillpayments.R.drawable.background;
    public static final int backgroundAttention = com.solvibex.skrillpayments.R.drawable.background_attention;
    public static final int backgroundEmpty = com.solvibex.skrillpayments.R.drawable.background_empty;
    public static final int backgroundFilled = com.solvibex.skrillpayments.R.drawable.background_filled;
    public static final int backgroundNormal = com.solvibex.skrillpayments.R.drawable.background_normal;
    /**
     * The big and small primary, primary supportive and secondary backgrounds are six separate
     * drawables, one per combination in the resource names.
     */
    public static final int bigPrimaryBackground = com.solvibex.skrillpayments.R.drawable.big_primary_background;
    public static final int bigPrimarySupportiveBackground = com.solvibex.skrillpayments.R.drawable.big_primary_supportive_background;
    public static final int bigSecondaryBackground = com.solvibex.skrillpayments.R.drawable.big_secondary_background;
    public static final int carouselIndicatorActive = com.solvibex.skrillpayments.R.drawable.carousel_indicator_active;
    public static final int carouselIndicatorInactive = com.solvibex.skrillpayments.R.drawable.carousel_indicator_inactive;
    public static final int dividerBig = com.solvibex.skrillpayments.R.drawable.divider_big;
    public static final int dividerSmall = com.solvibex.skrillpayments.R.drawable.divider_small;
    public static final int imageBackground = com.solvibex.skrillpayments.R.drawable.image_background;
    /**
     * jerseyAccent, jerseyBase, jerseyPolish and jerseySleeves read four separate drawables, one
     * resource each.
     */
    public static final int jerseyAccent = com.solvibex.skrillpayments.R.drawable.jersey_accent;
    public static final int jerseyBase = com.solvibex.skrillpayments.R.drawable.jersey_base;
    public static final int jerseyPolish = com.solvibex.skrillpayments.R.drawable.jersey_polish;
    public static final int jerseySleeves = com.solvibex.skrillpayments.R.drawable.jersey_sleeves;
    /**
     * listItemBackground and messageBoxBackground read list_item_background and
     * message_box_background.
     */
    public static final int listItemBackground = com.solvibex.skrillpayments.R.drawable.list_item_background;
    public static final int messageBoxBackground = com.solvibex.skrillpayments.R.drawable.message_box_background;
    public static final int networkImageBackgroundBig = com.solvibex.skrillpayments.R.drawable.network_image_background_big;
    public static final int networkImageBackgroundSmall = com.solvibex.skrillpayments.R.drawable.network_image_background_small;
    public static final int pinHolderImage = com.solvibex.skrillpayments.R.drawable.pin_holder_image;
    public static final int pinPlaceholderImage = com.solvibex.skrillpayments.R.drawable.pin_placeholder_image;
    public static final int radioGroupDivider = com.solvibex.skrillpayments.R.drawable.radio_group_divider;
    public static final int smallPrimaryBackground = com.solvibex.skrillpayments.R.drawable.small_primary_background;
    public static final int smallPrimarySupportiveBackground = com.solvibex.skrillpayments.R.drawable.small_primary_supportive_background;
    public static final int smallSecondaryBackground = com.solvibex.skrillpayments.R.drawable.small_secondary_background;
    /**
     * standingsIndicatorLayers reads standings_indicator_layers; this class holds only its id,
     * whatever drawable type the resource declares.
     */
    public static final int standingsIndicatorLayers = com.solvibex.skrillpayments.R.drawable.standings_indicator_layers;
    /**
     * The step icons are three drawables, one for each of completed, current and upcoming in the
     * resource names.
     */
    public static final int stepCompletedIcon = com.solvibex.skrillpayments.R.drawable.step_completed_icon;
    public static final int stepCurrentIcon = com.solvibex.skrillpayments.R.drawable.step_current_icon;
    public static final int stepUpcomingIcon = com.solvibex.skrillpayments.R.drawable.step_upcoming_icon;
}
