/*
 * Maps this module's layout resources to their data-binding classes for the androidx data binding
 * runtime. A static table turns each R.layout id into a local number from 1 to 11. getDataBinder
 * switches on that number, checks that the root view's tag names the expected layout, and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string to an
 * R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the mappers of the two libraries this module builds on, so the
 * runtime can consult those as well.
 */
package com.sollelia.sollelia.module.explore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.databinding.ExploreActivityExploreCalendarBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityGameCenterItemBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityIntegralDividedBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityIntegralRecordItemBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityRechargeCenterBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentExploreTopBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentInformationItemBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreFragmentRechargeCenterBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreItemRechargeCenterBindingImpl;
import com.sollelia.sollelia.module.explore.databinding.ExploreItemRechargeCenterRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_EXPLOREACTIVITYEXPLORECALENDAR = 1;

  private static final int LAYOUT_EXPLOREACTIVITYGAMECENTERITEM = 2;

  private static final int LAYOUT_EXPLOREACTIVITYINTEGRALDIVIDED = 3;

  private static final int LAYOUT_EXPLOREACTIVITYINTEGRALRECORDITEM = 4;

  private static final int LAYOUT_EXPLOREACTIVITYRECHARGECENTER = 5;

  private static final int LAYOUT_EXPLOREFRAGMENTEXPLORE = 6;

  private static final int LAYOUT_EXPLOREFRAGMENTEXPLORETOP = 7;

  private static final int LAYOUT_EXPLOREFRAGMENTINFORMATIONITEM = 8;

  private static final int LAYOUT_EXPLOREFRAGMENTRECHARGECENTER = 9;

  private static final int LAYOUT_EXPLOREITEMRECHARGECENTER = 10;

  private static final int LAYOUT_EXPLOREITEMRECHARGECENTERRECORD = 11;

  /**
   * The capacity of 11 matches the eleven layouts put below; it is only an initial size, not a
   * limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs a generated resource id with its local number. A layout that has no line here
    // looks up as 0 and is treated as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_explore_calendar, LAYOUT_EXPLOREACTIVITYEXPLORECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_game_center_item, LAYOUT_EXPLOREACTIVITYGAMECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_integral_divided, LAYOUT_EXPLOREACTIVITYINTEGRALDIVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_integral_record_item, LAYOUT_EXPLOREACTIVITYINTEGRALRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_activity_recharge_center, LAYOUT_EXPLOREACTIVITYRECHARGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment_explore, LAYOUT_EXPLOREFRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment_explore_top, LAYOUT_EXPLOREFRAGMENTEXPLORETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment_information_item, LAYOUT_EXPLOREFRAGMENTINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment_recharge_center, LAYOUT_EXPLOREFRAGMENTRECHARGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item_recharge_center, LAYOUT_EXPLOREITEMRECHARGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item_recharge_center_record, LAYOUT_EXPLOREITEMRECHARGECENTERRECORD);
  }

  /**
   * Example: R.layout.explore_fragment_explore looks up as 6; a tag of
   * "layout/explore_fragment_explore_0" builds ExploreFragmentExploreBindingImpl, and any other
   * non-null tag throws IllegalArgumentException. A layout id missing from the table returns null,
   * which leaves that layout to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For ids not in the table this yields 0, so the whole block is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a view inflated without binding metadata fails
      // with this message and not with a tag mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXPLOREACTIVITYEXPLORECALENDAR: {
          // The constant is compared as constant.equals(tag), which also works when the tag is not
          // a String; only the exact tag for this layout is accepted.
          if("layout/explore_activity_explore_calendar_0".equals(tag)) {
            return new ExploreActivityExploreCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_activity_explore_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREACTIVITYGAMECENTERITEM: {
          if("layout/explore_activity_game_center_item_0".equals(tag)) {
            return new ExploreActivityGameCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_activity_game_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREACTIVITYINTEGRALDIVIDED: {
          if("layout/explore_activity_integral_divided_0".equals(tag)) {
            return new ExploreActivityIntegralDividedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_activity_integral_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREACTIVITYINTEGRALRECORDITEM: {
          if("layout/explore_activity_integral_record_item_0".equals(tag)) {
            return new ExploreActivityIntegralRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_activity_integral_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREACTIVITYRECHARGECENTER: {
          if("layout/explore_activity_recharge_center_0".equals(tag)) {
            return new ExploreActivityRechargeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_activity_recharge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENTEXPLORE: {
          if("layout/explore_fragment_explore_0".equals(tag)) {
            return new ExploreFragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENTEXPLORETOP: {
          if("layout/explore_fragment_explore_top_0".equals(tag)) {
            return new ExploreFragmentExploreTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment_explore_top is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENTINFORMATIONITEM: {
          if("layout/explore_fragment_information_item_0".equals(tag)) {
            return new ExploreFragmentInformationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment_information_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREFRAGMENTRECHARGECENTER: {
          if("layout/explore_fragment_recharge_center_0".equals(tag)) {
            return new ExploreFragmentRechargeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_fragment_recharge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREITEMRECHARGECENTER: {
          if("layout/explore_item_recharge_center_0".equals(tag)) {
            return new ExploreItemRechargeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_item_recharge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREITEMRECHARGECENTERRECORD: {
          if("layout/explore_item_recharge_center_record_0".equals(tag)) {
            return new ExploreItemRechargeCenterRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_item_recharge_center_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every matched case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for bindings built from several root views. None of this module's layouts has a case
   * in its switch, so it returns null for every input except a known id whose first view has no
   * tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: "layout/explore_item_recharge_center_0" returns
   * R.layout.explore_item_recharge_center. A null or unknown tag returns 0, the same "not found"
   * value the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 11, because SparseArray.get yields null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds the base-adapters mapper from androidx and the core library's mapper. It is
   * built fresh on each call, and its capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is filled only when it is first used, during that class's
   * initialisation. Twelve entries are stored, and 13 is only an initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "lotteryItem");
      sKeys.put(3, "selectedLotteryItem");
      sKeys.put(4, "exploreBean");
      sKeys.put(5, "gameItemBean");
      sKeys.put(6, "exploreCalendar");
      sKeys.put(7, "rechargeCenterItem");
      sKeys.put(8, "integralDivided");
      sKeys.put(9, "information");
      sKeys.put(10, "rechargeRecord");
      sKeys.put(11, "integralRecord");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against. This table, that switch
   * and INTERNAL_LAYOUT_ID_LOOKUP must change together whenever a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/explore_activity_explore_calendar_0", R.layout.explore_activity_explore_calendar);
      sKeys.put("layout/explore_activity_game_center_item_0", R.layout.explore_activity_game_center_item);
      sKeys.put("layout/explore_activity_integral_divided_0", R.layout.explore_activity_integral_divided);
      sKeys.put("layout/explore_activity_integral_record_item_0", R.layout.explore_activity_integral_record_item);
      sKeys.put("layout/explore_activity_recharge_center_0", R.layout.explore_activity_recharge_center);
      sKeys.put("layout/explore_fragment_explore_0", R.layout.explore_fragment_explore);
      sKeys.put("layout/explore_fragment_explore_top_0", R.layout.explore_fragment_explore_top);
      sKeys.put("layout/explore_fragment_information_item_0", R.layout.explore_fragment_information_item);
      sKeys.put("layout/explore_fragment_recharge_center_0", R.layout.explore_fragment_recharge_center);
      sKeys.put("layout/explore_item_recharge_center_0", R.layout.explore_item_recharge_center);
      sKeys.put("layout/explore_item_recharge_center_record_0", R.layout.explore_item_recharge_center_record);
    }
  }
}
