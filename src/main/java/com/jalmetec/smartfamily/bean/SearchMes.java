/*
 * Immutable search event holding one message string from the constructor.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 搜索事件
 */
public class SearchMes {
    private String mes;

    public SearchMes(String mes) {
        this.mes = mes;
    }

    public String getMes() {
        return mes;
    }
}
