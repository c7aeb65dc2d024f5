package rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Single-method callback that receives a Disposable resource.
 */
public interface DisposableConsumer {
    /**
     * Perform the action with the given disposable.
     * @param resource the resource
     */
    void accept(Disposable resource);
}
