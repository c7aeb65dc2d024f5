/*
 * Binds a selection layout: a ConstraintLayout root holding a button, a disclaimer, a radio group,
 * a scroll view, a title header and an included toolbar. inflate hands the fresh tree to bind,
 * which looks up each view in order and throws naming the first one it cannot find. The toolbar is
 * kept as its own ToolbarLayoutBinding rather than as a bare view, so its inner views are reached
 * through that nested binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleHeaderView titleHeader;

  /**
   * A nested binding, not a view: it is built from the toolbar's root, which bind finds by
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  private RadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull DisclaimerView disclaimer, @NonNull RadioGroupView radioGroup,
      @NonNull ScrollView scrollView, @NonNull TitleHeaderView titleHeader,
      @NonNull ToolbarLayoutBinding toolbarBinding) {
    this.rootView = rootView;
    this.button = button;
    this.disclaimer = disclaimer;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.titleHeader = titleHeader;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's own root. Attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.radioGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The field is named button, but the lookup uses the selectionButton id; changing the id in
      // the layout means changing it here too.
      id = ViewIds.selectionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      // Typed as a plain View because it is only handed to ToolbarLayoutBinding.bind, which
      // resolves the toolbar's own children inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root was found. Whatever the nested bind requires is checked
      // inside it, so a failure there does not come through this block's missing-id message.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      // All six lookups passed here. The root must be a ConstraintLayout for this cast to succeed.
      return new RadioGroupBinding((ConstraintLayout) rootView, button, disclaimer, radioGroup,
          scrollView, titleHeader, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
