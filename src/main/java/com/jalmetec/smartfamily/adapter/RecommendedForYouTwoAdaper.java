/*
 * Shows a fixed grid of eight recommended entries built from two parallel arrays, title text and
 * icon resource. Taps go to one listener with the tapped view and position, and the array index is
 * the position the listener receives.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 为你推荐第二组：固定的8项，顺序即 HomeFragment 中的点击位置
 */
public class RecommendedForYouTwoAdaper extends RecyclerView.Adapter<RecommendedForYouTwoAdaper.TwoViewHolder> {
    /**
     * Parallel to imgs: index i of both arrays forms one item. The count comes from this array, so
     * both must stay the same length. The last two entries are placeholders.
     */
    private String[] titles = {"预约挂号", "疾病自诊", "视频监控", "智能家居", "预约办事", "就业创业", "敬请期待", "敬请期待"};
    private int[] imgs = {R.mipmap.ic_jkyl, R.mipmap.ic_sqfw, R.mipmap.ic_pasq, R.mipmap.ic_ydj, R.mipmap.ic_dzfw, R.mipmap.ic_jyzp, R.mipmap.im_zhanwei02, R.mipmap.im_zhanwei02};
    private Context context;
    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        /**
         * Position runs 0 to 7, e.g. 2 for the third entry.
         */
        void OnItemClick(View view, int position);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public RecommendedForYouTwoAdaper(Context context) {
        this.context = context;
    }

    @Override
    public TwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_two, parent, false);
        return new TwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TwoViewHolder holder, int position) {
        holder.icon.setImageResource(imgs[position]);
        holder.title.setText(titles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    // getLayoutPosition is read at click time instead of capturing the bind
                    // position, so the reported index matches what is on screen.
                    onitemLintenr.OnItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class TwoViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        TwoViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_recommend_two_icon);
            title = (TextView) itemView.findViewById(R.id.tv_recommend_two_title);
        }
    }
}
