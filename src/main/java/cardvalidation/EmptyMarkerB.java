/*
 * An empty final class with no members; only its type exists.
 */
package cardvalidation;

public final class EmptyMarkerB {

}
