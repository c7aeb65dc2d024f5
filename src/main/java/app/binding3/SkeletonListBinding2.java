/*
 * Binds a skeleton placeholder whose root is a SkeletonView holding five item views. It has bind
 * but no inflate, so a caller such as RecyclerSkeletonBinding finds the include's root and passes
 * it in. bind casts the root, then requires the five items in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;

import app.resources6.ViewResourceIds;

public final class SkeletonListBinding2 implements ViewBinding {
    @NonNull
    private final SkeletonView root;

    /**
     * Same instance as root; bind passes the cast view for both.
     */
    @NonNull
    public final SkeletonView skeleton;

    /**
     * The items are five fixed fields rather than a collection, so changing the item count in the
     * layout needs matching fields, IDs and lookups here.
     */
    @NonNull
    public final SkeletonBaseItemView firstItem;

    @NonNull
    public final SkeletonBaseItemView secondItem;

    @NonNull
    public final SkeletonBaseItemView thirdItem;

    @NonNull
    public final SkeletonBaseItemView fourthItem;

    @NonNull
    public final SkeletonBaseItemView fifthItem;

    private SkeletonListBinding2(
        @NonNull SkeletonView root,
        @NonNull SkeletonView skeleton,
        @NonNull SkeletonBaseItemView firstItem,
        @NonNull SkeletonBaseItemView secondItem,
        @NonNull SkeletonBaseItemView thirdItem,
        @NonNull SkeletonBaseItemView fourthItem,
        @NonNull SkeletonBaseItemView fifthItem
    ) {
        this.root = root;
        this.skeleton = skeleton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    @Override
    @NonNull
    public SkeletonView getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonListBinding2 bind(@NonNull View rootView) {
        // Casting first means a root that is not a SkeletonView fails before any item lookup.
        SkeletonView skeleton = (SkeletonView) rootView;
        int viewId = ViewResourceIds.skeletonFirstItem;
        // Items are searched under the skeleton root only, so views with matching IDs elsewhere in
        // an outer layout are not picked up.
        SkeletonBaseItemView firstItem = (SkeletonBaseItemView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstItem == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.skeletonSecondItem;
        SkeletonBaseItemView secondItem = (SkeletonBaseItemView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondItem == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.skeletonThirdItem;
        SkeletonBaseItemView thirdItem = (SkeletonBaseItemView) ViewBindings.findChildViewById(rootView, viewId);
        if (thirdItem == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.skeletonFourthItem;
        SkeletonBaseItemView fourthItem = (SkeletonBaseItemView) ViewBindings.findChildViewById(rootView, viewId);
        if (fourthItem == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.skeletonFifthItem;
        SkeletonBaseItemView fifthItem = (SkeletonBaseItemView) ViewBindings.findChildViewById(rootView, viewId);
        if (fifthItem == null) {
            throw createMissingException(rootView, viewId);
        }
        // The cast root fills both the root and skeleton slots.
        return new SkeletonListBinding2(skeleton, skeleton, firstItem, secondItem, thirdItem, fourthItem, fifthItem);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
