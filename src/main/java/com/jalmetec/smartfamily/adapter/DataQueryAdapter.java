/*
 * Fixed two-row list whose titles come from a constant array. Each row is inflated from
 * item_data_query. Clicking a row passes the view and the row's current position to the
 * AdapterLintenr, so position 0 is the call records and 1 the door records.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 数据查询列表：呼叫记录、开门记录
 */
public class DataQueryAdapter extends RecyclerView.Adapter<DataQueryAdapter.ViewHolder> {

    /**
     * The row count and the position meaning both come from this array, so reordering it changes
     * what each position means to the listener.
     */
    private static final String[] TITLES = {"呼叫记录", "开门记录"};
    private AdapterLintenr adapterLintenr;

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_query, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(TITLES[position]);
        // The listener is looked up at click time, so it can be set after the rows are bound, and
        // clicks do nothing while it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterLintenr != null) {
                    adapterLintenr.OnItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_data_query_title);
        }
    }
}
