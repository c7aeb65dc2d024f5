package app.resources2;

/**
 * Hard-coded ids; lookups expecting these exact numbers break if changed.
 */
public final class LayoutIds {
    public static final int firstId = 0x7f160307;
    public static final int secondId = 0x7f1603ff;
}
