package resources.ids;

/**
 * Compile-time constants are inlined into callers, so changing one requires recompiling those
 * callers.
 */
public final class ConstantResourceIds {
    public static final int firstId = 2131624238;
    public static final int secondId = 2131624398 + 6;
    public static final int thirdId = 2131624557;
}
