/*
 * Gives typed access to a scrolling layout: a NestedScrollView root containing a LinearLayout, two
 * RoundedListViews and a section header. inflate builds the tree and passes it to bind, which
 * looks up the four children by ID in order and throws naming the first one missing. The root
 * appears twice, through getRoot and through the scrollView field, which hold the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;

public final class RoundedListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundedListView firstList;

  @NonNull
  public final RoundedListView secondList;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private RoundedListBinding(@NonNull NestedScrollView root, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView scrollView, @NonNull RoundedListView firstList,
      @NonNull RoundedListView secondList, @NonNull SectionHeaderView sectionHeader) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RoundedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the inflated root as the view handed to bind. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(ResourceLayouts.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedListBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.Z;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // scrollView is the root itself, cast rather than looked up, since findChildViewById only
      // searches descendants. The cast comes after the LinearLayout lookup, so a root of the wrong
      // type fails here with ClassCastException only if that lookup succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.i0;
      // firstList and secondList share a type and differ only by ID, so each field gets whichever
      // view carries its ID.
      RoundedListView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.j0;
      RoundedListView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.z0;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new RoundedListBinding((NestedScrollView) rootView, linearLayout, scrollView, firstList, secondList, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
