/*
 * Binds an icon and a text view from the icon-text layout into final fields. bind checks that both
 * exist, and inflate attaches the layout to a parent before binding against it.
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

public final class IconTextBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Looked up by the ID message.
     */
    @NonNull
    public final TextView text;

    private IconTextBinding2(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding2 bind(@NonNull View rootView) {
        // id names the view being looked up: if the icon is missing the message names
        // leading_icon, and if only the text is missing it names message.
        int id;
        missingId: {
            id = IdResources.leading_icon;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv != null) {
                id = IdResources.message;
                TextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv != null)
                    return new IconTextBinding2(rootView, iv, tv);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.icon_text;
        // Attaching to parent makes parent the binding's root, and the lookups search under it.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}
