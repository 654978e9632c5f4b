package com.jalmetec.smartfamily.ui.activity.onepixel;

/**
 * 提高进程级别的服务，与保活服务一样常驻
 */
public class ForegroundLiveService extends LiveService {
}
