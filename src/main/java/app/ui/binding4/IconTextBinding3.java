/*
 * Binds a layout with an icon and two text views. inflate attaches the views to the given parent
 * and binds against that parent. bind looks up the icon and both texts by id in order and throws,
 * naming the first missing id, if any is absent.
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

public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the view with id heading, not the one with id title.
     */
    @NonNull
    public final TextView title;

    /**
     * Holds the view with id title; code that needs the view with that id should read this field.
     */
    @NonNull
    public final TextView subtitle;

    private IconTextBinding3(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id always holds the id being tried, so a break reports that one. For instance, with no
        // heading view the message names IdResources.heading even if the title view is also
        // missing.
        missingId: {
            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.heading;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdResources.title;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            // Falling past this check means the title-id view was null and id still refers to it.
            if (subtitle != null) {

                return new IconTextBinding3(rootView, icon, title, subtitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before inflating, because it is both the attach target and the
        // search root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.iconText3, parent);
        return IconTextBinding3.bind(parent);
    }
}
