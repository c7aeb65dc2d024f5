/*
 * Binds an image view and two text views under a parent view, and exposes each one under a second
 * field name pointing at the same object. bind looks up the icon, the first text and the second
 * text in order, throwing a NullPointerException that names the first id not found. inflate adds
 * the layout's views into parent and then binds parent, so getRoot returns the caller's parent.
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

public final class IconTwoTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivIcon;

    @NonNull
    public final TextView firstText;

  /** Same view as {@link #firstText}, under the name the view code uses. */
  @NonNull
  public final TextView tvLink;

    @NonNull
    public final TextView secondText;

  /** Same view as {@link #secondText}, under the name the view code uses. */
  @NonNull
  public final TextView tvCopied;

    /**
     * Each child is stored twice, so writes through ivIcon, tvLink or tvCopied affect the same
     * views as icon, firstText and secondText.
     */
    private IconTwoTextBinding(@NonNull View v, @NonNull ImageView icon, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = v;
        this.icon = icon;
        this.ivIcon = icon;
        this.firstText = firstText;
        this.tvLink = firstText;
        this.secondText = secondText;
        this.tvCopied = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTwoTextBinding bind(@NonNull View v) {
        // Each id is set before its lookup, so the failing id is still in id when the chain falls
        // through; for example, a missing second text leaves id on the third id checked.
        int id = IdResources.c1;
        ImageView icon = ViewBindings.findChildViewById(v, id);
        if (icon != null) {
            id = IdResources.a3;
            TextView firstText = ViewBindings.findChildViewById(v, id);
            if (firstText != null) {
                id = IdResources.B3;
                TextView secondText = ViewBindings.findChildViewById(v, id);
                if (secondText != null) {
                    return new IconTwoTextBinding(v, icon, firstText, secondText);
                }
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static IconTwoTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime guard, since the @NonNull annotation does not reject null on its own.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // parent serves as the inflation root and receives the views directly, so no separate
        // addView is needed.
        inflater.inflate(LayoutIds.C0, parent);
        return bind(parent);
    }
}
