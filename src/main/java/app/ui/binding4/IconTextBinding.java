/*
 * Binds a two-child layout of an icon and a label. inflate adds the layout's views into the given
 * parent and then binds parent, so parent becomes the root. bind looks up the icon first, then the
 * label, and throws naming the first id it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconTextBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so that a break out of missingId reports that id.
        int id;
        missingId: {
            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconTextBinding(rootView, icon, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected early because the views are attached to parent and parent is the view bind
        // searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.icon_text, parent);
        return bind(parent);
    }
}
