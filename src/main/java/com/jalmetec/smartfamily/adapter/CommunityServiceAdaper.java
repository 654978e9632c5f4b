/*
 * RecyclerView grid adapter over two parallel arrays of names and icon resources, with one
 * icon-and-label cell per index. The public constructor supplies four community-service entries.
 * Subclasses pass their own arrays through the protected constructor. A listener set at any time
 * gets the clicked cell view and its current position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 社区服务的四项：二手市场、家政服务、团购活动、房屋租赁
 */
public class CommunityServiceAdaper extends RecyclerView.Adapter<CommunityServiceAdaper.GridViewHolder> {
    private String[] names;
    private int[] icons;
    private OnClikItemListener onClikItemListener;

    /**
     * Names and icons are matched by index, so the order of the two arrays must agree.
     */
    public CommunityServiceAdaper() {
        this(new String[]{"二手市场", "家政服务", "团购活动", "房屋租赁"},
                new int[]{R.drawable.web_ic_essc, R.drawable.web_ic_jzfw, R.drawable.web_ic_tghd, R.drawable.web_ic_fwzl});
    }

    /**
     * 图标加名称的格子
     */
    protected CommunityServiceAdaper(String[] names, int[] icons) {
        // The item count comes from names, so icons must be at least as long, or binding throws
        // ArrayIndexOutOfBoundsException.
        this.names = names;
        this.icons = icons;
    }

    public interface OnClikItemListener {
        void onItemClik(View view, int pos);
    }

    public void setOnClikItemListener(OnClikItemListener onClikItemListener) {
        this.onClikItemListener = onClikItemListener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.web_item_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.name.setText(names[position]);
        // The position is read from the holder at click time rather than captured here, so it
        // stays right if items move after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (onClikItemListener != null) {
                    onClikItemListener.onItemClik(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        GridViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.web_item_icon);
            name = (TextView) itemView.findViewById(R.id.web_item_name);
        }
    }
}
