/*
 * Collects the view ids read by the rate-alert bindings, plus the ids the set-up form uses as keys
 * for its validated fields, under the names those readers use.
 */
package app.ralvilor;

/**
 * View ids under the names the rate-alert bindings read. Each field is the app's R id of that view
 * (declared by the layouts in src/main/res), so it is a compile-time constant.
 */
public final class FlowFormField {
    private FlowFormField() {
    }

    /**
     * Named after each view's id resource, so removing an id from the layouts breaks the build
     * here.
     */
    public static final int currencyPairId = com.solvibex.skrillpayments.R.id.currency_pair;
    public static final int swipeBackgroundId = com.solvibex.skrillpayments.R.id.swipe_background;
    public static final int switchViewId = com.solvibex.skrillpayments.R.id.switch_view;
    /**
     * currencyFirstTextId and formFirstTextId both hold first_text, so a lookup by either name
     * finds the same view.
     */
    public static final int currencyFirstTextId = com.solvibex.skrillpayments.R.id.first_text;
    /**
     * currencySecondTextId and formSecondTextId likewise share second_text.
     */
    public static final int currencySecondTextId = com.solvibex.skrillpayments.R.id.second_text;
    public static final int contentId = com.solvibex.skrillpayments.R.id.content;
    public static final int buttonId = com.solvibex.skrillpayments.R.id.button;
    public static final int firstCheckboxId = com.solvibex.skrillpayments.R.id.first_checkbox;
    public static final int secondCheckboxId = com.solvibex.skrillpayments.R.id.second_checkbox;
    public static final int formImageId = com.solvibex.skrillpayments.R.id.image;
    public static final int firstInputId = com.solvibex.skrillpayments.R.id.first_input;
    public static final int secondInputId = com.solvibex.skrillpayments.R.id.second_input;
    public static final int thirdInputId = com.solvibex.skrillpayments.R.id.third_input;
    public static final int scrollViewId = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int formFirstTextId = com.solvibex.skrillpayments.R.id.first_text;
    public static final int formSecondTextId = com.solvibex.skrillpayments.R.id.second_text;
    public static final int formThirdTextId = com.solvibex.skrillpayments.R.id.third_text;
    public static final int switcherId = com.solvibex.skrillpayments.R.id.switcher;
    public static final int pagerId = com.solvibex.skrillpayments.R.id.pager;
    // Keys of the rate alert set-up form's validated fields (FlowFormValidator keys fields by id).
    public static final int IS_CURRENCY_PAIR_VALID = com.solvibex.skrillpayments.R.id.is_currency_pair_valid;
    /**
     * Like IS_CURRENCY_PAIR_VALID, this id names a validation result rather than a view in the
     * layouts.
     */
    public static final int IS_AT_LEAST_ONE_SUBSCRIPTION_SELECTED = com.solvibex.skrillpayments.R.id.is_at_least_one_subscription_selected;
    /**
     * RATE is the key of the rate field on the set-up form.
     */
    public static final int RATE = com.solvibex.skrillpayments.R.id.rate;
    /**
     * These three take resource names that end in _id, unlike the views above them.
     */
    public static final int buttonImageId = com.solvibex.skrillpayments.R.id.button_image_id;
    public static final int recyclerViewId = com.solvibex.skrillpayments.R.id.recycler_view_id;
    public static final int labelId = com.solvibex.skrillpayments.R.id.label_id;
}
