/*
 * Key list adapter. addlist replaces the contents of its own list and redraws. Each row shows the
 * holder's name and mobile number, with a rise and a drop button. Both buttons share one click
 * listener, which reports the clicked button and the row's current position to the AdapterLintenr.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.KeyBean;

import java.util.ArrayList;

/**
 * 钥匙管理列表：持有人姓名和手机号，上移（除最后一行）和下移（除第一行）按钮
 */
public class KeyManagementAdapter extends RecyclerView.Adapter<KeyManagementAdapter.ViewHolder> {

    /**
     * Owned by the adapter. addlist copies items into it, so later changes to the caller's list do
     * not show here.
     */
    private ArrayList<KeyBean> list = new ArrayList<>();
    private AdapterLintenr adapterLintenr;

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    public void addlist(ArrayList<KeyBean> keylist) {
        // Clears first, so each call replaces the list rather than appending to it.
        list.clear();
        list.addAll(keylist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        KeyBean keyBean = list.get(position);
        holder.tvName.setText(keyBean.getName());
        holder.tvMobile.setText(keyBean.getMobile());
        // With 3 rows, row 0 shows rise only, row 1 shows both buttons and row 2 shows drop only.
        // INVISIBLE keeps the space, so the buttons stay aligned across rows.
        holder.imgRise.setVisibility(position < list.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        holder.imgDrop.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // One listener for both buttons. The receiver tells rise from drop by the id of the view
        // it is passed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterLintenr != null) {
                    adapterLintenr.OnItemClick(v, holder.getLayoutPosition());
                }
            }
        };
        holder.imgRise.setOnClickListener(listener);
        holder.imgDrop.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;
        ImageView imgRise;
        ImageView imgDrop;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_key_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_key_mobile);
            imgRise = (ImageView) itemView.findViewById(R.id.img_rise);
            imgDrop = (ImageView) itemView.findViewById(R.id.img_drop);
        }
    }
}
