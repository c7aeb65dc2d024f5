/*
 * Binds a layout whose root is a ScrollView holding a RecyclerView and two included sub-layouts,
 * each wrapped in its own binding object. inflate creates the view from
 * LayoutIds.scrollContentLayout and delegates to bind. bind looks up the three children in order
 * and, for the included ones, calls the nested binding's bind on the child it found. A missing id
 * at this level or inside a nested layout ends in a NullPointerException naming that id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final SkeletonItemsBinding viewLowerG0;

    @NonNull
    public final RecyclerView viewLowerX0;

    @NonNull
    public final ImageDescriptionGroupBinding viewK0;

    private ScrollContentBinding(
        @NonNull ScrollView rootView1,
        @NonNull SkeletonItemsBinding viewLowerG01,
        @NonNull RecyclerView viewLowerX01,
        @NonNull ImageDescriptionGroupBinding viewK01
    ) {
        rootView = rootView1;
        viewLowerG0 = viewLowerG01;
        viewLowerX0 = viewLowerX01;
        viewK0 = viewK01;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching the view; parent, when present, only
        // supplies layout params. addView runs only when attachToParent is true, which requires a
        // non-null parent.
        View rootView = inflater.inflate(LayoutIds.scrollContentLayout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewResourceIds.viewIdLowerG0;
            View viewLowerG01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerG01 == null) {
                break missingId;
            }
            // The found child goes to SkeletonItemsBinding.bind, which casts it to
            // ConstraintLayout and requires nine ids beneath it. A missing one there throws from
            // the nested bind rather than from this method's labeled block.
            SkeletonItemsBinding viewLowerG01Binding = SkeletonItemsBinding.bind(viewLowerG01);

            id = ViewResourceIds.viewIdLowerX0;
            RecyclerView viewLowerX01 = ViewBindings.findChildViewById(view, id);
            if (viewLowerX01 == null) {
                break missingId;
            }

            id = ViewResourceIds.viewIdK0;
            View viewK01 = ViewBindings.findChildViewById(view, id);
            if (viewK01 == null) {
                break missingId;
            }
            ImageDescriptionGroupBinding viewK01Binding = ImageDescriptionGroupBinding.bind(viewK01
            );

            return new ScrollContentBinding((ScrollView) view, viewLowerG01Binding, viewLowerX01,
                    viewK01Binding);
        }
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
