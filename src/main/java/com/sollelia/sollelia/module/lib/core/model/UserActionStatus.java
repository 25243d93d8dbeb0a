/*
 * LitePal-stored record holding one boolean flag per mobile number.
 */
package com.sollelia.sollelia.module.lib.core.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 用户操作状态表，根据手机号码来辨别
 */
public class UserActionStatus extends LitePalSupport {

    /**
     * Unique, so at most one row exists per mobile value.
     */
    @Column(unique = true)
    private String mobile;

    private boolean hasClosedDepository;


}
