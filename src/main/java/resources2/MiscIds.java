/*
 * Holds one static final integer identifier constant and no behavior.
 */
package resources2;

public final class MiscIds {
    public static final int gradient_drawable = 2131166685;
}
