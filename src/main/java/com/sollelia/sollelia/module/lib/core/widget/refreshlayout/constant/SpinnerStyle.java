/*
 * Two styles a RefreshHeader reports from getSpinnerStyle; InternalAbstract defaults to Translate.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant;

/**
 * How a header moves while the content is pulled: Translate moves it along with the content,
 * FixedBehind leaves it in place behind the content.
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}
