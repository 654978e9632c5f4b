/*
 * Reuses the community-service grid with three bill-payment entries and their icons, passed in
 * matching order.
 */
package com.jalmetec.smartfamily.adapter;

import com.jalmetec.smartfamily.R;

/**
 * 生活缴费的三项：物业缴费、水费、电费
 */
public class CulturalEntertainmenTwoAdapter extends CommunityServiceAdaper {

    public CulturalEntertainmenTwoAdapter() {
        super(new String[]{"物业缴费", "水费", "电费"},
                new int[]{R.drawable.web_ic_wyjf, R.drawable.web_ic_sf, R.drawable.web_ic_df});
    }
}
