/*
 * Holds a single raw resource id as a fixed int constant.
 */
package app.resourceids;

public final class RawResources {
    public static final int id = 2131755012;
}
