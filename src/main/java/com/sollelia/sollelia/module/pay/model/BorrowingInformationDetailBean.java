/*
 * A serializable group of rows under a title and a type string. The setters store the given
 * objects as they are, so later changes to the list outside the bean show through it.
 */
package com.sollelia.sollelia.module.pay.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 借款信息的一组：标题、展示方式与各行的键值
 */
public class BorrowingInformationDetailBean implements Serializable {
    private String title;
    private String type;
    /**
     * Each map is one row of string keys to string values. The list and its maps are kept by
     * reference, not copied.
     */
    private List<HashMap<String, String>> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HashMap<String, String>> getList() {
        return list;
    }

    public void setList(List<HashMap<String, String>> list) {
        this.list = list;
    }
}
