/*
 * Turns a layout id and its inflated root view into the binding object for five layouts of this
 * package, after checking the tag the root carries. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id
 * into a local number from 1 to 5 that picks the switch case. InnerLayoutIdLookup turns the tag
 * text back into a resource id for getLayoutId. The Impl classes clear the tag once bound.
 * collectDependencies lists the mappers of the library and the app modules, which handle layouts
 * not found here.
 */
package com.sollelia.sollelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.databinding.ActivityGuideBindingImpl;
import com.sollelia.sollelia.databinding.ActivityMainBindingImpl;
import com.sollelia.sollelia.databinding.ActivitySplashBindingImpl;
import com.sollelia.sollelia.databinding.PagerGuideBindingImpl;
import com.sollelia.sollelia.databinding.PagerUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app package's layouts to their binding classes; the module mappers come in through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
   * 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYGUIDE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_PAGERGUIDE = 4;

  private static final int LAYOUT_PAGERUPDATE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_guide, LAYOUT_PAGERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_update, LAYOUT_PAGERUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pager_guide gives 4, while a layout from another module gives 0 and
    // leads to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this package whose root has no tag cannot be matched to a binding, so this is
      // an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDE: {
          // The tag must equal the text stored for this layout in InnerLayoutIdLookup. Any other
          // tag on an activity_guide root throws instead of building a binding.
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERGUIDE: {
          if ("layout/pager_guide_0".equals(tag)) {
            return new PagerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERUPDATE: {
          if ("layout/pager_update_0".equals(tag)) {
            return new PagerUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from the lookup, since each number from 1 to 5 has a case
    // that returns or throws.
    return null;
  }

  /**
   * For layouts with several root views, the first view carries the tag. The switch has no cases,
   * so this method returns null for a null or empty array and for every layout, after the tag
   * check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Maps a root tag back to its resource id, so "layout/pager_update_0" gives
   * R.layout.pager_update. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, as "_all". SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The initial capacity of 7 matches the seven mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.explore.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.home.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.pay.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.product.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so this map is built on first use rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on the first getLayoutId call. It holds the same five tag texts that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/pager_guide_0", R.layout.pager_guide);
      sKeys.put("layout/pager_update_0", R.layout.pager_update);
    }
  }
}
