/*
 * An empty final class; like ReservedMarker, it declares no fields or methods of its own.
 */
package markers;

public final class ReservedMarkerTwo {
}
