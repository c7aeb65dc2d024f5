/*
 * Binds an icon and a text view from a layout whose root is a FrameLayout, and exposes the icon
 * under two field names. inflate creates a separate root view instead of attaching to the parent,
 * adds it to the parent only when asked, and binds that new view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class IconTextFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivIcon;

    /**
     * Looked up by the ID subtitle.
     */
    @NonNull
    public final TextView text;

    private IconTextFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivIcon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdResources.icon;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv != null) {
                id = IdResources.subtitle;
                TextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv != null)
                    return new IconTextFrameBinding((FrameLayout)rootView, iv, tv);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IconTextFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        int id = LayoutIds.icon_text_frame;
        // Passing false keeps the new view detached while parent still supplies its layout
        // parameters; the next line attaches it only if attach is true.
        View v = inflater.inflate(id, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }
}
