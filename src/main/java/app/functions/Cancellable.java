/*
 * Exposes one cancel() action that may throw any checked exception.
 */
package app.functions;

public interface Cancellable {
    void cancel() throws Exception;
}
