/*
 * Empty model type that has no fields or methods.
 */
package com.sollelia.sollelia.module.product.model;

public class UndertakeProduct {
}
