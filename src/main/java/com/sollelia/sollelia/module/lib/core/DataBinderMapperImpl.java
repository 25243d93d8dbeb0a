/*
 * Maps layout resource ids and root-view tags to the binding classes of this module's nineteen
 * data-bound layouts, through the androidx data binding DataBinderMapper contract. A resource id
 * is first turned into a small local number by a static table, and that number picks the switch
 * case that checks the view's tag and builds the matching binding. Tag strings map back to
 * resource ids through a second table, and binding-variable numbers map to their names through a
 * third. All three tables are static, filled once when their class initializes, and only read
 * afterwards, so the mapper itself holds no state.
 */
package com.sollelia.sollelia.module.lib.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.databinding.ActivityChatBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityStateBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityWebviewBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonDialogBottomBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonDialogTitleBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonDropDownMenuLayoutBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonFragmentListBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutFinancingBottomBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutRecyclerBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonListFooterTransparentBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonPagerH5BindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonPagerListBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.CommonTipPhoneServerBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.ItemLotteryBoxBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.PayPagerPwdKeybordBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.ThirdPagerShareBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.ThirdPagerShareScreenBindingImpl;
import com.sollelia.sollelia.module.lib.core.databinding.ViewLotteryBoxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout is handled the same way, so adding one means touching the constant, both lookup
 * tables and the switch, keeping its tag string identical in each place.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_COMMONACTIVITYLIST = 2;

  private static final int LAYOUT_COMMONACTIVITYSTATE = 3;

  private static final int LAYOUT_COMMONACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_COMMONDIALOGBOTTOM = 5;

  private static final int LAYOUT_COMMONDIALOGTITLE = 6;

  private static final int LAYOUT_COMMONDROPDOWNMENULAYOUT = 7;

  private static final int LAYOUT_COMMONFRAGMENTLIST = 8;

  private static final int LAYOUT_COMMONLAYOUTFINANCINGBOTTOM = 9;

  private static final int LAYOUT_COMMONLAYOUTRECYCLER = 10;

  private static final int LAYOUT_COMMONLISTFOOTERTRANSPARENT = 11;

  private static final int LAYOUT_COMMONPAGERH5 = 12;

  private static final int LAYOUT_COMMONPAGERLIST = 13;

  private static final int LAYOUT_COMMONTIPPHONESERVER = 14;

  private static final int LAYOUT_ITEMLOTTERYBOX = 15;

  private static final int LAYOUT_PAYPAGERPWDKEYBORD = 16;

  private static final int LAYOUT_THIRDPAGERSHARE = 17;

  private static final int LAYOUT_THIRDPAGERSHARESCREEN = 18;

  private static final int LAYOUT_VIEWLOTTERYBOX = 19;

  /**
   * Keyed by the R.layout id and valued with the local number, e.g. R.layout.item_lottery_box to
   * 15; it is the only link between resource ids and switch cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id must be paired here with the same local number its switch case tests, or
    // the wrong tag check and binding class would be chosen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_list, LAYOUT_COMMONACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_state, LAYOUT_COMMONACTIVITYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_webview, LAYOUT_COMMONACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom, LAYOUT_COMMONDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_title, LAYOUT_COMMONDIALOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_drop_down_menu_layout, LAYOUT_COMMONDROPDOWNMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_list, LAYOUT_COMMONFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_financing_bottom, LAYOUT_COMMONLAYOUTFINANCINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_recycler, LAYOUT_COMMONLAYOUTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_footer_transparent, LAYOUT_COMMONLISTFOOTERTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_pager_h5, LAYOUT_COMMONPAGERH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_pager_list, LAYOUT_COMMONPAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tip_phone_server, LAYOUT_COMMONTIPPHONESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery_box, LAYOUT_ITEMLOTTERYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_pager_pwd_keybord, LAYOUT_PAYPAGERPWDKEYBORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_pager_share, LAYOUT_THIRDPAGERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_pager_share_screen, LAYOUT_THIRDPAGERSHARESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lottery_box, LAYOUT_VIEWLOTTERYBOX);
  }

  /**
   * Returns null for a layout id this mapper does not know, so another mapper can be asked; for a
   * known id it returns a binding or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id yields 0 here, e.g. a layout from another module, and falls straight
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a data-bound layout is expected to carry its layout tag; without it the
      // layout cannot be confirmed, so the call fails rather than guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with the string for the "_0" variant of its layout, the only
      // variant listed, and builds that binding or throws; each case ends in return or throw, so
      // none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails the match and reaches the throw.
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // Reached when a known layout's root carries some other tag, e.g. inflating
          // common_dialog_bottom onto a view tagged "layout/common_dialog_title_0"; the message
          // includes the tag received for diagnosis.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYLIST: {
          if("layout/common_activity_list_0".equals(tag)) {
            return new CommonActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYSTATE: {
          if("layout/common_activity_state_0".equals(tag)) {
            return new CommonActivityStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_state is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYWEBVIEW: {
          if("layout/common_activity_webview_0".equals(tag)) {
            return new CommonActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOM: {
          if("layout/common_dialog_bottom_0".equals(tag)) {
            return new CommonDialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGTITLE: {
          if("layout/common_dialog_title_0".equals(tag)) {
            return new CommonDialogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDROPDOWNMENULAYOUT: {
          if("layout/common_drop_down_menu_layout_0".equals(tag)) {
            return new CommonDropDownMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_drop_down_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTLIST: {
          if("layout/common_fragment_list_0".equals(tag)) {
            return new CommonFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTFINANCINGBOTTOM: {
          if("layout/common_layout_financing_bottom_0".equals(tag)) {
            return new CommonLayoutFinancingBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_financing_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTRECYCLER: {
          if("layout/common_layout_recycler_0".equals(tag)) {
            return new CommonLayoutRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTFOOTERTRANSPARENT: {
          if("layout/common_list_footer_transparent_0".equals(tag)) {
            return new CommonListFooterTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list_footer_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPAGERH5: {
          if("layout/common_pager_h5_0".equals(tag)) {
            return new CommonPagerH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_pager_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPAGERLIST: {
          if("layout/common_pager_list_0".equals(tag)) {
            return new CommonPagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_pager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTIPPHONESERVER: {
          if("layout/common_tip_phone_server_0".equals(tag)) {
            return new CommonTipPhoneServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_tip_phone_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYBOX: {
          if("layout/item_lottery_box_0".equals(tag)) {
            return new ItemLotteryBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_box is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPAGERPWDKEYBORD: {
          if("layout/pay_pager_pwd_keybord_0".equals(tag)) {
            return new PayPagerPwdKeybordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_pager_pwd_keybord is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPAGERSHARE: {
          if("layout/third_pager_share_0".equals(tag)) {
            return new ThirdPagerShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_pager_share is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPAGERSHARESCREEN: {
          if("layout/third_pager_share_screen_0".equals(tag)) {
            return new ThirdPagerShareScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_pager_share_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOTTERYBOX: {
          if("layout/view_lottery_box_0".equals(tag)) {
            return new ViewLotteryBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lottery_box is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; a null or empty array yields null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id-to-local-number table, so unknown layouts skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a known layout throws, just as the
      // single-view form does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whatever the layout id, a call that does not throw ends here with null, so this mapper never
    // builds a binding from several root views.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, e.g. "layout/pay_pager_pwd_keybord_0" gives
   * R.layout.pay_pager_pwd_keybord; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is exact-match on the full tag string, so a tag with a different variant suffix
    // returns null here and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id, e.g. 2 gives "lotteryItem"; an id absent
   * from the table returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies one further mapper, from the data binding base adapters library, for the framework to
   * use alongside this one; the list is built fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily initialized holder, so the name table is only filled the first time convertBrIdToString
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Index 0, "_all", is the entry for every variable at once; ids 1 to 3 name the variables
      // the bound layouts expose, and they must match the ids the binding classes use.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "lotteryItem");
      sKeys.put(3, "selectedLotteryItem");
    }
  }

  /**
   * Held in its own class so the tag map is filled on first use of getLayoutId, not when the
   * mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must equal the tag string tested for that layout in getDataBinder, so the two
      // directions of the lookup agree.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/common_activity_list_0", R.layout.common_activity_list);
      sKeys.put("layout/common_activity_state_0", R.layout.common_activity_state);
      sKeys.put("layout/common_activity_webview_0", R.layout.common_activity_webview);
      sKeys.put("layout/common_dialog_bottom_0", R.layout.common_dialog_bottom);
      sKeys.put("layout/common_dialog_title_0", R.layout.common_dialog_title);
      sKeys.put("layout/common_drop_down_menu_layout_0", R.layout.common_drop_down_menu_layout);
      sKeys.put("layout/common_fragment_list_0", R.layout.common_fragment_list);
      sKeys.put("layout/common_layout_financing_bottom_0", R.layout.common_layout_financing_bottom);
      sKeys.put("layout/common_layout_recycler_0", R.layout.common_layout_recycler);
      sKeys.put("layout/common_list_footer_transparent_0", R.layout.common_list_footer_transparent);
      sKeys.put("layout/common_pager_h5_0", R.layout.common_pager_h5);
      sKeys.put("layout/common_pager_list_0", R.layout.common_pager_list);
      sKeys.put("layout/common_tip_phone_server_0", R.layout.common_tip_phone_server);
      sKeys.put("layout/item_lottery_box_0", R.layout.item_lottery_box);
      sKeys.put("layout/pay_pager_pwd_keybord_0", R.layout.pay_pager_pwd_keybord);
      sKeys.put("layout/third_pager_share_0", R.layout.third_pager_share);
      sKeys.put("layout/third_pager_share_screen_0", R.layout.third_pager_share_screen);
      sKeys.put("layout/view_lottery_box_0", R.layout.view_lottery_box);
    }
  }
}
