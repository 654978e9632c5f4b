/*
 * Maps a weather description to an icon by substring checks in a fixed order. It leaves the view
 * untouched when the view is null.
 */
package com.jalmetec.smartfamily.model.home;

import android.widget.ImageView;

import com.jalmetec.smartfamily.R;

/**
 * 按天气类型（晴、多云、阴、雨、雪）设置天气图标
 */
public class WeatherIconModel {

    public static void setWeatherIcon(String type, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int icon;
        // The order decides mixed text: "雨夹雪" gets the snow icon and "多云转小雨" the rain icon. A null
        // type throws NullPointerException.
        if (type.contains("雪")) {
            icon = R.drawable.weather_xue;
        } else if (type.contains("雨")) {
            icon = R.drawable.weather_yu;
        } else if (type.contains("多云")) {
            icon = R.drawable.weather_duoyun;
        } else if (type.contains("阴")) {
            icon = R.drawable.weather_yin;
        } else if (type.contains("晴")) {
            icon = R.drawable.weather_qing;
        } else {
            icon = R.drawable.weather_default;
        }
        imageView.setImageResource(icon);
    }
}
