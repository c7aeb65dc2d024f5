/*
 * Gives typed access to a detail screen laid out under a ConstraintLayout root, exposing its views
 * as final fields. inflate inflates the layout detached and defers to bind. bind looks up every
 * child by id in one fixed order, and wraps the included toolbar and the included chips layout in
 * their own binding classes as soon as it reaches them. The result only holds references: every
 * view must be present below the root, or bind throws before any instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.gui.components.input.TextAreaView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ResourceIds.detailActionButton; several fields here use ids whose names differ
   * from the field names, so renaming an id means changing the matching lookup in bind.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DividerView topDivider;

  @NonNull
  public final DividerView bottomDivider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final GenericListItemView listItem;

  /**
   * A ConstraintLayout Group helper; bind checks for it like any other view, so taking it out of
   * the layout makes every bind call throw.
   */
  @NonNull
  public final Group group;

  /**
   * Binding built by ToolbarLayoutBinding.bind over the view found at ResourceIds.detailToolbar,
   * so toolbar children are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding built by ChipsGuidelineBinding.bind over the view included under
   * ResourceIds.includedLayout.
   */
  @NonNull
  public final ChipsGuidelineBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TextAreaView textArea;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView secondTitleText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given, with no checks of its own.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull DividerView topDivider, @NonNull DividerView bottomDivider,
      @NonNull FragmentContainerView fragmentContainer, @NonNull GenericListItemView listItem,
      @NonNull Group group, @NonNull ToolbarLayoutBinding toolbar, @NonNull InputView inputView,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
      @NonNull ChipsGuidelineBinding includedLayout, @NonNull RecyclerView recyclerView,
      @NonNull SectionHeaderView sectionHeader, @NonNull TextAreaView textArea,
      @NonNull TextView firstTitleText, @NonNull TextView secondTitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.fragmentContainer = fragmentContainer;
    this.listItem = listItem;
    this.group = group;
    this.toolbar = toolbar;
    this.inputView = inputView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.textArea = textArea;
    this.firstTitleText = firstTitleText;
    this.secondTitleText = secondTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; the parent only supplies
    // layout params, and addView attaches afterwards. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(ResourceLayouts.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view in
    // this order; for example, if only the text area is gone, all earlier lookups pass and the
    // error reports ResourceIds.detailTextArea.
    missingId: {
      id = ResourceIds.detailActionButton;
      // findChildViewById searches below rootView, not the root itself, and its generic result is
      // cast on assignment, so a view of another type under this id throws ClassCastException
      // instead of breaking out.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.topDivider;
      DividerView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottomDivider;
      DividerView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.detailFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ResourceIds.detailGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.detailToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, so anything it throws surfaces
      // before the input, scroll view and later views are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.detailInput;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The included chips layout is likewise bound here, before the recycler view, section
      // header, text area and titles are looked up.
      ChipsGuidelineBinding binding_includedLayout = ChipsGuidelineBinding.bind(includedLayout);

      id = ResourceIds.detailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ResourceIds.detailTextArea;
      TextAreaView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstTitle;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondTitle;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast comes after all eighteen lookups, so a wrong
      // root type shows up only once every child has been found.
      return new DetailScreenBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          cardView, topDivider, bottomDivider, fragmentContainer, listItem, group, binding_toolbar,
          inputView, linearLayout, scrollView, binding_includedLayout, recyclerView, sectionHeader,
          textArea, firstTitleText, secondTitleText);
    }
    // getResourceName turns the int into package:type/entry form for the message, and it runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
