/*
 * Maps this module's layout resource ids and view tags to data binding objects. A static
 * SparseIntArray turns each R.layout id into a small local constant from 1 to 21. getDataBinder
 * switches on that constant, checks the view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding class. getLayoutId goes the other way, from a tag string to an
 * R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies hands back two further mappers for the ids this one does not list. All
 * tables are filled once in static initializers and only read afterward.
 */
package com.sollelia.sollelia.module.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.databinding.HomeActivityMessageCenterBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeFooterItemInfoBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeFooterItemSafeBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeFragmentAfficheBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeFragmentHomeBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeFunctionItemBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeItemAfficeBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeItemAuthorizeRecommendBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeItemMessageBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeItemNoviceProductBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerFooterBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerFooterNoviceBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerHeaderBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerHeaderNoviceBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister1BindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister2BindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister3BindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomePagerUserAgreementBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeProductHeaderLayoutBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeProductItemLayoutBindingImpl;
import com.sollelia.sollelia.module.home.databinding.HomeViewAssetsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state, so every instance reads the same static tables and behaves alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 21 matches the 21 entries put below. SparseIntArray.get returns 0 for a
     * missing key, which is why the local constants start at 1 and 0 can stand for "not a layout
     * of this mapper".
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(21);
    /**
     * The constants only need to be distinct and positive, since they serve as switch labels in
     * getDataBinder. Adding a layout takes a new constant, a put in the static block, a switch
     * case and a tag entry in InnerLayoutIdLookup; missing any one of them breaks that layout.
     */
    private static final int LAYOUT_HOMEACTIVITYMESSAGECENTER = 1;
    private static final int LAYOUT_HOMEFOOTERITEMINFO = 2;
    private static final int LAYOUT_HOMEFOOTERITEMSAFE = 3;
    private static final int LAYOUT_HOMEFRAGMENTAFFICHE = 4;
    private static final int LAYOUT_HOMEFRAGMENTHOME = 5;
    private static final int LAYOUT_HOMEFUNCTIONITEM = 6;
    private static final int LAYOUT_HOMEITEMAFFICE = 7;
    private static final int LAYOUT_HOMEITEMAUTHORIZERECOMMEND = 8;
    private static final int LAYOUT_HOMEITEMMESSAGE = 9;
    private static final int LAYOUT_HOMEITEMNOVICEPRODUCT = 10;
    private static final int LAYOUT_HOMEPAGERFOOTER = 11;
    private static final int LAYOUT_HOMEPAGERFOOTERNOVICE = 12;
    private static final int LAYOUT_HOMEPAGERHEADER = 13;
    private static final int LAYOUT_HOMEPAGERHEADERNOVICE = 14;
    private static final int LAYOUT_HOMEPAGERREGISTER1 = 15;
    private static final int LAYOUT_HOMEPAGERREGISTER2 = 16;
    private static final int LAYOUT_HOMEPAGERREGISTER3 = 17;
    private static final int LAYOUT_HOMEPAGERUSERAGREEMENT = 18;
    private static final int LAYOUT_HOMEPRODUCTHEADERLAYOUT = 19;
    private static final int LAYOUT_HOMEPRODUCTITEMLAYOUT = 20;
    private static final int LAYOUT_HOMEVIEWASSETS = 21;

    static {
        // Runs once at class load, before any getDataBinder call can read the map. The keys are
        // resource ids, which are large and sparse, so they are mapped to compact local numbers
        // for the switch.
        layoutIdMap.put(R.layout.home_activity_message_center, LAYOUT_HOMEACTIVITYMESSAGECENTER);
        layoutIdMap.put(R.layout.home_footer_item_info, LAYOUT_HOMEFOOTERITEMINFO);
        layoutIdMap.put(R.layout.home_footer_item_safe, LAYOUT_HOMEFOOTERITEMSAFE);
        layoutIdMap.put(R.layout.home_fragment_affiche, LAYOUT_HOMEFRAGMENTAFFICHE);
        layoutIdMap.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
        layoutIdMap.put(R.layout.home_function_item, LAYOUT_HOMEFUNCTIONITEM);
        layoutIdMap.put(R.layout.home_item_affice, LAYOUT_HOMEITEMAFFICE);
        layoutIdMap.put(R.layout.home_item_authorize_recommend, LAYOUT_HOMEITEMAUTHORIZERECOMMEND);
        layoutIdMap.put(R.layout.home_item_message, LAYOUT_HOMEITEMMESSAGE);
        layoutIdMap.put(R.layout.home_item_novice_product, LAYOUT_HOMEITEMNOVICEPRODUCT);
        layoutIdMap.put(R.layout.home_pager_footer, LAYOUT_HOMEPAGERFOOTER);
        layoutIdMap.put(R.layout.home_pager_footer_novice, LAYOUT_HOMEPAGERFOOTERNOVICE);
        layoutIdMap.put(R.layout.home_pager_header, LAYOUT_HOMEPAGERHEADER);
        layoutIdMap.put(R.layout.home_pager_header_novice, LAYOUT_HOMEPAGERHEADERNOVICE);
        layoutIdMap.put(R.layout.home_pager_register1, LAYOUT_HOMEPAGERREGISTER1);
        layoutIdMap.put(R.layout.home_pager_register2, LAYOUT_HOMEPAGERREGISTER2);
        layoutIdMap.put(R.layout.home_pager_register3, LAYOUT_HOMEPAGERREGISTER3);
        layoutIdMap.put(R.layout.home_pager_user_agreement, LAYOUT_HOMEPAGERUSERAGREEMENT);
        layoutIdMap.put(R.layout.home_product_header_layout, LAYOUT_HOMEPRODUCTHEADERLAYOUT);
        layoutIdMap.put(R.layout.home_product_item_layout, LAYOUT_HOMEPRODUCTITEMLAYOUT);
        layoutIdMap.put(R.layout.home_view_assets, LAYOUT_HOMEVIEWASSETS);
    }

    /**
     * Returns null for a layout id that is not in layoutIdMap, which lets a caller try another
     * mapper. A known layout whose view carries a different tag throws instead of returning null,
     * so a mismatched view is never bound silently.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id that was never put in the static block gives 0 here, the test below
        // fails and the method returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read and null-checked once, before the switch, so a missing tag fails
            // with the same message for every known layout.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view of a known layout with no tag cannot be matched to any binding, so this
                // is an error rather than a null result.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares a string literal with equals, so a tag that is not a String never
            // matches and reaches that case's throw.
            switch(localizedLayoutId) {
                case  LAYOUT_HOMEACTIVITYMESSAGECENTER: {
                    // Example: a view tagged "layout/home_activity_message_center_0" yields a
                    // HomeActivityMessageCenterBindingImpl. The same layout id paired with a view
                    // tagged for any other layout throws below.
                    if ("layout/home_activity_message_center_0".equals(tag)) {
                        return new HomeActivityMessageCenterBindingImpl(component, view);
                    }
                    // The message includes the tag that was received, which shows which layout the
                    // view really came from.
                    throw new IllegalArgumentException("The tag for home_activity_message_center is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFOOTERITEMINFO: {
                    if ("layout/home_footer_item_info_0".equals(tag)) {
                        return new HomeFooterItemInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_footer_item_info is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFOOTERITEMSAFE: {
                    if ("layout/home_footer_item_safe_0".equals(tag)) {
                        return new HomeFooterItemSafeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_footer_item_safe is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFRAGMENTAFFICHE: {
                    if ("layout/home_fragment_affiche_0".equals(tag)) {
                        return new HomeFragmentAfficheBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_affiche is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFRAGMENTHOME: {
                    if ("layout/home_fragment_home_0".equals(tag)) {
                        return new HomeFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFUNCTIONITEM: {
                    if ("layout/home_function_item_0".equals(tag)) {
                        return new HomeFunctionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_function_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEITEMAFFICE: {
                    if ("layout/home_item_affice_0".equals(tag)) {
                        return new HomeItemAfficeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_affice is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEITEMAUTHORIZERECOMMEND: {
                    if ("layout/home_item_authorize_recommend_0".equals(tag)) {
                        return new HomeItemAuthorizeRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_authorize_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEITEMMESSAGE: {
                    if ("layout/home_item_message_0".equals(tag)) {
                        return new HomeItemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_message is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEITEMNOVICEPRODUCT: {
                    if ("layout/home_item_novice_product_0".equals(tag)) {
                        return new HomeItemNoviceProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_novice_product is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERFOOTER: {
                    if ("layout/home_pager_footer_0".equals(tag)) {
                        return new HomePagerFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERFOOTERNOVICE: {
                    if ("layout/home_pager_footer_novice_0".equals(tag)) {
                        return new HomePagerFooterNoviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_footer_novice is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERHEADER: {
                    if ("layout/home_pager_header_0".equals(tag)) {
                        return new HomePagerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_header is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERHEADERNOVICE: {
                    if ("layout/home_pager_header_novice_0".equals(tag)) {
                        return new HomePagerHeaderNoviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_header_novice is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERREGISTER1: {
                    if ("layout/home_pager_register1_0".equals(tag)) {
                        return new HomePagerRegister1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_register1 is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERREGISTER2: {
                    if ("layout/home_pager_register2_0".equals(tag)) {
                        return new HomePagerRegister2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_register2 is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERREGISTER3: {
                    if ("layout/home_pager_register3_0".equals(tag)) {
                        return new HomePagerRegister3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_register3 is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGERUSERAGREEMENT: {
                    if ("layout/home_pager_user_agreement_0".equals(tag)) {
                        return new HomePagerUserAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_pager_user_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPRODUCTHEADERLAYOUT: {
                    if ("layout/home_product_header_layout_0".equals(tag)) {
                        return new HomeProductHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_product_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPRODUCTITEMLAYOUT: {
                    if ("layout/home_product_item_layout_0".equals(tag)) {
                        return new HomeProductItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_product_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEVIEWASSETS: {
                    if ("layout/home_view_assets_0".equals(tag)) {
                        return new HomeViewAssetsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_view_assets is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layout ids, because every known id either returns or throws
        // inside the switch.
        return null;
    }

    /**
     * Variant for a layout bound from several root views. It returns null for a null or empty
     * array. The switch below has no cases, so this mapper binds no such layout: the method ends
     * in null unless the first view has no tag, in which case it throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check keeps views[0] below from failing on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
                // Uses the same lookup as the single-view method, so ids unknown here give 0 and
                // fall through to null.
                int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // With no cases, a known layout with a tagged first view falls through to the final
            // null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null or unknown tag, the same "not found" value that layoutIdMap gives.
     * Example: "layout/home_view_assets_0" gives R.layout.home_view_assets.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns a boxed Integer that is null when the tag is absent. Returning it
        // directly would unbox null and throw NullPointerException, so it is checked first.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 11 returns null.
        // Example: 6 gives "homeBean".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call. It holds the base adapters mapper and the core module's
     * mapper, so the binding library can consult them for layouts and ids this class does not
     * list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Because the table sits in a nested holder class, it is built only when convertBrIdToString
     * first reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            // Id 0, "_all", is the data binding entry that stands for every variable at once. Ids
            // 1 to 11 each name one bindable variable used by this module's layouts.
            sKeys.put(0, "_all");
            sKeys.put(1, "listener");
            sKeys.put(2, "lotteryItem");
            sKeys.put(3, "selectedLotteryItem");
            sKeys.put(4, "productBean");
            sKeys.put(5, "homeProduct");
            sKeys.put(6, "homeBean");
            sKeys.put(7, "safeItem");
            sKeys.put(8, "infoItem");
            sKeys.put(9, "messageBean");
            sKeys.put(10, "inCommonUseItemBean");
            sKeys.put(11, "isHide");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder. Each key here must equal the literal in the
     * matching switch case; otherwise a tag that getLayoutId resolves would throw when
     * getDataBinder binds it. Like InnerBrLookup, the table is built on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

        static {
            // The "_0" suffix is part of the key, so the same name with any other suffix is not
            // found and maps to 0.
            sKeys.put("layout/home_activity_message_center_0", R.layout.home_activity_message_center);
            sKeys.put("layout/home_footer_item_info_0", R.layout.home_footer_item_info);
            sKeys.put("layout/home_footer_item_safe_0", R.layout.home_footer_item_safe);
            sKeys.put("layout/home_fragment_affiche_0", R.layout.home_fragment_affiche);
            sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
            sKeys.put("layout/home_function_item_0", R.layout.home_function_item);
            sKeys.put("layout/home_item_affice_0", R.layout.home_item_affice);
            sKeys.put("layout/home_item_authorize_recommend_0", R.layout.home_item_authorize_recommend);
            sKeys.put("layout/home_item_message_0", R.layout.home_item_message);
            sKeys.put("layout/home_item_novice_product_0", R.layout.home_item_novice_product);
            sKeys.put("layout/home_pager_footer_0", R.layout.home_pager_footer);
            sKeys.put("layout/home_pager_footer_novice_0", R.layout.home_pager_footer_novice);
            sKeys.put("layout/home_pager_header_0", R.layout.home_pager_header);
            sKeys.put("layout/home_pager_header_novice_0", R.layout.home_pager_header_novice);
            sKeys.put("layout/home_pager_register1_0", R.layout.home_pager_register1);
            sKeys.put("layout/home_pager_register2_0", R.layout.home_pager_register2);
            sKeys.put("layout/home_pager_register3_0", R.layout.home_pager_register3);
            sKeys.put("layout/home_pager_user_agreement_0", R.layout.home_pager_user_agreement);
            sKeys.put("layout/home_product_header_layout_0", R.layout.home_product_header_layout);
            sKeys.put("layout/home_product_item_layout_0", R.layout.home_product_item_layout);
            sKeys.put("layout/home_view_assets_0", R.layout.home_view_assets);
        }
    }
}
