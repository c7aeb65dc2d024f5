/*
 * Thread-safe container that collects Disposables in a lazily created list and disposes them all
 * at once. add, delete and dispose check the volatile disposed flag first, then again under the
 * object's lock. So once dispose() has run, anything added later is disposed at once instead of
 * being stored. dispose() detaches the list inside the lock and disposes its items outside it
 * through disposeItems.
 */
package rx.disposables;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other Disposables.
 */
public final class CompositeDisposable2 implements Disposable, DisposableContainer {
	/** The list of currently held Disposables. */
	List<Disposable> resources;
	/** Set once this container has been disposed. */
	volatile boolean disposed;

	/**
	 * Construct an empty CompositeDisposable2.
	 */
	public CompositeDisposable2() {
	}

	void disposeItems(List<Disposable> set) {
		if (set == null) {
			return;
		}
		List<Throwable> errors = null;
		// Every item gets dispose() even if earlier ones throw. Non-fatal errors are collected; a
		// single one is rethrown via wrapOrThrow, and two or more go out together in a
		// CompositeException.
		for (Disposable o : set) {

			try {
				o.dispose();
			} catch (Throwable ex) {
				io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
				if (errors == null) {
					errors = new ArrayList<>();
				}
				errors.add(ex);
			}
		}
		if (errors != null) {
			if (errors.size() == 1) {
				throw ExceptionHelper.wrapOrThrow(errors.get(0));
			}
			throw new io.reactivex.exceptions.CompositeException(errors);
		}
	}

	@Override
	public boolean add(Disposable d) {
		io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "d is null");
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					List<Disposable> set = resources;
					if (set == null) {
						set = new LinkedList<>();
						resources = set;
					}
					set.add(d);
					return true;
				}
			}
		}
		// Reached only when the container is already disposed, so the caller's Disposable is not
		// leaked.
		d.dispose();
		return false;
	}

	@Override
	public boolean delete(Disposable d) {
		io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "Disposable item is null");
		if (disposed) {
			return false;
		}
		synchronized (this) {
			if (disposed) {
				return false;
			}

			List<Disposable> set = resources;
			if (set == null || !set.remove(d)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}
		List<Disposable> set;
		synchronized (this) {
			if (disposed) {
				return;
			}
			disposed = true;
			set = resources;
			resources = null;
		}

		disposeItems(set);
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Removes and disposes the given Disposable if it was held.
	 */
	@Override
	public boolean remove(Disposable d) {
		if (delete(d)) {
			d.dispose();
			return true;
		}
		return false;
	}
}
