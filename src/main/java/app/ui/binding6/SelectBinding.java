/*
 * Binds a layout whose root is the select view itself, exposed as both root and select. inflate
 * creates it from its layout detached, adds it to the parent only when asked, then calls bind,
 * which checks for null and casts.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_select.
 */
public final class SelectBinding implements ViewBinding {

  @NonNull
  private final SelectView root;

  @NonNull
  public final SelectView select;

  private SelectBinding(
      @NonNull SelectView root,
      @NonNull SelectView select) {
    this.root = root;
    this.select = select;
  }

  @Override
  @NonNull
  public SelectView getRoot() {
    return root;
  }

  @NonNull
  public static SelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here, and a root of another type throws ClassCastException.
    SelectView view = (SelectView) rootView;
    return new SelectBinding(view, view);
  }

  @NonNull
  public static SelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
