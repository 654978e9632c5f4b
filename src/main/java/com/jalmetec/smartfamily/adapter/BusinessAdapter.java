package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Business;

import java.util.ArrayList;

/**
 * 优选商品：商品名和会员价
 */
public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.BusinessViewHolder> {
    private Context context;
    private ArrayList<Business> list;
    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public BusinessAdapter(Context context, ArrayList<Business> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BusinessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business, parent, false);
        return new BusinessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BusinessViewHolder holder, int position) {
        Business business = list.get(position);
        holder.name.setText(business.getGoodsName());
        holder.price.setText("¥" + business.getMemberprice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    onitemLintenr.OnItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class BusinessViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;

        BusinessViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_business_name);
            price = (TextView) itemView.findViewById(R.id.tv_business_price);
        }
    }
}
