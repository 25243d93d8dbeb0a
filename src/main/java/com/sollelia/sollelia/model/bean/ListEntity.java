/*
 * Defines a serializable contract that exposes a list of Entity subtypes through getList.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述： 实体列表接口
 */
public interface ListEntity<T extends Entity> extends Serializable {

    List<T> getList();

}
