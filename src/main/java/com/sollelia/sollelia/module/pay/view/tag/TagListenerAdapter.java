/*
 * Gives empty bodies for the click, long-click and cross-click tag callbacks, so a subclass
 * overrides only the events it handles.
 */
package com.sollelia.sollelia.module.pay.view.tag;

import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagView;

public abstract class TagListenerAdapter implements TagView.OnTagClickListener{
    @Override
    public void onTagClick(int position, String text) {

    }

    @Override
    public void onTagLongClick(int position, String text) {

    }

    @Override
    public void onTagCrossClick(int position) {

    }
}
