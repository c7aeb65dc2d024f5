package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int action_close_case = com.solvibex.skrillpayments.R.id.action_close_case;
    public static final int action_info = com.solvibex.skrillpayments.R.id.action_info;
    public static final int categoriesContainer = com.solvibex.skrillpayments.R.id.categories_container;
    public static final int menu_item_close_case = com.solvibex.skrillpayments.R.id.menu_item_close_case;
    public static final int ralviLor = com.solvibex.skrillpayments.R.id.ralvi_lor;
    public static final int secondaryAction = com.solvibex.skrillpayments.R.id.secondary_action;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
