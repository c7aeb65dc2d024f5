/*
 * Declares type parameters for five inputs and a result, but no method.
 */
package app.functions;

public interface Function5<T1, T2, T3, T4, T5, R> {
}
