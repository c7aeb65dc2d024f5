package app.functions;

/**
 * A functional interface that computes a value from two input values.
 *
 * @param <T1> the first parameter type
 * @param <T2> the second parameter type
 * @param <R> the result type
 */
public interface BiFunction<T1, T2, R> {
    /**
     * May throw any checked exception; callers must catch or declare Exception.
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
