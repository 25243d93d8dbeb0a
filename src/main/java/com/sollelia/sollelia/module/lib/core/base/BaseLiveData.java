package com.sollelia.sollelia.module.lib.core.base;

import androidx.lifecycle.MutableLiveData;

/**
 * The result a ViewModel posts to its screen.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
