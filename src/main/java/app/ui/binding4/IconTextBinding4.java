/*
 * Binds a container layout, a left icon, a right icon and a text view that sit under a given root,
 * without requiring the root to be of any particular type. bind looks up the container, the left
 * icon, the right icon and the text in that order, and throws naming the first missing id. inflate
 * adds the layout's views into parent and binds parent, so parent becomes the root. The text view
 * is reachable as both text and tvLabel.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class IconTextBinding4 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView text;

  /** Same view as {@link #text}, under the name the view code uses. */
  @NonNull
  public final TextView tvLabel;

    /**
     * The root is a plain View because inflate passes parent itself; no cast is needed, since only
     * children are looked up by id.
     */
    private IconTextBinding4(@NonNull View v, @NonNull ConstraintLayout container, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView text) {
        this.rootView = v;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.text = text;
        this.tvLabel = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding4 bind(@NonNull View v) {
        // Lookup order decides which id the error names when several children are missing: the
        // container check comes first, so its id is the one reported.
        int id = IdResources.V;
        ConstraintLayout container = ViewBindings.findChildViewById(v, id);
        if (container != null) {
            id = IdResources.i1;
            ImageView leftIcon = ViewBindings.findChildViewById(v, id);
            if (leftIcon != null) {
                id = IdResources.t1;
                ImageView rightIcon = ViewBindings.findChildViewById(v, id);
                if (rightIcon != null) {
                    id = IdResources.u3;
                    TextView text = ViewBindings.findChildViewById(v, id);
                    if (text != null) {
                        return new IconTextBinding4(v, container, leftIcon, rightIcon, text);
                    }
                }
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check, so a null parent fails here with the message "parent" instead of
        // inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null root attaches the new views to parent; bind then
        // resolves the children within parent.
        inflater.inflate(LayoutIds.v, parent);
        return bind(parent);
    }
}
