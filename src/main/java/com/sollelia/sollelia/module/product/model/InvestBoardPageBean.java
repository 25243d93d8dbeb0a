/*
 * Carries one page of the investment board JSON: the total record count, the page count, a list of
 * InvestRecordBean entries, a separate string my and a second InvestRecordBean list three. No
 * logic is applied, and every accessor reads or writes its field directly.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * 投资看板json
 * */
public class InvestBoardPageBean {
    /**
     * 总条数
     */
    private int count;

    /**
     * 总页数
     */
    private int totalPage;

    private List<InvestRecordBean> list;

    private String my;
    /**
     * Has the same element type as list but is stored independently of it.
     */
    private List<InvestRecordBean> three;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<InvestRecordBean> getList() {
        return list;
    }

    public void setList(List<InvestRecordBean> list) {
        this.list = list;
    }

    public String getMy() {
        return my;
    }

    public void setMy(String my) {
        this.my = my;
    }

    public List<InvestRecordBean> getThree() {
        return three;
    }

    public void setThree(List<InvestRecordBean> three) {
        this.three = three;
    }
}
