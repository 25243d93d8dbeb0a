/*
 * Int codes for ElasticInterpolator's type: ease in, ease out, or both.
 */
package com.sollelia.widget;

public class EasingType {
	public static final int IN = 0;
	public static final int OUT = 1;
	public static final int INOUT = 2;
}
