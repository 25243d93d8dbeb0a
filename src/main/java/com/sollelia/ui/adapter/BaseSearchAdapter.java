/*
 * Base for searchable list adapters that keeps two lists. datasource holds every item, and
 * showdata holds the items currently displayed. setDataSource must run before searchData, which
 * rebuilds showdata from datasource and then notifies the list. getView returns null and getItemId
 * returns 0, so subclasses supply the actual rows.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sollelia.util.ChineseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个基础适配器，主要是BaseAdapter和搜索接口的结合体
 * 
 */
public class BaseSearchAdapter extends BaseAdapter {
	/**
	 * 源数据列表，不可轻易改动
	 */
	protected ArrayList<Parcelable> datasource;
	/**
	 * 展示数据列表，可以由datasource进过搜索过滤而得到.
	 */
	protected ArrayList<Parcelable> showdata;

	/**
	 * 上下文
	 */
	protected Context context;

	public BaseSearchAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Before setDataSource is called, showdata is null and the list reports zero rows.
		return showdata == null ? 0 : showdata.size();
	}

	@Override
	public Object getItem(int arg0) {
		return showdata != null ? showdata.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	/**
	 * 该方法需要显式调用，它的功能是传递可以选择项进入搜索框.注意 它并不是重写BaseAdapter中的方法
	 */
	public void setDataSource(List<Parcelable> datasource) {
		// The cast needs the argument to be an ArrayList; any other List implementation throws
		// ClassCastException here.
		this.datasource = (ArrayList<Parcelable>) datasource;
		/**
		 * 源数据和展示数据相同
		 */
		this.showdata = (ArrayList<Parcelable>) this.datasource.clone();
		// clone gives showdata its own ArrayList holding the same item objects, so filtering can
		// clear and refill showdata without touching datasource.
		notifyDataSetInvalidated();
	}

	/**
	 * 根据输入词语进行过滤，filter方法需要细化设计
	 */
	public void searchData(String word) {
		// An empty word still ends with every item shown, since contains("") is true for any
		// string.
		if (word != null && word != "") {
			this.dataFilter(word);
		} else {
			this.showdata = (ArrayList<Parcelable>) this.datasource.clone();
		}
		notifyDataSetInvalidated();
		notifyDataSetChanged();
	}

	/**
	 * 数据过滤，这只是一种方式，细化的过滤方式应该在需要的子类中来实现
	 */
	private void dataFilter(String word) {
		// showdata is cleared in place and refilled in datasource order.
		this.showdata.clear();
		int listsize = this.datasource.size();
		for (int i = 0; i < listsize; i++) {
			Parcelable p = this.datasource.get(i);
			// An item matches if its toString text, or that text's converterToSpell or
			// converterToFirstSpell form, contains the word. The else-if chain adds each item at
			// most once, even when several forms match.
			if (p.toString().contains(word)) {
				this.showdata.add(p);
			} else if (ChineseUtil.converterToSpell(p.toString()).contains(word)) {
				this.showdata.add(p);
			} else if (ChineseUtil.converterToFirstSpell(p.toString()).contains(
					word)) {
				this.showdata.add(p);
			}
		}
	}
}
