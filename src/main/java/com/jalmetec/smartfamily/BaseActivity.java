/*
 * Gives every subclass a shared title bar by taking over setContentView. The base layout is set
 * first, the title-bar views are bound, and then the subclass layout is inflated into the base
 * content container. The back button finishes the activity, and the right-hand text button calls
 * the overridable onFuncBtnClick hook. A title set before setContentView is kept in a field and
 * applied once the views exist. The other setters use the bound views directly, so they must be
 * called after setContentView.
 */
package com.jalmetec.smartfamily;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带标题栏的Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    protected View titleBar;
    protected TextView titleText;
    protected ImageButton backBtn;
    protected TextView funcBtn;
    private View titleLine;
    private ImageView rightImg;
    private CharSequence title;

    /**
     * The given layout id is not set as the window content. It is inflated at the end into
     * base_content, so the title bar sits around every subclass screen.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.base_titlebar);
        titleText = (TextView) findViewById(R.id.base_title_text);
        backBtn = (ImageButton) findViewById(R.id.base_back_btn);
        funcBtn = (TextView) findViewById(R.id.base_func_btn);
        titleLine = findViewById(R.id.base_title_line);
        rightImg = (ImageView) findViewById(R.id.base_right_img);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        funcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFuncBtnClick();
            }
        });
        // Covers setTitle being called before setContentView, when titleText was still null and
        // only the field was set.
        if (title != null) {
            titleText.setText(title);
        }
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // With attachToRoot set to true, the subclass layout is added as a child of the content
        // container and not returned on its own.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title;
        // Before setContentView runs, titleText is null, so only the field is updated and the text
        // is applied later.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 标题栏右侧功能按钮
     */
    public void setFuncBtn(boolean show, String text) {
        // GONE removes the button from the layout, so it takes no space when hidden.
        funcBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        funcBtn.setText(text);
    }

    /**
     * Hook for the right-hand button; it does nothing here, and subclasses override it.
     */
    protected void onFuncBtnClick() {
    }

    /**
     * 标题栏下划线颜色
     */
    public void setTitlebarLineColor(int colorResId) {
        titleLine.setBackgroundColor(getResources().getColor(colorResId));
    }

    /**
     * 是否显示标题栏右侧图标
     */
    public void isrightshow(boolean show) {
        rightImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
