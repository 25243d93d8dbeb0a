package com.sollelia.sollelia.module.product.model;

/**
 * 产品体系
 */
public class Product {
}
