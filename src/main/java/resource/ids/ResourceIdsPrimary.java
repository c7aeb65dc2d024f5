/*
 * Holds one int constant, resourceId, read statically without an instance.
 */
package resource.ids;

public final class ResourceIdsPrimary {
    public static final int resourceId = 2131755026;
}
