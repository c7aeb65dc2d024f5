/*
 * Holds int constants 0 and 1 and a two-element int array.
 */
package app.resources4;

public final class ResourceIndexes {

    public static final int firstIndex = 0;

    public static final int secondIndex = 1;

    public static final int[] attributeIds = {2130969920, 2130969921};
}
