/*
 * Wraps a FrameLayout root whose content child is itself bound by DetailContentBinding. bind finds
 * that child, delegates to DetailContentBinding.bind and stores the nested binding. Callers reach
 * the inner views through the content field.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding rather than a view. The child view is reached through this object,
     * not stored directly.
     */
    @NonNull
    public final DetailContentBinding content;

    private FrameContentBinding(@NonNull FrameLayout rootView,
            @NonNull DetailContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final int layoutId = AppResources.LayoutIds.frameContent;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static FrameContentBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        DetailContentBinding binding_content = DetailContentBinding.bind(content);

        return new FrameContentBinding((FrameLayout) rootView, binding_content);
    }
}
