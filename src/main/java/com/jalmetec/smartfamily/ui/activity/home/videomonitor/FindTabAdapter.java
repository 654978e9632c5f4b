/*
 * Builds a tabbed pager with one page per category. The constructor reads each category once,
 * copying its name into a title list and its id, as a string, into an id list, so all three lists
 * line up by index. getCount and getPageTitle answer from those lists, and getItem creates a
 * ShoppinAllFragment for the requested position.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.ui.fragment.ShoppinAllFragment;

import java.util.ArrayList;

public class FindTabAdapter extends FragmentPagerAdapter {
    private Context context;

    private String TAG="--tg";

    private ArrayList<String> title;
    /**
     * Ids are stored as text in category order, so a category with id 7 becomes "7" at that
     * category's index.
     */
    private ArrayList<String> idlist;
   private  ArrayList<CategoryBean> list;
    ShoppinAllFragment fragment;
    private String isIntegral;
    //每个分类生成一个页面，标题为分类名，并记录分类id
    public FindTabAdapter(FragmentManager fm, ArrayList<CategoryBean> list,String isIntegral,Context context) {
        super(fm);
        this.context=context;
        idlist=new ArrayList<>();
        title= new ArrayList<>();
        this.isIntegral = isIntegral;
        this.list = list;
        for (int i = 0; i <list.size() ; i++) {

            title.add(list.get(i).getCategoryName());
            CategoryBean categoryBean = list.get(i);
            int id = categoryBean.getId();
            idlist.add(""+id);
            Log.i(TAG,"adapter:"+title.get(i));
        }

    }

    @Override
    public int getCount() {

        // The count is read from the list given to the constructor, while titles and ids were
        // filled only at construction, so they match that list only as it stood then.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
     //根据postion 生成对应的Fragment
        Log.i(TAG,"哈哈pos"+position);

        // Each page gets the whole id list plus its own position and the page count; fragment
        // only holds the last page built.
        fragment = ShoppinAllFragment.newInstance(position, idlist, list.size(), isIntegral,context);
        return fragment;
    }

    //设置上方标题
    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past the title count throws IndexOutOfBoundsException.
        return  title.get(position);
    }

}
