/*
 * Single callback taking an int resId and a text, used to pass events to observers.
 */
package com.sollelia.bean;

public interface IListObserver {
	/**
	 * 响应观察者的方法，用于接收事件。
	 */
	public void notify(int resId, String text);
}
