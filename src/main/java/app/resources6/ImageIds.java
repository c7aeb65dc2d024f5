/*
 * Holds one literal int constant, imageId, copied into reading classes at compile time.
 */
package app.resources6;

public final class ImageIds {
    public static final int imageId = 2131231037;
}
