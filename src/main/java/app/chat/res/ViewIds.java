/*
 * Maps the view-id names that chat code reads to the app's R.id values, one static final int per
 * id. Three names also appear in LayoutIds: imageViewer, recycler and toolbar. Those are layout
 * ids from R.layout, while these are view ids from R.id, so a field from one class cannot replace
 * the same-named field of the other. When a layout's view ids change, only the right-hand side
 * here has to follow, and the field names callers use can stay.
 */
package app.chat.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Private and empty: the class only holds constants and cannot be instantiated.
     */
    private ViewIds() {
    }

    public static final int appBar = com.solvibex.skrillpayments.R.id.app_bar;
    /**
     * Each field name is the camelCase form of the resource name on its right; every entry here
     * follows that pattern, so the id behind a field can be found by converting its name.
     */
    public static final int attachmentView = com.solvibex.skrillpayments.R.id.attachment_view;
    public static final int avatar = com.solvibex.skrillpayments.R.id.avatar;
    public static final int backButton = com.solvibex.skrillpayments.R.id.back_button;
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int captionText = com.solvibex.skrillpayments.R.id.caption_text;
    public static final int chatImage = com.solvibex.skrillpayments.R.id.chat_image;
    public static final int chatStatus = com.solvibex.skrillpayments.R.id.chat_status;
    public static final int chatView = com.solvibex.skrillpayments.R.id.chat_view;
    public static final int closeButton = com.solvibex.skrillpayments.R.id.close_button;
    /**
     * container, content, contentFrame, frame and fragmentContainer are five separate ids. Picking
     * the wrong one still compiles, but a lookup then finds a different view or none at all.
     */
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int content = com.solvibex.skrillpayments.R.id.content;
    public static final int contentFrame = com.solvibex.skrillpayments.R.id.content_frame;
    public static final int counterText = com.solvibex.skrillpayments.R.id.counter_text;
    public static final int detailsCaption = com.solvibex.skrillpayments.R.id.details_caption;
    public static final int divider = com.solvibex.skrillpayments.R.id.divider;
    public static final int editText = com.solvibex.skrillpayments.R.id.edit_text;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int frame = com.solvibex.skrillpayments.R.id.frame;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int iconButton = com.solvibex.skrillpayments.R.id.icon_button;
    public static final int imageTitle = com.solvibex.skrillpayments.R.id.image_title;
    /**
     * The view id inside a layout. LayoutIds.imageViewer is the layout that gets inflated, not an
     * id to look up.
     */
    public static final int imageViewer = com.solvibex.skrillpayments.R.id.image_viewer;
    public static final int inputDivider = com.solvibex.skrillpayments.R.id.input_divider;
    public static final int inputView = com.solvibex.skrillpayments.R.id.input_view;
    public static final int labelAvatar = com.solvibex.skrillpayments.R.id.label_avatar;
    public static final int labelSubtitle = com.solvibex.skrillpayments.R.id.label_subtitle;
    public static final int labelTitle = com.solvibex.skrillpayments.R.id.label_title;
    public static final int loadingLayout = com.solvibex.skrillpayments.R.id.loading_layout;
    public static final int menuButton = com.solvibex.skrillpayments.R.id.menu_button;
    public static final int overlay = com.solvibex.skrillpayments.R.id.overlay;
    public static final int photoView = com.solvibex.skrillpayments.R.id.photo_view;
    public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
    public static final int ratingLabel = com.solvibex.skrillpayments.R.id.rating_label;
    /**
     * The view id of a list. LayoutIds.recycler is a different resource, the chatbot_recycler
     * layout.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.id.recycler;
    public static final int section = com.solvibex.skrillpayments.R.id.section;
    public static final int sendButton = com.solvibex.skrillpayments.R.id.send_button;
    public static final int separator = com.solvibex.skrillpayments.R.id.separator;
    public static final int snackbarAnchor = com.solvibex.skrillpayments.R.id.snackbar_anchor;
    public static final int statusText = com.solvibex.skrillpayments.R.id.status_text;
    /**
     * subtitle and subtitleText, like title and titleText, are distinct ids. Each must match the
     * id actually used in the layout being read.
     */
    public static final int subtitle = com.solvibex.skrillpayments.R.id.subtitle;
    public static final int subtitleText = com.solvibex.skrillpayments.R.id.subtitle_text;
    public static final int text = com.solvibex.skrillpayments.R.id.text;
    public static final int title = com.solvibex.skrillpayments.R.id.title;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    /**
     * The toolbar view id. LayoutIds.toolbar is the toolbar layout resource.
     */
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
