/*
 * Maps layout resource ids and view tags to the binding classes of sixteen layouts for the data
 * binding library. INTERNAL_LAYOUT_ID_LOOKUP first translates a layout resource id into a local
 * index from 1 to 16. The switch then checks the root view's tag against the one expected string
 * for that layout and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString turns a local binding variable index into its
 * name. collectDependencies returns two further mappers, one for the base adapters library and one
 * from the utils package.
 */
package com.wallet.paysafe.gui.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wallet.paysafe.gui.components.databinding.CardViewWithImageAndDescriptionBindingImpl;
import com.wallet.paysafe.gui.components.databinding.DialogBaseImageWithDescriptionBindingImpl;
import com.wallet.paysafe.gui.components.databinding.ItemDashboardAccountBindingImpl;
import com.fenretia.wallet.gui.components.databinding.ItemRoundedListBinding;
import com.fenretia.wallet.gui.components.databinding.StepperSingleStepLayoutBinding;
import com.wallet.paysafe.gui.components.databinding.ToolbarLayoutBindingImpl;
import com.wallet.paysafe.gui.components.databinding.ViewImageWithDescriptionBindingImpl;
import com.fenretia.wallet.gui.components.databinding.ViewInformationalListItemBinding;
import com.fenretia.wallet.gui.components.databinding.ViewLabeledTextBinding;
import com.wallet.paysafe.gui.components.databinding.ViewLevelHeaderBinding;
import com.wallet.paysafe.gui.components.databinding.ViewListItem3BindingImpl;
import com.fenretia.wallet.gui.components.databinding.ViewListItem5Binding;
import com.wallet.paysafe.gui.components.databinding.ViewPaymentMethodBindingImpl;
import com.wallet.paysafe.gui.components.databinding.ViewRedirectionalListItemBindingImpl;
import com.wallet.paysafe.gui.components.databinding.ViewReusableTemplateWithButtonsBindingImpl;
import com.fenretia.wallet.gui.components.databinding.ViewTitledProgressBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices are numbered from 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means an unknown layout, which is why getDataBinder tests localizedLayoutId > 0. A new layout
   * needs the next free number here.
   */
  private static final int LAYOUT_CARDVIEWWITHIMAGEANDDESCRIPTION = 1;

  private static final int LAYOUT_DIALOGBASEIMAGEWITHDESCRIPTION = 2;

  private static final int LAYOUT_ITEMDASHBOARDACCOUNT = 3;

  private static final int LAYOUT_ITEMROUNDEDLIST = 4;

  private static final int LAYOUT_STEPPERSINGLESTEPLAYOUT = 5;

  private static final int LAYOUT_TOOLBARLAYOUT = 6;

  private static final int LAYOUT_VIEWIMAGEWITHDESCRIPTION = 7;

  private static final int LAYOUT_VIEWINFORMATIONALLISTITEM = 8;

  private static final int LAYOUT_VIEWLABELEDTEXT = 9;

  private static final int LAYOUT_VIEWLEVELHEADER = 10;

  private static final int LAYOUT_VIEWLISTITEM3 = 11;

  private static final int LAYOUT_VIEWLISTITEM5 = 12;

  private static final int LAYOUT_VIEWPAYMENTMETHOD = 13;

  private static final int LAYOUT_VIEWREDIRECTIONALLISTITEM = 14;

  private static final int LAYOUT_VIEWREUSABLETEMPLATEWITHBUTTONS = 15;

  private static final int LAYOUT_VIEWTITLEDPROGRESSBAR = 16;

  /**
   * Maps an R.layout resource id to its local index. It is filled once in the static block at
   * class load and only read afterwards, and its initial capacity of 16 equals the number of put
   * calls.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // The static initialiser finishes before any method of the class can run, so getDataBinder
    // never reads a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_with_image_and_description, LAYOUT_CARDVIEWWITHIMAGEANDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_image_with_description, LAYOUT_DIALOGBASEIMAGEWITHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_account, LAYOUT_ITEMDASHBOARDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rounded_list, LAYOUT_ITEMROUNDEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stepper_single_step_layout, LAYOUT_STEPPERSINGLESTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_with_description, LAYOUT_VIEWIMAGEWITHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_informational_list_item, LAYOUT_VIEWINFORMATIONALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_labeled_text, LAYOUT_VIEWLABELEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_level_header, LAYOUT_VIEWLEVELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_3, LAYOUT_VIEWLISTITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_5, LAYOUT_VIEWLISTITEM5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method, LAYOUT_VIEWPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_redirectional_list_item, LAYOUT_VIEWREDIRECTIONALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reusable_template_with_buttons, LAYOUT_VIEWREUSABLETEMPLATEWITHBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_titled_progress_bar, LAYOUT_VIEWTITLEDPROGRESSBAR);
  }

  /**
   * Each call builds a fresh list with fresh mapper instances, and the capacity of 2 matches the
   * two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. An unknown layout id returns null. A known
   * id on an untagged view throws RuntimeException. A known id with any tag other than the
   * expected one throws IllegalArgumentException. Only an exact tag match constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.toolbar_layout maps to 6 and selects the toolbar case. A resource id
    // that was never put yields 0, so the tag is never read and the method ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once and reused for the comparison and the error message in whichever case is
      // selected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals, so a tag that is not a String, or a String with another
      // suffix such as _1 instead of _0, fails the match and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDVIEWWITHIMAGEANDDESCRIPTION: {
          if ("layout/card_view_with_image_and_description_0".equals(tag)) {
            // This layout also has a case in the array overload below, as do the other layouts
            // listed there. Every binding constructor takes the single root view.
            return new CardViewWithImageAndDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view_with_image_and_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASEIMAGEWITHDESCRIPTION: {
          if ("layout/dialog_base_image_with_description_0".equals(tag)) {
            return new DialogBaseImageWithDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_image_with_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDACCOUNT: {
          if ("layout/item_dashboard_account_0".equals(tag)) {
            return new ItemDashboardAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUNDEDLIST: {
          if ("layout/item_rounded_list_0".equals(tag)) {
            return new ItemRoundedListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rounded_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPPERSINGLESTEPLAYOUT: {
          if ("layout/stepper_single_step_layout_0".equals(tag)) {
            return new StepperSingleStepLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for stepper_single_step_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEWITHDESCRIPTION: {
          if ("layout/view_image_with_description_0".equals(tag)) {
            return new ViewImageWithDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_with_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFORMATIONALLISTITEM: {
          if ("layout/view_informational_list_item_0".equals(tag)) {
            return new ViewInformationalListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_informational_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDTEXT: {
          if ("layout/view_labeled_text_0".equals(tag)) {
            return new ViewLabeledTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEVELHEADER: {
          if ("layout/view_level_header_0".equals(tag)) {
            return new ViewLevelHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_level_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM3: {
          if ("layout/view_list_item_3_0".equals(tag)) {
            return new ViewListItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM5: {
          if ("layout/view_list_item_5_0".equals(tag)) {
            return new ViewListItem5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTMETHOD: {
          if ("layout/view_payment_method_0".equals(tag)) {
            return new ViewPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREDIRECTIONALLISTITEM: {
          if ("layout/view_redirectional_list_item_0".equals(tag)) {
            return new ViewRedirectionalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_redirectional_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREUSABLETEMPLATEWITHBUTTONS: {
          if ("layout/view_reusable_template_with_buttons_0".equals(tag)) {
            return new ViewReusableTemplateWithButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reusable_template_with_buttons is invalid. Received: " + tag);
        }
        // The last of the sixteen cases. Every case either returns a binding or throws, so none
        // falls through to the next.
        case  LAYOUT_VIEWTITLEDPROGRESSBAR: {
          if ("layout/view_titled_progress_bar_0".equals(tag)) {
            return new ViewTitledProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_titled_progress_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning a layout id this mapper does not know.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. The same lookup and tag rules apply, but
   * the tag comes from views[0], and only views[0] is passed to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout id is looked up, which also guarantees
    // that views[0] exists for the tag read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags of views after the first are never examined, so the array only has to have a
      // correctly tagged first element.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the eight merge-form layouts are listed; each binding gets the first view. A valid id
      // for any of the other eight reaches the final return null.
      switch(localizedLayoutId) {
        // Same tag string and error as the matching case in the single-view overload, so both
        // overloads accept the same tagged root.
        case  LAYOUT_CARDVIEWWITHIMAGEANDDESCRIPTION: {
          if ("layout/card_view_with_image_and_description_0".equals(tag)) {
            return new CardViewWithImageAndDescriptionBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for card_view_with_image_and_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEWITHDESCRIPTION: {
          if ("layout/view_image_with_description_0".equals(tag)) {
            return new ViewImageWithDescriptionBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_image_with_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFORMATIONALLISTITEM: {
          if ("layout/view_informational_list_item_0".equals(tag)) {
            return new ViewInformationalListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_informational_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDTEXT: {
          if ("layout/view_labeled_text_0".equals(tag)) {
            return new ViewLabeledTextBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_labeled_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM3: {
          if ("layout/view_list_item_3_0".equals(tag)) {
            return new ViewListItem3BindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_list_item_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM5: {
          if ("layout/view_list_item_5_0".equals(tag)) {
            return new ViewListItem5Binding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_list_item_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTMETHOD: {
          if ("layout/view_payment_method_0".equals(tag)) {
            return new ViewPaymentMethodBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREDIRECTIONALLISTITEM: {
          if ("layout/view_redirectional_list_item_0".equals(tag)) {
            return new ViewRedirectionalListItemBindingImpl(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_redirectional_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so the ternary turns a missing key into 0. For example,
    // layout/toolbar_layout_0 returns R.layout.toolbar_layout, while layout/toolbar_layout_1
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any index other than 0 or 1 gives null
    // instead of an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps a tag string to an R.layout id, the inverse of the tag checks in getDataBinder. These
   * strings must stay identical to the ones compared there. Adding a layout needs an entry here, a
   * constant, an INTERNAL_LAYOUT_ID_LOOKUP put and a switch case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 16 equals the sixteen put calls below, and the map is only read
     * after class load.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/card_view_with_image_and_description_0", R.layout.card_view_with_image_and_description);
      sKeys.put("layout/dialog_base_image_with_description_0", R.layout.dialog_base_image_with_description);
      sKeys.put("layout/item_dashboard_account_0", R.layout.item_dashboard_account);
      sKeys.put("layout/item_rounded_list_0", R.layout.item_rounded_list);
      sKeys.put("layout/stepper_single_step_layout_0", R.layout.stepper_single_step_layout);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/view_image_with_description_0", R.layout.view_image_with_description);
      sKeys.put("layout/view_informational_list_item_0", R.layout.view_informational_list_item);
      sKeys.put("layout/view_labeled_text_0", R.layout.view_labeled_text);
      sKeys.put("layout/view_level_header_0", R.layout.view_level_header);
      sKeys.put("layout/view_list_item_3_0", R.layout.view_list_item_3);
      sKeys.put("layout/view_list_item_5_0", R.layout.view_list_item_5);
      sKeys.put("layout/view_payment_method_0", R.layout.view_payment_method);
      sKeys.put("layout/view_redirectional_list_item_0", R.layout.view_redirectional_list_item);
      sKeys.put("layout/view_reusable_template_with_buttons_0", R.layout.view_reusable_template_with_buttons);
      sKeys.put("layout/view_titled_progress_bar_0", R.layout.view_titled_progress_bar);
    }
  }

  private static class InnerBrLookup {
    /**
     * Maps a local binding variable index to its name for convertBrIdToString, and its capacity of
     * 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
    }
  }
}
