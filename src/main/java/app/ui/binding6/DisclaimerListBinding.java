/*
 * Binds the disclaimer_list layout: a button, a disclaimer view with a close image button, a
 * RecyclerView, a header text, and the root ConstraintLayout, which is exposed a second time as
 * contentLayout. inflate inflates the layout and defers to bind. bind finds the five children in
 * order and throws naming the first absent one.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.corecomponents.button.Button;

import ni.R;

public final class DisclaimerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Refers to the same object as rootView, not a separate child, so changes made through either
   * reference affect the one root layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final AppCompatImageButton disclaimerClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  private DisclaimerListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull DisclaimerView disclaimer,
      @NonNull AppCompatImageButton disclaimerClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.disclaimer = disclaimer;
    this.disclaimerClose = disclaimerClose;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent but not attached; attachToParent true then calls addView
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.disclaimer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The content layout is the root view itself
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast above runs after the button lookup. A non-ConstraintLayout root therefore
      // throws ClassCastException only when the button was found; otherwise the missing button is
      // reported first.
      id = R.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_close;
      AppCompatImageButton disclaimerClose = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // contentLayout is passed for both the root and contentLayout parameters, which is what
      // makes the two fields identical.
      return new DisclaimerListBinding(contentLayout, button, contentLayout,
          disclaimer, disclaimerClose, recyclerView, headerText);
    }
    // For example, if button, disclaimer and disclaimer_close are found but recyclerView is not,
    // id stays at recyclerView and the message ends with id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
