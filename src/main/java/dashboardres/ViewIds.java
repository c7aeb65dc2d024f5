package dashboardres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionMenuItem = com.solvibex.skrillpayments.R.id.action_menu_item;
    public static final int progressAnimation = com.solvibex.skrillpayments.R.id.progress_animation;
    public static final int progressMenuItem = com.solvibex.skrillpayments.R.id.progress_menu_item;
    public static final int quickActionsContainer = com.solvibex.skrillpayments.R.id.quick_actions_container;
}
