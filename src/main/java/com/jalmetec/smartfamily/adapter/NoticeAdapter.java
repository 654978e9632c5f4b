/*
 * Notice list adapter over a list held by reference. Each row shows a title, a creation time and a
 * read state. The state is "已读" in the read colour when isRead is 1, and "未读" in the unread colour
 * otherwise. Row clicks report the view and the row's current position to the OnitemLintenr, if
 * one is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Ggao;

import java.util.ArrayList;

/**
 * 公告列表：标题、时间和已读/未读
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private Context context;
    private ArrayList<Ggao> list;
    private OnitemLintenr onitemLintenr;

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public NoticeAdapter(Context context, ArrayList<Ggao> list) {
        this.context = context;
        // Stored by reference, not copied, so changes to the caller's list show after the adapter
        // is notified.
        this.list = list;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int position) {
        Ggao ggao = list.get(position);
        holder.title.setText(ggao.getTitle());
        holder.time.setText(ggao.getCreateTime());
        // Only the value 1 counts as read. 0 or any other value shows as unread.
        boolean read = ggao.getIsRead() == 1;
        holder.state.setText(read ? "已读" : "未读");
        // The colour is set on every bind, so a recycled row never keeps the colour of an earlier
        // notice.
        holder.state.setTextColor(ContextCompat.getColor(context, read ? R.color.notice_read : R.color.notice_unread));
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
        // A null list shows as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView state;

        NoticeViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.notice_item_title);
            time = (TextView) itemView.findViewById(R.id.notice_item_time);
            state = (TextView) itemView.findViewById(R.id.notice_item_state);
        }
    }
}
