/*
 * Tests two values together and returns a boolean; may throw checked exceptions.
 */
package app.functions;

public interface BiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
