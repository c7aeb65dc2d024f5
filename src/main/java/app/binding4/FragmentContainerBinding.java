/*
 * Wraps a layout whose root view is itself the fragment container. There are no children to
 * search, so bind only casts the root and stores it twice, as rootView and as fragmentContainer.
 * inflate and inflateAttached inflate the layout resource and pass the result to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.resources7.LayoutIds;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView, so getRoot and this field return the one container view.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(
            @NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // A null root fails here, with the parameter name as the message. A non-null root of
        // another class fails instead with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentContainerBinding(
                (FragmentContainerView) rootView, fragmentContainer);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The parent only supplies layout params. attachToRoot true with a null parent fails at
        // addView.
        View rootView = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
