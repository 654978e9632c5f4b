/*
 * Holds the custom permission name used for JPush message broadcasts.
 */
package com.jalmetec.smartfamily;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义实现的JPUSH权限广播
     */
    public static final String JPUSH_MESSAGE="com.jalmetec.tcenjoy.scgd.permission.JPUSH_MESSAGE";
  }
}
