package resources.ids2;

/**
 * Two int constants assigned in a static block, so they are read at runtime rather than inlined.
 */
public final class ColorResourceIds {
    public static final int firstColorResId;
    public static final int secondColorResId;

    static {
        firstColorResId = 2131623980;
        secondColorResId = 2131624615;
    }
}
