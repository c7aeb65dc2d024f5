/*
 * Gathers the chat screens' string resource ids as static fields for attachments, errors, session
 * titles, dialogs and notifications. The values are ids, not texts; callers resolve them through
 * Resources. Camel-case fields map to snake-case resources: badRequestErrorDescription reads
 * bad_request_error_description. Snake-case fields keep the resource name exactly, including
 * double underscores.
 */
package app.chat.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatbotStrings {
    /**
     * Private constructor: a holder of constants that is never instantiated.
     */
    private ChatbotStrings() {
    }

    /**
     * The attachment texts come as a description, two argument entries, a status and a status
     * limit, each its own resource.
     */
    public static final int attachment_description = com.solvibex.skrillpayments.R.string.attachment_description;
    public static final int attachment_description_arg_first = com.solvibex.skrillpayments.R.string.attachment_description_arg_first;
    public static final int attachment_description_arg_second = com.solvibex.skrillpayments.R.string.attachment_description_arg_second;
    public static final int attachment_status = com.solvibex.skrillpayments.R.string.attachment_status;
    public static final int attachment_status_limit = com.solvibex.skrillpayments.R.string.attachment_status_limit;
    /**
     * Errors come in title and description pairs: bad request here and generic further down,
     * chosen by the caller.
     */
    public static final int badRequestErrorDescription = com.solvibex.skrillpayments.R.string.bad_request_error_description;
    public static final int badRequestErrorTitle = com.solvibex.skrillpayments.R.string.bad_request_error_title;
    public static final int brand_name = com.solvibex.skrillpayments.R.string.brand_name;
    /**
     * chatEndedStatus and chat_has_ended point to two separate resources, chat_ended_status and
     * chat_has_ended.
     */
    public static final int chatEndedStatus = com.solvibex.skrillpayments.R.string.chat_ended_status;
    public static final int chat_has_ended = com.solvibex.skrillpayments.R.string.chat_has_ended;
    /**
     * Session titles come in a default and a named variant, each with a title and a subtitle
     * resource.
     */
    public static final int defaultName = com.solvibex.skrillpayments.R.string.default_name;
    public static final int defaultSessionSubtitle = com.solvibex.skrillpayments.R.string.default_session_subtitle;
    public static final int defaultSessionTitle = com.solvibex.skrillpayments.R.string.default_session_title;
    public static final int exit = com.solvibex.skrillpayments.R.string.exit;
    public static final int feedback_support_email = com.solvibex.skrillpayments.R.string.feedback_support_email;
    /**
     * The file restriction dialog and the files-too-large dialog each have a title, a message and
     * a negative button text, but no positive button.
     */
    public static final int file_restriction_dialog_message = com.solvibex.skrillpayments.R.string.file_restriction_dialog_message;
    public static final int file_restriction_dialog_negative_button_text = com.solvibex.skrillpayments.R.string.file_restriction_dialog_negative_button_text;
    public static final int file_restriction_dialog_title = com.solvibex.skrillpayments.R.string.file_restriction_dialog_title;
    /**
     * These field names keep the double underscore of their resource names.
     */
    public static final int files_are_too_large__dialog_message = com.solvibex.skrillpayments.R.string.files_are_too_large__dialog_message;
    public static final int files_are_too_large__dialog_negative_button_text = com.solvibex.skrillpayments.R.string.files_are_too_large__dialog_negative_button_text;
    public static final int files_are_too_large__dialog_title = com.solvibex.skrillpayments.R.string.files_are_too_large__dialog_title;
    public static final int genericErrorDescription = com.solvibex.skrillpayments.R.string.generic_error_description;
    public static final int genericErrorTitle = com.solvibex.skrillpayments.R.string.generic_error_title;
    /**
     * The leave dialog is the only one here with both positive and negative button texts.
     */
    public static final int leave_chatbot__message = com.solvibex.skrillpayments.R.string.leave_chatbot__message;
    public static final int leave_chatbot__negative_button = com.solvibex.skrillpayments.R.string.leave_chatbot__negative_button;
    public static final int leave_chatbot__positive_button = com.solvibex.skrillpayments.R.string.leave_chatbot__positive_button;
    public static final int leave_chatbot__title = com.solvibex.skrillpayments.R.string.leave_chatbot__title;
    public static final int namedSessionSubtitle = com.solvibex.skrillpayments.R.string.named_session_subtitle;
    public static final int namedSessionTitle = com.solvibex.skrillpayments.R.string.named_session_title;
    /**
     * notificationDefault maps to notification_default.
     */
    public static final int notificationDefault = com.solvibex.skrillpayments.R.string.notification_default;
    public static final int ok = com.solvibex.skrillpayments.R.string.ok;
    /**
     * queueStatusMessage maps to queue_status_message.
     */
    public static final int queueStatusMessage = com.solvibex.skrillpayments.R.string.queue_status_message;
    /**
     * thank_you_dialog_title keeps its resource name.
     */
    public static final int thank_you_dialog_title = com.solvibex.skrillpayments.R.string.thank_you_dialog_title;
}
