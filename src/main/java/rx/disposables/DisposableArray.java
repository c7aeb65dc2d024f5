package rx.disposables;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A fixed-size array of Disposables that can be disposed as a whole
 * and allows replacing individual Disposables atomically.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

	/**
	 * Constructs an DisposableArray of the given size with each element
	 * initialized to null.
	 * @param size the length of the array
	 */
	public DisposableArray(int size) {
		super(size);
	}

	/**
	 * Sets the Disposable at the specified index and disposes the previous one;
	 * if the array has been disposed, the new Disposable is disposed instead.
	 * @param index the index to replace the Disposable at
	 * @param d the new Disposable
	 * @return {@code true} if the operation succeeded, {@code false} if the array
	 * has been disposed
	 */
	public boolean replaceAt(int index, Disposable d) {
		// Retry until the CAS wins. A concurrent replaceAt or dispose between get and
		// compareAndSet sends the loop round again.
		for (;;) {
			Disposable current = get(index);
			// A disposed slot never leaves DISPOSED, so the incoming Disposable is disposed here
			// rather than stored.
			if (current == DisposableHelper.DISPOSED) {
				d.dispose();
				return false;
			}
			if (compareAndSet(index, current, d)) {
				if (current != null) {
					current.dispose();
				}
				return true;
			}
		}
	}

	@Override
	public void dispose() {
		// Slot 0 serves as the disposed flag, so the array size must be at least 1.
		if (get(0) != DisposableHelper.DISPOSED) {
			int n = length();
			for (int i = 0; i < n; i++) {
				Disposable d = get(i);
				if (d != DisposableHelper.DISPOSED) {
					// getAndSet makes sure each held Disposable is disposed by only one caller,
					// even if dispose runs concurrently.
					d = getAndSet(i, DisposableHelper.DISPOSED);
					if (d != DisposableHelper.DISPOSED && d != null) {
						d.dispose();
					}
				}
			}
		}
	}

	@Override
	public boolean isDisposed() {
		// This becomes true as soon as slot 0 is marked, while later slots may still be in the
		// middle of disposal.
		return get(0) == DisposableHelper.DISPOSED;
	}
}
