/*
 * Declares type parameters for three inputs and a result, but no method.
 */
package app.functions;

public interface Function3<T1, T2, T3, R> {
}
