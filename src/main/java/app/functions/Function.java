/*
 * Maps one input to one result; apply may throw checked exceptions.
 */
package app.functions;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
