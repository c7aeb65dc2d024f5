/*
 * Binds the views of the bottom_sheet layout to typed fields once, so callers reach the body text,
 * footer, dismiss button and inner container without repeated lookups. Both inflate overloads end
 * in bind. bind looks up each required child in turn and throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for bottom_sheet.xml: the views the callers use, looked up by id.
 */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final LinearLayoutCompat linearLayoutContainer;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull ConstraintLayout footerContainer, @NonNull ImageView dismissButton, @NonNull LinearLayoutCompat linearLayoutContainer) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.footerContainer = footerContainer;
    this.dismissButton = dismissButton;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent by hand only when attachToParent
    // is set. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found. The error below can then name that view by its resource name.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayoutCompat linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type makes
      // it throw ClassCastException.
      return new BottomSheetBinding((LinearLayout) rootView, bodyText, footerContainer, dismissButton, linearLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so the message names only that one, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
