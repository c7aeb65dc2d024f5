/*
 * Holds a single layout resource id as a fixed int constant.
 */
package app.resourceids;

public final class LayoutResources {
    public static final int id = 2130903048;
}
