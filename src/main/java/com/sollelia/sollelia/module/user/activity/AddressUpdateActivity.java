/*
 * Form to create or edit a delivery address. The page type ("type_address_add" or
 * "type_address_update") sets the title and decides whether the fields are prefilled from the
 * passed "addressBean". Province, city and area names are parsed from the province.json asset on a
 * background task into three parallel lists, indexed by province, then city, then area, which the
 * picker reads when the region row is tapped. Submit validates the four trimmed fields and an
 * 11-character mobile, then calls updateAddress with addressId when editing, or addAddress
 * otherwise. Any successful response shows the server message and finishes with a result.
 */
package com.sollelia.sollelia.module.user.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.b.a;
import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GetJsonDataUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.lib.core.api.TaskExecutor;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityAddressUpdateBinding;
import com.sollelia.sollelia.module.user.model.AddressBean;
import com.sollelia.sollelia.module.user.model.JsonBean;
import com.sollelia.sollelia.module.user.viewmodel.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增或编辑收货地址界面
 */
public class AddressUpdateActivity extends BaseActivity<UserActivityAddressUpdateBinding, AddressModel> {

    private EditText nameEdit;
    private EditText mobileEdit;
    private TextView cityText;
    private EditText addressEdit;
    private LeftAndEditLayout cityLayout;

    /**
     * Used in a string switch, so a null type throws NullPointerException there; any other unknown
     * value leaves the default title and an empty form.
     */
    private String type; //页面类型

    /**
     * Non-null only in edit mode; its presence alone makes submit send an update with addressId
     * instead of an add.
     */
    private AddressBean addressBean;

