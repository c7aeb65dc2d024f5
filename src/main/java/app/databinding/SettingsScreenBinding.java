/*
 * Binds the settings_screen layout to twelve typed fields under a ConstraintLayout root. Ten are
 * plain views, and two, section and toolbar, are views wrapped in their own binding classes. bind
 * resolves the views one by one in a fixed order and throws on the first that is absent. inflate
 * creates the tree and then calls bind, and the private constructor makes bind the only path to an
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

import resources.Ids;
import resources.LayoutIds;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  /**
   * Holds the result of HeaderBinding.bind applied to the view with id header, not the raw view.
   */
  @NonNull
  public final HeaderBinding section;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * firstSelect and secondSelect share the SelectView type and differ only by id, first_select and
   * second_select. Swapping those ids in the layout therefore swaps the fields without any error.
   */
  @NonNull
  public final SelectView firstSelect;

  @NonNull
  public final SelectView secondSelect;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final DisclaimerView disclaimer;

  private SettingsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull HeaderBinding section, @NonNull TitleHeaderView titleHeader,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatTextView text,
      @NonNull SectionHeaderView sectionHeader, @NonNull SelectView firstSelect,
      @NonNull SelectView secondSelect, @NonNull TabLayout tabs, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull DisclaimerView disclaimer) {
    this.root = rootView;
    this.button = button;
    this.section = section;
    this.titleHeader = titleHeader;
    this.fragmentContainer = fragmentContainer;
    this.text = text;
    this.sectionHeader = sectionHeader;
    this.firstSelect = firstSelect;
    this.secondSelect = secondSelect;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the new root instead of parent. Attaching then happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching. A null result breaks here to the throw, which
    // reports only the first missing view in this order.
    missingId: {
      id = Ids.settings_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.header;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The header view is wrapped right after it is found, so its nested binding is built before
      // the views that follow are checked.
      HeaderBinding binding_section = HeaderBinding.bind(section);

      id = Ids.title_header;
      TitleHeaderView titleHeader = (TitleHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = Ids.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Ids.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = Ids.section_header;
      SectionHeaderView sectionHeader = (SectionHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = Ids.first_select;
      SelectView firstSelect = (SelectView) ViewBindings.findChildViewById(rootView, id);
      if (firstSelect == null) {
        break missingId;
      }

      id = Ids.second_select;
      SelectView secondSelect = (SelectView) ViewBindings.findChildViewById(rootView, id);
      if (secondSelect == null) {
        break missingId;
      }

      id = Ids.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // As in RecyclerBinding, the toolbar comes from secondary_toolbar, not toolbar.
      id = Ids.secondary_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the disclaimer is checked. For a layout missing only
      // disclaimer, both nested bindings are already created when the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = Ids.disclaimer;
      DisclaimerView disclaimer = (DisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Both SelectView arguments
      // share a type, so the compiler would not catch them swapped.
      return new SettingsScreenBinding((ConstraintLayout) rootView, button, binding_section,
          titleHeader, fragmentContainer, text, sectionHeader, firstSelect, secondSelect, tabs,
          binding_toolbar, disclaimer);
    }
    // Converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
