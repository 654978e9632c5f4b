/*
 * Binds a list of products (Shoppin or subtypes such as Business) to rows showing name, member
 * price and sales count. Row taps go with their position to one listener. The list is kept by
 * reference, so changes to it appear once the caller notifies the adapter.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Shoppin;

import java.util.ArrayList;

/**
 * 商品列表：名称、会员价和销量
 */
public class ShoppinAdapter extends RecyclerView.Adapter<ShoppinAdapter.ShoppinViewHolder> {
    private Context context;
    private ArrayList<? extends Shoppin> list;
    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public ShoppinAdapter(Context context, ArrayList<? extends Shoppin> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoppin, parent, false);
        return new ShoppinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShoppinViewHolder holder, int position) {
        Shoppin shoppin = list.get(position);
        holder.name.setText(shoppin.getGoodsName());
        // The price double is concatenated as-is: 12.5 shows "￥12.5" and 12 shows "￥12.0", with no
        // rounding or fixed decimals.
        holder.price.setText("￥" + shoppin.getMemberprice());
        holder.sales.setText("销量" + shoppin.getSalesvolume());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    // The position is read at tap time, so it indexes the current list even after
                    // rows are inserted above and the adapter is notified.
                    onitemLintenr.OnItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so the adapter may be built before
        // data arrives.
        return list == null ? 0 : list.size();
    }

    static class ShoppinViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView sales;

        ShoppinViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.shoppin_item_name);
            price = (TextView) itemView.findViewById(R.id.shoppin_item_price);
            sales = (TextView) itemView.findViewById(R.id.shoppin_item_sales);
        }
    }
}
