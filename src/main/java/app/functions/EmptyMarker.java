/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.functions;

public interface EmptyMarker {
}
