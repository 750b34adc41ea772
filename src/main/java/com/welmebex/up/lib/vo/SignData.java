/*
 * Holds three string arrays and the kt string. The setters keep the given arrays by reference, so
 * later changes by the caller show here; no getters are declared.
 */
package com.welmebex.up.lib.vo;

/**
 * Permissions read by KeyUtils.getSignData from "KC=..|ZF=..|BV=..|KT=..".
 */
public class SignData {

    private String[] kcs;
    private String[] zfs;
    private String[] bvs;
    private String kt;

    public void setKcs(String[] kcs) {
        this.kcs = kcs;
    }

    public void setZfs(String[] zfs) {
        this.zfs = zfs;
    }

    public void setBvs(String[] bvs) {
        this.bvs = bvs;
    }

    public void setKt(String kt) {
        this.kt = kt;
    }
}
