package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 生活缴费的三项：物业缴费、水费、电费
 */
public class CulturalEntertainmenTwoAdapter extends RecyclerView.Adapter<CulturalEntertainmenTwoAdapter.GridViewHolder> {
    private String[] names = {"物业缴费", "水费", "电费"};
    private int[] icons = {R.drawable.web_ic_wyjf, R.drawable.web_ic_sf, R.drawable.web_ic_df};
    private OnClikItemListener onClikItemListener;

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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
