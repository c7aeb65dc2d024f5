/*
 * Empty final class with no members and no callers among these files.
 */
package cardmanagement.addcard.hilt;

public final class ComponentMarker {

}
