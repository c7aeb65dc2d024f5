package resources;

/**
 * Styleable ids under the names its callers read: the attributes of the chat's Button view (type,
 * enabled, title) and each one's index in that array. Each field is the app's R value (the placeholder
 * resources in src/main/res), so it is a compile-time constant.
 */
public final class StyleableAttributes {
    private StyleableAttributes() {
    }

    public static final int[] buttonAttrs = com.solvibex.skrillpayments.R.styleable.Button;
    public static final int buttonTypeIndex = com.solvibex.skrillpayments.R.styleable.Button_chatbotButtonType;
    public static final int buttonEnabledIndex = com.solvibex.skrillpayments.R.styleable.Button_chatbotIsButtonEnabled;
    public static final int buttonTitleIndex = com.solvibex.skrillpayments.R.styleable.Button_chatbotButtonText;
}
