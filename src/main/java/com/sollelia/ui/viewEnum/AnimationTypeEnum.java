/*
 * Pairs each animation kind with an R.anim resource id fixed when the constant is built;
 * getAnimationId hands that id back.
 */
package com.sollelia.ui.viewEnum;

import com.sollelia.sollelia.R;

public enum AnimationTypeEnum {

	/**
	 * 从左边飞入
	 */
	LEFT_IN(R.anim.left_in),
	
	/**
	 * 从左边飞出
	 */
	LEFT_OUT(R.anim.left_out),
	
	/**
	 * 从右边飞入
	 */
	RIGHT_IN(R.anim.right_in),
	
	/**
	 * 从右边飞出
	 */
	RIGHT_OUT(R.anim.right_out),
	
	/**
	 * 渐入
	 */
	FADE_IN(R.anim.fade_in),
	
	/**
	 * 渐出
	 */
	FADE_OUT(R.anim.fade_out),
	
	/**
	 * 放大
	 */
	ZOOM_IN(R.anim.zoom_in),
	
	/**
	 * 缩小
	 */
	ZOOM_OUT(R.anim.zoom_out),
	
	/**
	 * 从下向上飞入
	 */
	BOTTOM_IN(R.anim.bottom_in),
	
	/**
	 * 从上向下飞出
	 */
	
	BOTTOM_OUT(R.anim.bottom_out),
	
	/**
	 * 图片向左切换
	 */
	SLIDE_LEFT(R.anim.slide_left),
	
	/**
	 * 图片向右切换
	 */
	SLIDE_RIGHT(R.anim.slide_right);
	
	
	
	int id;
	
	private AnimationTypeEnum(int id){
		this.id = id;
	}
	
	/**
	 * Returns the id given in the constant's declaration, e.g. FADE_IN yields R.anim.fade_in.
	 */
	public int getAnimationId(){
		return this.id;
	}

}
