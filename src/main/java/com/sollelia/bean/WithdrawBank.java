/*
 * Declares no members, so all its state and behaviour come from BeanBase.
 */
package com.sollelia.bean;

public class WithdrawBank extends BeanBase {
}
