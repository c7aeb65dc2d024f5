/*
 * View binding for a screen whose root is a ConstraintLayout. It inflates the layout resource held
 * in ColorResourceIds.firstColorResId and resolves ten required children, one of them an included
 * toolbar wrapped in its own ToolbarLayoutBinding. Both inflate overloads end in bind, which looks
 * up each child by id and throws a NullPointerException naming the first missing view. A
 * constructed binding therefore always has every field set.
 */
package viewbinding;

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
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.ids2.ColorResourceIds;
import resources.ids2.ViewIdsLayout;

public final class ViewBindingLayout implements ViewBinding {


  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RoundedListView roundedListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView firstSectionHeader;

  @NonNull
  public final SectionHeaderView secondSectionHeader;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;
  @NonNull
  private final ConstraintLayout root;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewBindingLayout(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull DisclaimerView disclaimerView,
      @NonNull View separatorView, @NonNull RoundedListView roundedListView,
      @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView firstSectionHeader,
      @NonNull SectionHeaderView secondSectionHeader, @NonNull TitleHeaderView titleHeader,
      @NonNull ToolbarLayoutBinding toolbarBinding) {
    this.root = root;
    this.button = button;
    this.contentLayout = contentLayout;
    this.disclaimerView = disclaimerView;
    this.separatorView = separatorView;
    this.roundedListView = roundedListView;
    this.recyclerView = recyclerView;
    this.firstSectionHeader = firstSectionHeader;
    this.secondSectionHeader = secondSectionHeader;
    this.titleHeader = titleHeader;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBindingLayout inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindingLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent without adding the view; the attaching is done explicitly below.
    View root = inflater.inflate(ColorResourceIds.firstColorResId, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindingLayout bind(@NonNull View rootView) {
    // Each break leaves id holding the first required view that was not found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below. The
    // label shares its name with the String declared later, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = ViewIdsLayout.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, with contentLayout and titleHeader both missing, the message names
      // contentLayout.
      id = ViewIdsLayout.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdsLayout.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ViewIdsLayout.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIdsLayout.roundedListView;
      RoundedListView roundedListView = ViewBindings.findChildViewById(rootView, id);
      if (roundedListView == null) {
        break missingId;
      }

      id = ViewIdsLayout.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdsLayout.firstSectionHeader;
      SectionHeaderView firstSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionHeader == null) {
        break missingId;
      }

      id = ViewIdsLayout.secondSectionHeader;
      SectionHeaderView secondSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionHeader == null) {
        break missingId;
      }

      id = ViewIdsLayout.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIdsLayout.toolbarBinding;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // wrapped in ToolbarLayoutBinding.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarBinding = ToolbarLayoutBinding.bind(toolbarBinding);

      // rootView is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException even when all children exist.
      return new ViewBindingLayout((ConstraintLayout) rootView, button, contentLayout, disclaimerView, separatorView, roundedListView, recyclerView, firstSectionHeader, secondSectionHeader, titleHeader, binding_toolbarBinding);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
