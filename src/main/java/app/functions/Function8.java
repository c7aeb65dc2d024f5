/*
 * Declares type parameters for eight inputs and a result, but no method.
 */
package app.functions;

public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
}
