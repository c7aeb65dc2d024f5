/*
 * Maps the layout names that chat code reads to the app's R.layout ids, one static final int per
 * layout. Callers use these field names, so a renamed layout file needs only its right-hand side
 * changed here.
 */
package app.chat.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private and empty, so the class cannot be instantiated and serves only as a holder of static
     * ids.
     */
    private LayoutIds() {
    }

    /** The chat's attachment form message (app.databinding3.AttachmentBinding); AttachmentView's own layout is attachment. */
    public static final int attachment = com.solvibex.skrillpayments.R.layout.attachment_message;
    /**
     * Several names differ from the resource they point to: attachmentItem reads
     * attachment_item_view, imageTextRow reads image_text_row_chat and recycler reads
     * chatbot_recycler. Search by the resource name on the right, not the field name, when tracing
     * which layout a caller inflates.
     */
    public static final int attachmentItem = com.solvibex.skrillpayments.R.layout.attachment_item_view;
    public static final int avatarButton = com.solvibex.skrillpayments.R.layout.avatar_button;
    public static final int avatarContainer = com.solvibex.skrillpayments.R.layout.avatar_container;
    public static final int avatarDetails = com.solvibex.skrillpayments.R.layout.avatar_details;
    public static final int avatarLabels = com.solvibex.skrillpayments.R.layout.avatar_labels;
    public static final int avatarRecycler = com.solvibex.skrillpayments.R.layout.avatar_recycler;
    public static final int avatarText = com.solvibex.skrillpayments.R.layout.avatar_text;
    public static final int chat = com.solvibex.skrillpayments.R.layout.chat;
    public static final int chatListAvatar = com.solvibex.skrillpayments.R.layout.chat_list_avatar;
    public static final int coordinator = com.solvibex.skrillpayments.R.layout.coordinator;
    public static final int detractor = com.solvibex.skrillpayments.R.layout.detractor;
    public static final int fragment = com.solvibex.skrillpayments.R.layout.fragment;
    public static final int frameText = com.solvibex.skrillpayments.R.layout.frame_text;
    /** The chat's file-uploaded row (app.databinding3.ImageTextRowBinding). */
    public static final int imageTextRow = com.solvibex.skrillpayments.R.layout.image_text_row_chat;
    public static final int imageViewer = com.solvibex.skrillpayments.R.layout.image_viewer;
    public static final int inputBar = com.solvibex.skrillpayments.R.layout.input_bar;
    public static final int passive = com.solvibex.skrillpayments.R.layout.passive;
    public static final int photo = com.solvibex.skrillpayments.R.layout.photo;
    public static final int primaryButton = com.solvibex.skrillpayments.R.layout.primary_button;
    public static final int promoter = com.solvibex.skrillpayments.R.layout.promoter;
    public static final int ratingButton = com.solvibex.skrillpayments.R.layout.rating_button;
    /**
     * This is a layout id. ViewIds.recycler is a view id with the same field name, from R.id
     * rather than R.layout, and the two cannot stand in for each other.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.layout.chatbot_recycler;
    public static final int secondaryButton = com.solvibex.skrillpayments.R.layout.secondary_button;
    public static final int tertiaryButton = com.solvibex.skrillpayments.R.layout.tertiary_button;
    public static final int toolbar = com.solvibex.skrillpayments.R.layout.toolbar;
}
