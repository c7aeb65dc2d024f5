/*
 * Every field holds an R.attr id, which is a theme attribute rather than a drawable, dimension or
 * style id. Callers resolve it through a theme, for example with Theme.resolveAttribute, to reach
 * the resource that the theme assigns.
 */
package app.res.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ArrowDrawables {
    /**
     * Private so the class only holds static ids and is never instantiated.
     */
    private ArrowDrawables() {
    }

    /**
     * These two keep the attribute names as they stand. Most fields below rename snake_case
     * attributes to camelCase, for example completedIcon reads completed_icon.
     */
    public static final int app_ic_arrow_short_down = com.solvibex.skrillpayments.R.attr.app_ic_arrow_short_down;
    public static final int app_ic_arrow_short_up = com.solvibex.skrillpayments.R.attr.app_ic_arrow_short_up;
    public static final int completedIcon = com.solvibex.skrillpayments.R.attr.completed_icon;
    public static final int continueArrow = com.solvibex.skrillpayments.R.attr.continue_arrow;
    public static final int continueArrowAlt = com.solvibex.skrillpayments.R.attr.continue_arrow_alt;
    public static final int continueArrowCompact = com.solvibex.skrillpayments.R.attr.continue_arrow_compact;
    public static final int continueArrowOutline = com.solvibex.skrillpayments.R.attr.continue_arrow_outline;
    /**
     * This resolves like the rest, so what a theme lookup yields is whatever the theme sets for
     * decimal_text_appearance, not this attribute id itself.
     */
    public static final int decimalTextAppearance = com.solvibex.skrillpayments.R.attr.decimal_text_appearance;
    public static final int digits1 = com.solvibex.skrillpayments.R.attr.digits1;
    public static final int digits2 = com.solvibex.skrillpayments.R.attr.digits2;
    public static final int digits3 = com.solvibex.skrillpayments.R.attr.digits3;
    /**
     * Enabled and disabled variants are separate attributes, here and in the error, pending and
     * size pairs below. If a theme leaves one unset, resolveAttribute returns false for it.
     */
    public static final int disabledProgressBackground = com.solvibex.skrillpayments.R.attr.disabled_progress_background;
    public static final int enabledProgressBackground = com.solvibex.skrillpayments.R.attr.enabled_progress_background;
    public static final int errorDisabled = com.solvibex.skrillpayments.R.attr.error_disabled;
    public static final int errorEnabled = com.solvibex.skrillpayments.R.attr.error_enabled;
    public static final int headerIcon = com.solvibex.skrillpayments.R.attr.header_icon;
    public static final int inProgressIcon = com.solvibex.skrillpayments.R.attr.in_progress_icon;
    public static final int listItemPlaceholder = com.solvibex.skrillpayments.R.attr.list_item_placeholder;
    public static final int lockedIcon = com.solvibex.skrillpayments.R.attr.locked_icon;
    public static final int pendingDisabled = com.solvibex.skrillpayments.R.attr.pending_disabled;
    public static final int pendingEnabled = com.solvibex.skrillpayments.R.attr.pending_enabled;
    public static final int pickerArrow = com.solvibex.skrillpayments.R.attr.picker_arrow;
    public static final int placeholderImage = com.solvibex.skrillpayments.R.attr.placeholder_image;
    /**
     * Size and state combine into four separate attributes, so picking one takes both the size and
     * the enabled flag.
     */
    public static final int sizeDefaultDisabled = com.solvibex.skrillpayments.R.attr.size_default_disabled;
    public static final int sizeDefaultEnabled = com.solvibex.skrillpayments.R.attr.size_default_enabled;
    public static final int sizeSmallDisabled = com.solvibex.skrillpayments.R.attr.size_small_disabled;
    public static final int sizeSmallEnabled = com.solvibex.skrillpayments.R.attr.size_small_enabled;
}
