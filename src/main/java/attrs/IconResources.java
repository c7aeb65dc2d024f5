package attrs;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IconResources {
    private IconResources() {
    }

    public static final int icon_tint = com.solvibex.skrillpayments.R.color.icon_tint;
    public static final int moreQuestionBackgroundColor = com.solvibex.skrillpayments.R.color.more_question_background_color;
    public static final int questionsBackgroundColor = com.solvibex.skrillpayments.R.color.questions_background_color;
    public static final int questionsBorderColor = com.solvibex.skrillpayments.R.color.questions_border_color;
    public static final int questionsTextColor = com.solvibex.skrillpayments.R.color.questions_text_color;
    public static final int statusBarColor = com.solvibex.skrillpayments.R.color.status_bar_color;
    public static final int subtitleTextColor = com.solvibex.skrillpayments.R.color.subtitle_text_color;
    public static final int titleTextColor = com.solvibex.skrillpayments.R.color.title_text_color;
    public static final int yesButtonBackgroundColor = com.solvibex.skrillpayments.R.color.yes_button_background_color;
}
