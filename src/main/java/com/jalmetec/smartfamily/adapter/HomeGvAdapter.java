/*
 * ListView/GridView adapter over parallel title and image-resource arrays, with one icon and title
 * per cell. The count comes from titles. getItem returns the title, and getItemId returns the
 * position.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 首页九宫格：每格一个图标和标题
 */
public class HomeGvAdapter extends BaseAdapter {
    private String[] titles;
    /**
     * Must be at least as long as titles, since getView indexes it with the same position.
     */
    private int[] imgs;

    public HomeGvAdapter(String[] titles, int[] imgs) {
        this.titles = titles;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only inflated when none is given. The child views are
        // looked up again on every call, since no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_gv, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_home_gv_icon);
        TextView title = (TextView) convertView.findViewById(R.id.tv_home_gv_title);
        icon.setImageResource(imgs[position]);
        title.setText(titles[position]);
        return convertView;
    }
}
