/*
 * Holds a single int constant, resourceId, which callers read statically.
 */
package resource.ids;

public final class ResourceIdsSecondary {
    public static final int resourceId = 2132149253;
}
