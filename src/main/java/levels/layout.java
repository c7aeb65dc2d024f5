package levels;

/**
 * Resource ids under the names its callers read (levels.layout.NAME). Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class layout {
    private layout() {
    }
    public static final int levelsScroll = com.solvibex.skrillpayments.R.layout.levels_scroll;
    public static final int levelsScreen = com.solvibex.skrillpayments.R.layout.levels_screen_binding;
}
