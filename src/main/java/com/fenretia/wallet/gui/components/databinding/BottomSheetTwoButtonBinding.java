/*
 * Binds the two-button bottom sheet layout, whose root is a LinearLayout, and exposes its first
 * and second buttons and a divider as typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called on an already inflated view. bind finds the
 * three children in order and throws on the first one missing, so no instance is built with a null
 * field.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component bottom_sheet_two_button.xml
 */
public final class BottomSheetTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final DividerView dividerView;

  private BottomSheetTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnFirst,
      @NonNull Button btnSecond, @NonNull DividerView dividerView) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.bottom_sheet_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_first, btn_second, divider_view, so when several are missing
    // the error reports the earliest in that order.
    missingId: {
      id = ComponentResources.ViewIds.btn_first;
      Button btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.btn_second;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.divider_view;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new BottomSheetTwoButtonBinding((LinearLayout) rootView, btnFirst, btnSecond,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
