/*
 * Gives typed access to a button, an image-with-description view, a recycler view and a scroll
 * view under a ConstraintLayout root. The inflate methods inflate the layout resource and pass its
 * root to bind. bind resolves each child by ID in a fixed order, then either builds the binding or
 * throws, naming the first ID it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class ButtonImageRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the platform ScrollView, so the view at ViewIds.scrollView must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ScrollView scrollView;

    private ButtonImageRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageWithDescriptionView imageWithDescription, @NonNull RecyclerView recyclerView,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.button = button;
        this.imageWithDescription = imageWithDescription;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageRecyclerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Lookups run button, image, recycler, then scroll. With the recycler missing, id is
        // ViewIds.recyclerView when the block is left, and the scroll view is never searched.
        missingId: {
            id = ViewIds.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.imageWithDescription;
            ImageWithDescriptionView imageWithDescription =
                    (ImageWithDescriptionView) ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a ConstraintLayout.
            return new ButtonImageRecyclerBinding((ConstraintLayout) rootView, button,
                    imageWithDescription, recyclerView, scrollView);
        }
        // Reached only through a break. The NullPointerException message carries the resource name
        // of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ButtonImageRecyclerBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The parent, if any, only supplies layout params here. Attaching is done by addView
        // below, which needs a non-null parent when attachToRoot is true.
        View rootView = inflater.inflate(LayoutIds.buttonImageRecycler, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