    //地址选择相关
    private b cityPicker;
    /**
     * The three region lists share indices: provinceList[i] is the province, cityList[i][j] its
     * city, and areaList[i][j][k] that city's area.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_address_update;
    }

    @Override
    protected Class<AddressModel> getViewModelClass() {
        return AddressModel.class;
    }

    @Override
    protected void initView() {
        // Parsing runs off the main thread through TaskExecutor, so the region lists fill while
        // the form is already usable.
        TaskExecutor.getInstance().execute(this::loadCityData);
        type = getPageParams().getType();
        nameEdit = mViewDataBinding.layoutName.getEditText();
        mobileEdit = mViewDataBinding.layoutMobile.getEditText();
        cityText = mViewDataBinding.layoutCity.getCenterTextView();
        addressEdit = mViewDataBinding.etAddress;
        cityLayout = mViewDataBinding.layoutCity;
        cityLayout.setOnClickListener(v -> {
            // 隐藏软键盘
            hideKeyboard();
            // 城市选择
            showCityPicker();
        });

        switch (type) {  //根据跳转页面类型改title
            //新增地址
            case "type_address_add":
                mTitleBar.setTitleBar("新增收货地址");
                break;
            //修改地址
            case "type_address_update":
                mTitleBar.setTitleBar("编辑收货地址");
                // Round-trips the parameter through a Gson JSON string, so an AddressBean comes
                // back whatever form the stored object takes.
                addressBean = GsonUtil.changeGsonToBean(
                        GsonUtil.createGsonString(getPageParams().getParams().get("addressBean")),
                        AddressBean.class);
                if (addressBean != null) {
                    nameEdit.setText(addressBean.getReceiverName());
                    // Each setSelection puts the cursor at the end of its text; this needs
                    // non-null name, mobile and address values, since length() is called on them.
                    nameEdit.setSelection(addressBean.getReceiverName().length());
                    mobileEdit.setText(addressBean.getReceiverMobile());
                    mobileEdit.setSelection(addressBean.getReceiverMobile().length());
                    cityText.setText(addressBean.getReceiverCity());
                    addressEdit.setText(addressBean.getReceiverAddress());
                    addressEdit.setSelection(addressBean.getReceiverAddress().length());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_button) {  //提交
            String name = nameEdit.getText().toString().trim();
            String mobile = mobileEdit.getText().toString().trim();
            String city = cityText.getText().toString().trim();
            String address = addressEdit.getText().toString().trim();
            // Validation stops at the first failed check and shows only that check's message;
            // nothing is sent.
            if (!validateInput(name, mobile, city, address)) return;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("receiverName", name);
            hashMap.put("receiverMobile", mobile);
            hashMap.put("receiverCity", city);
            hashMap.put("receiverAddress", address);
            if (addressBean != null) {
                hashMap.put("addressId", addressBean.getId());
                mViewModel.updateAddress(hashMap);
            } else {
                mViewModel.addAddress(hashMap);
            }
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Every request code is handled the same way; a failed response leaves the form open for
        // another try.
        if (response.isOk()) {
            ToastHelper.showText(response.getMessage());
            finishActivity(true);
        }
    }

    private boolean validateInput(String name, String mobile, String city, String address) {
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showText("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastHelper.showText("请输入收货人联系电话");
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            ToastHelper.showText("请选择收货地区");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToastHelper.showText("请输入详细地址");
            return false;
        }
        // Runs only after the emptiness checks, so "138" gets the format message; only the
        // character count is checked, not whether they are digits.
        if (mobile.length() != 11) {
            ToastHelper.showText("手机号格式不正确");
            return false;
        }
        return true;
    }

    private void loadCityData() {
        //获取assets目录下的json文件数据
        String pickerViewText = GetJsonDataUtil.readAssets(this, "province.json");
        ArrayList<JsonBean> jsonBean = new ArrayList<>();
        try {
            // A JSONException stops parsing; provinces completed before it are kept, and the
            // province being parsed is dropped.
            JSONArray jsonArray = new JSONArray(pickerViewText);
            for (int i = 0; i < jsonArray.length(); i++) {//解析省级数据
                JsonBean entity = new JsonBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                entity.setName(jsonObject.optString("name"));
                //解析市级数据
                ArrayList<JsonBean.CityBean> cityList = new ArrayList<>();
                JSONArray cityJsonArray = jsonObject.getJSONArray("city");
                for (int j = 0; j < cityJsonArray.length(); j++) {
                    JsonBean.CityBean cityBean = new JsonBean.CityBean();
                    JSONObject cityJsonObject = cityJsonArray.getJSONObject(j);
                    cityBean.setName(cityJsonObject.optString("name"));
                    //解析区级数据
                    ArrayList<String> areaList = new ArrayList<>();
                    JSONArray areaJsonArray = cityJsonObject.getJSONArray("area");
                    for (int k = 0; k < areaJsonArray.length(); k++) {
                        areaList.add(areaJsonArray.optString(k));
                    }
                    cityBean.setArea(areaList);
                    //添加城市
                    cityList.add(cityBean);
                }
                entity.setCityList(cityList);
                //添加省份
                jsonBean.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // provinceList is replaced as a whole, while cityList and areaList are appended to in the
        // loop below.
        provinceList = jsonBean;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // Builds the city-name level and area-name level for province i in the same order as
            // its CityBean list, keeping indices aligned with provinceList.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串为占位符，防止数组越界
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        city_AreaList.add(jsonBean.get(i).getCityList().get(c).getArea().get(d));
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            this.cityList.add(cityList);
            /**
             * 添加地区数据
             */
            areaList.add(province_AreaList);
        }
    }

    //地址选择模块
    private void showCityPicker() {

        cityPicker = new a(this, new e() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // The three indices pick one entry at each level and join the names with no
                // separator. For example, province P, city C and the empty placeholder area give
                // "PC".
                String city = provinceList.get(options1).getPickerViewText() //省
                        + cityList.get(options1).get(options2) //城市
                        + areaList.get(options1).get(options2).get(options3);//地区
                // The region text is replaced only when the joined name is non-empty.
                if (!TextUtils.isEmpty(city)) {
                    cityText.setText(city);
                }
            }
        }).a(R.layout.common_picker_dialog_address_city, view -> {
            ImageView ivSubmit = view.findViewById(R.id.btnSubmit);
            ImageView ivCancel = view.findViewById(R.id.btnCancel);
            ivSubmit.setOnClickListener(v -> {
                cityPicker.m();
                cityPicker.f();
            });
            ivCancel.setOnClickListener(v -> cityPicker.f());
        }).b(false).a();

        cityPicker.a(provinceList, cityList, areaList);
        cityPicker.d();
    }

    private void hideKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
