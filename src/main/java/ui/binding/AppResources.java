package ui.binding;

/**
 * Resource ids under the names the view bindings of this package read. Each field is the app's R id of that
 * resource, so it is a compile-time constant.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class ViewIds {
        private ViewIds() {
        }
        public static final int icon = com.solvibex.skrillpayments.R.id.icon;
        public static final int label = com.solvibex.skrillpayments.R.id.label;
        public static final int input = com.solvibex.skrillpayments.R.id.input;
        public static final int input_header = com.solvibex.skrillpayments.R.id.input_header;
        public static final int container = com.solvibex.skrillpayments.R.id.container;
        public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    }

    public static final class Layout2 {
        private Layout2() {
        }
        public static final int toolbar_fragment = com.solvibex.skrillpayments.R.layout.toolbar_fragment;
        public static final int toolbar_frame = com.solvibex.skrillpayments.R.layout.toolbar_frame;
    }
}
