/*
 * Binds the card layout: inflate loads the layout, and bind looks up three child views by id and
 * wraps them with the root in one object, so callers read the public fields instead of calling
 * findViewById. The root view doubles as clButton, so getRoot() and clButton return the same
 * ConstraintLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for card.xml: the views the callers use, looked up by id.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final TextView tvBtnHome;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clButton, @NonNull TextView tvHome, @NonNull CardView cvBtn, @NonNull TextView tvBtnHome) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.tvHome = tvHome;
    this.cvBtn = cvBtn;
    this.tvBtnHome = tvBtnHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind always works on the card's own root;
    // if attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup stores its id before searching, so on a miss the break
    // leaves id naming the absent view for the message below.
    missingId: {
      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.cvBtn;
      CardView cvBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.tvBtnHome;
      TextView tvBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHome == null) {
        break missingId;
      }

      // The root itself is the clButton view.
      ConstraintLayout clButton = (ConstraintLayout) rootView;

      // Passes the root twice because clButton is the root itself; the cast just above throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CardBinding(clButton, clButton, tvHome, cvBtn, tvBtnHome);
    }
    // Reached only through a break: getResourceName turns the stored id into its resource name, so
    // a missing cvBtn gives a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
