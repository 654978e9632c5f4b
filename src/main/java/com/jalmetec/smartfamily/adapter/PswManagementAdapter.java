/*
 * Fills a fixed two-row password list. Row 0 shows the stored emergency password and has no click
 * action. Row 1 shows the one-time password with a tap hint. A tap on row 1 goes to the registered
 * listener together with that row's animated text view, so the listener can write a new password
 * straight into the view. The setters only store strings; a row shows a new value when it is next
 * bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;

/**
 * 密码管理列表：第0行紧急密码，第1行一次性密码（点击生成，回调传入密码控件）
 */
public class PswManagementAdapter extends RecyclerView.Adapter<PswManagementAdapter.ViewHolder> {

    private Context context;
    /**
     * Both strings start empty, so the rows bind blank text until the setters run. A setter does
     * not refresh the list, so call notifyItemChanged or notifyDataSetChanged after it.
     */
    private String psw = "";
    private String emergencyPwd = "";
    private AdapterLintenr adapterLintenr;

    public PswManagementAdapter(Context context) {
        this.context = context;
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    public void setpsw(String psw) {
        this.psw = psw;
    }

    public void setEmergencyPwd(String emergencyPwd) {
        this.emergencyPwd = emergencyPwd;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_psw_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == 0) {
            holder.tvLabel.setText("紧急密码");
            holder.tvPsw.setText(emergencyPwd);
            holder.tvHint.setText("");
            // Row 0 takes no taps. The explicit null keeps it that way whatever listener the
            // holder had before.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvLabel.setText("一次性密码");
            holder.tvPsw.setText(psw);
            holder.tvHint.setText("点击生成");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterLintenr != null) {
                        // The position is read at tap time; with two fixed rows it is 1 here.
                        adapterLintenr.OnItemClick(holder.tvPsw, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * 每行一种类型，一次性密码行的控件不与紧急密码行互换
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        RaiseNumberAnimTextView tvPsw;
        TextView tvHint;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_psw_label);
            tvPsw = (RaiseNumberAnimTextView) itemView.findViewById(R.id.tv_psw_value);
            tvHint = (TextView) itemView.findViewById(R.id.tv_psw_hint);
        }
    }
}
