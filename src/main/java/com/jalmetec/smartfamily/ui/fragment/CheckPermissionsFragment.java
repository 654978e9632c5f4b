package com.jalmetec.smartfamily.ui.fragment;

/**
 * 需要权限的Fragment基类
 */
public abstract class CheckPermissionsFragment extends BaseFragment {
}
