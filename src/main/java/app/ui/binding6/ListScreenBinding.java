/*
 * Binds the list screen layout: a button, a checkbox, a disclaimer, a RecyclerView and an included
 * toolbar under a ConstraintLayout root. inflate loads LayoutIds.listScreen and passes the root to
 * bind. bind looks up five children by ViewIds and reuses the root itself as contentLayout, so
 * getRoot and contentLayout return the same object. The first child not found ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Same object as the root; it is taken from the root rather than looked up, so it can never
   * cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding for the included toolbar layout, made in bind from the toolbar view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull CheckboxLabelView checkbox,
      @NonNull DisclaimerView disclaimer, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.checkbox = checkbox;
    this.disclaimer = disclaimer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflater never attaches. attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The button is checked before the root is cast below. With a missing button the
      // missing-view error therefore comes first, even if the root is not a ConstraintLayout;
      // otherwise a wrong root type fails at that cast with a ClassCastException.
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.checkbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.listDisclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the toolbar view is found, so the nested bind never receives null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ListScreenBinding((ConstraintLayout) rootView, button, contentLayout, checkbox,
          disclaimer, recyclerView, binding_toolbar);
    }
    // If only the toolbar was missing, for example, id still holds ViewIds.toolbar here, and
    // getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
