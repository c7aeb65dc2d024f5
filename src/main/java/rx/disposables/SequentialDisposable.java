package rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a disposable resource which can be updated/replaced atomically and
 * with respect of disposing the whole.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

	/**
	 * Constructs an empty SequentialDisposable.
	 */
	public SequentialDisposable() {

	}

	/**
	 * Constructs a SequentialDisposable with the initial Disposable.
	 * @param initialDisposable the initial Disposable, can be null
	 */
	public SequentialDisposable(Disposable initialDisposable) {
		// lazySet is enough here because the instance is not yet visible to other threads. Passing
		// null starts it empty.
		lazySet(initialDisposable);
	}

	/**
	 * Atomically replaces the underlying Disposable with the given new Disposable.
	 * @param next the new Disposable
	 * @return true if the operation succeeded
	 */
	public boolean replace(Disposable next) {
		// The previous Disposable is handled by DisposableState, acting directly on this
		// reference.
		return DisposableState.replace(this, next);
	}

	/**
	 * Atomically sets the underlying Disposable to the given new Disposable.
	 * @param next the new Disposable
	 * @return true if the operation succeeded
	 */
	public boolean set(Disposable next) {
		return DisposableState.set(this, next);
	}

	@Override
	public void dispose() {
		DisposableState.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		// Disposal is detected only from the currently stored value; there is no separate flag.
		return DisposableState.isDisposed(get());
	}
}
