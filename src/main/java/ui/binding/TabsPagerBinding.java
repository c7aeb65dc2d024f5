/*
 * Binds a tabbed screen under a ConstraintLayout root: a toolbar-with-tabs nested binding, a title
 * TextView and a ViewPager2. bind resolves the three ids in order, binding the toolbar before
 * looking up the rest, and throws NullPointerException naming the first missing id. Both inflate
 * overloads end in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field is a nested binding over the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbar;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ViewPager2 pager;

  private TabsPagerBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarWithTabsLayoutBinding toolbar, @NonNull TextView tabTitle,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.toolbar = toolbar;
    this.tabTitle = tabTitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The toolbar is looked up and bound first, so the nested bind runs before tabTitle and
      // pager are checked.
      id = app.res3.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTabsLayoutBinding binding_toolbar = ToolbarWithTabsLayoutBinding.bind(toolbar);

      id = app.res3.ViewIds.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = app.res3.ViewIds.pager;
      // The typed local means the view with id pager is used as a ViewPager2.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new TabsPagerBinding((ConstraintLayout) rootView, binding_toolbar, tabTitle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(resources.LayoutIds.tabsPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
