package com.jalmetec.smartfamily.ui.fragment;

/**
 * 首页各标签的Fragment
 */
public class FragmentFactory {
    // 下标与 MainActivity 的标签一致：0首页 1直播 2邻里 3管家 4我的 5生活
    private static final String[] TAB_NAMES = {"首页", "直播", "邻里", "管家", "我的", "生活"};

    public static BaseFragment create(int index) {
        if (index == 0) {
            return new HomeFragment();
        }
        return TabNameFragment.newInstance(TAB_NAMES[index]);
    }
}
