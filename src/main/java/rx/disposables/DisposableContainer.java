package rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Allows adding and removing Disposables.
 */
public interface DisposableContainer {
	/**
	 * Adds the Disposable to this container or disposes it if the
	 * container has been disposed.
	 * @param d the Disposable
	 * @return true if successful, false if this container has been disposed
	 */
	boolean add(Disposable d);

	/**
	 * Removes and disposes the Disposable if it is in this container.
	 * @param d the Disposable
	 * @return true if the operation was successful, false if the
	 * Disposable was not part of this container
	 */
	boolean remove(Disposable d);

	/**
	 * Removes (but does not dispose) the Disposable if it is in this container.
	 * @param d the Disposable
	 * @return true if the operation was successful, false if the
	 * Disposable was not part of this container
	 */
	boolean delete(Disposable d);
}
