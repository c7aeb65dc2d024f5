/*
 * Wraps a ConstraintLayout root that contains a frame and a card, exposing both of them and the
 * root under several names. bind casts the given view to ConstraintLayout, then looks up the frame
 * and then the card, throwing on the first one missing. inflate builds a fresh view from the
 * layout, optionally adds it to the parent, then binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.card.CardView;

public final class CardFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

  /** Same view as {@link #card}, under the name the view code uses. */
  @NonNull
  public final CardView cvCardContentHolder;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

  /** Same view as {@link #frame}, under the name the view code uses. */
  @NonNull
  public final FrameLayout contentPlaceholder;

    /**
     * bind passes the same ConstraintLayout for rootView and container, and frame and card are
     * each stored twice, under their alias names.
     */
    private CardFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull FrameLayout frame, @NonNull CardView card) {
        this.rootView = rootView;
        this.container = container;
        this.frame = frame;
        this.contentPlaceholder = frame;
        this.card = card;
        this.cvCardContentHolder = card;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardFrameBinding bind(@NonNull View v) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout container = (ConstraintLayout) v;
        int id = IdResources.X;
        FrameLayout frame = ViewBindings.findChildViewById(v, id);
        if (frame != null) {
            id = IdResources.c0;
            CardView card = ViewBindings.findChildViewById(v, id);
            if (card != null) {
                return new CardFrameBinding(container, container, frame, card);
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static CardFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent, when present, to build layout
        // params, but leaves attaching to the explicit addView below; with attachToParent true the
        // parent must not be null.
        View v = inflater.inflate(LayoutIds.cardFrame, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
