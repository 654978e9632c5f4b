/*
 * Holds the image, title and content views of one recommendation item, found once from the item
 * view so the adapter can bind through these public fields without further lookups.
 */
package com.jalmetec.smartfamily.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 为你推荐一项（item_translate）：图片、标题、简介
 */
public class MyRecyclerViewViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageButto;
    public TextView title;
    public TextView content;

    public MyRecyclerViewViewHolder(View itemView) {
        super(itemView);
        imageButto = (ImageView) itemView.findViewById(R.id.iv_translate_image);
        title = (TextView) itemView.findViewById(R.id.tv_translate_title);
        content = (TextView) itemView.findViewById(R.id.tv_translate_content);
    }
}
