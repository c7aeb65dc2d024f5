/*
 * Holds themeId as a compile-time constant int, so every reader gets the value inlined when it is
 * built.
 */
package app.res;

public final class ResourceIds {
    public static final int themeId = 2132148599;
}
