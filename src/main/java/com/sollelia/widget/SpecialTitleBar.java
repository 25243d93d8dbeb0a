/*
 * Extends TitleBar with state for a pop-up filter menu: a PopupWindow, its ListView, a list of
 * selected items and a PopInfc callback. The caller registers the callback through setMpopInfo,
 * and hidePopMenu closes the window.
 */
package com.sollelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class SpecialTitleBar extends TitleBar {
    PopupWindow popupWindowMenu;
    ListView popList;
    ArrayList<Object> selectItem=new ArrayList<>();

    PopInfc mpopInfo;

    class SelectViewHolder{
        TextView select;
    }
    /*筛选对象*/
    public class TitleFilter {
        public String display;//界面要显示的内容
        public String value;

        public TitleFilter(String display, String value) {
            this.display = display;
            this.value = value;
        }

        @Override
        public String toString() {
            return "TitleFilter [display=" + display + ", value=" + value
                    + "]";
        }
    }

    public SpecialTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setmTitle(String mTitleInfo,boolean mShowBefore){
        super.setmTitle(mTitleInfo, mShowBefore);
    }


    public void hidePopMenu(){
        // The null check lets hidePopMenu be called before any window has been assigned.
        if(popupWindowMenu!=null){
            popupWindowMenu.dismiss();
        }
    }

    public PopInfc getMpopInfo() {
        return mpopInfo;
    }

    public void setMpopInfo(PopInfc mpopInfo) {
        this.mpopInfo = mpopInfo;
    }

    /**
     * The caller implements this to receive the chosen filter key, which is typed Object, so any
     * item type can be passed.
     */
    public interface PopInfc{
        void selectFilter(Object key);
    }
}
