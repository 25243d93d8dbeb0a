package com.sollelia.sollelia.module.product.model;

/**
 * 理财计划实体类
 */
public class FinanceProgramBean {
}
