/*
 * Lists Business items by passing the context and list unchanged to ShoppinAdapter.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;

import com.jalmetec.smartfamily.bean.Business;

import java.util.ArrayList;

/**
 * 优选商品：与商品列表相同的行
 */
public class BusinessAdapter extends ShoppinAdapter {

    public BusinessAdapter(Context context, ArrayList<Business> list) {
        super(context, list);
    }
}
