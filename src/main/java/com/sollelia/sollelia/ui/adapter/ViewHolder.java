/*
 * Inflates one CommonAdapter row, stores itself as the row's tag, and caches child views by id.
 * CommonAdapter.getView calls get with the recycled view: a view tagged with a holder is reused,
 * anything else gets a newly inflated row, and the position is updated either way. The setters
 * return the holder so a convert method can chain them.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/** One row of a CommonAdapter: its views looked up once by id, with setters by id. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;
    /**
     * Rewritten on every get, so it names the row last bound, not the one first inflated.
     */
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // a row layout shared with the oldest version shows only this version's views
        com.sollelia.util.Utility.hideOtherVersionsViews(convertView, "oldest");
        // The tag is how get recognises a recycled row as one of its own.
        convertView.setTag(this);
    }

    /** The holder of a recycled row of this layout, or a new one. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view without a holder tag is not reused; a fresh row is inflated in its
        // place.
        ViewHolder holder = convertView != null && convertView.getTag() instanceof ViewHolder
                ? (ViewHolder) convertView.getTag() : new ViewHolder(context, parent, layoutId);
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /** Sets the text and shows the view; an empty text hides it. */
    public ViewHolder showText(int id, CharSequence text) {
        setText(id, text);
        // A null or empty text hides the view with GONE; any other text shows it.
        return setVisible(id, text != null && text.length() > 0);
    }

    public ViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int id, int colorRes) {
        // Takes a color resource id and resolves it through the context's resources before setting
        // it.
        return setTextColor(id, context.getResources().getColor(colorRes));
    }

    public ViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setEnabled(int id, boolean enabled) {
        getView(id).setEnabled(enabled);
        return this;
    }

    /** A check box is checked; a check mark image (the card lists' iv_check_state) shows only when checked. */
    public ViewHolder setChecked(int id, boolean checked) {
        View view = getView(id);
        if (view instanceof CompoundButton) ((CompoundButton) view).setChecked(checked);
        else view.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
