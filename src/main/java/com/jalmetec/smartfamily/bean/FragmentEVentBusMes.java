/*
 * Immutable sort event carrying one message string, set only by the constructor.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 排序事件
 */
public class FragmentEVentBusMes {
    private String mes;

    public FragmentEVentBusMes(String mes) {
        this.mes = mes;
    }

    public String getMes() {
        return mes;
    }
}
