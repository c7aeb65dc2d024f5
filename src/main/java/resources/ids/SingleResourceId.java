/*
 * Holds one integer resource id as a fixed literal constant.
 */
package resources.ids;

public final class SingleResourceId {
    public static final int resourceId = 2131951625;
}
