/*
 * Single callback that hands untyped data to the implementer.
 */
package com.sollelia.sollelia.module.lib.core.base;

public interface CustomPagerListener {
    void doAction(Object data);
}
