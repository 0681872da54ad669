package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

/**
 * 替身（stand-in）：厂商库 laser 的分页查询结果，只写本项目调用的成员。
 */
public class SupQueryResult<T> {

    private List<T> list;   //本页列表

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
