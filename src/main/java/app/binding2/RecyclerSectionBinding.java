/*
 * Supplies typed references for a list section screen: an action button, an image-with-description
 * view, a RecyclerView, a section header, and a toolbar bound through its own
 * ToolbarLayoutBinding. The one-argument inflate passes no parent. The three-argument one inflates
 * the layout, attaches it if asked, and calls bind. bind resolves the five ids in order and either
 * builds the binding or throws with the resource name of the first id it could not resolve.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RecyclerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageWithDescriptionView descriptionView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private RecyclerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageWithDescriptionView descriptionView,
      @NonNull RecyclerView list, @NonNull SectionHeaderView sectionHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
    this.list = list;
    this.sectionHeader = sectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params,
    // while the inflater still returns the root itself, which is what bind expects.
    View root = inflater.inflate(LayoutIds2.recyclerSection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting. If actionButton and list are both missing, the
      // exception names actionButton.
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.descriptionView;
      ImageWithDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and turned into a nested binding by
      // ToolbarLayoutBinding.bind. Only its presence is checked here.
      id = ViewIds.toolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarLayout);

      return new RecyclerSectionBinding((ConstraintLayout) rootView, actionButton, descriptionView,
          list, sectionHeader, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
