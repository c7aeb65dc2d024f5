/*
 * Binds a container and two image views, each also reachable under a second field name. inflate
 * adds the layout's views to the given parent and binds parent, so parent is the root. bind finds
 * the container, then the left icon, then the right icon, and throws naming the first id that is
 * missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ConstraintLayout container;

  /** Same view as {@link #container}, under the name the view code uses. */
  @NonNull
  public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView leftIcon;

  /** Same view as {@link #leftIcon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivCoin;

    @NonNull
    public final ImageView rightIcon;

  /** Same view as {@link #rightIcon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivNetwork;

    /**
     * Takes three child views and assigns each to two final fields. Both names therefore always
     * refer to one object, and any change made through one name shows through the other.
     */
    private ImagePairBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
        this.root = rootView;
        this.container = container;
        this.clContainer = container;
        this.leftIcon = leftIcon;
        this.ivCoin = leftIcon;
        this.rightIcon = rightIcon;
        this.ivNetwork = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception after the labeled block names the absent
        // view.
        int id;
        missingId: {
            id = IdResources.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = IdResources.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            return new ImagePairBinding(rootView, container, leftIcon, rightIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused, since the views are inflated into it and it is what bind
        // searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.image_pair, parent);
        return bind(parent);
    }
}
