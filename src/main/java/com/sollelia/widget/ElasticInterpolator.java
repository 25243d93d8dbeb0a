/*
 * Maps an animation fraction t onto an elastic easing curve that overshoots and oscillates before
 * settling. The type value picks the in, out or in-out curve using EasingType codes; any other
 * code returns 0 for every t. Each curve returns exactly 0 at t = 0 and 1 at its end. An amplitude
 * below 1 is treated as 1, and a period of 0 falls back to a default.
 */
package com.sollelia.widget;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

	private int type;
	private float amplitude;
	private float period;
	public ElasticInterpolator(int type, float amplitude, float period) {
		this.type = type;
		this.amplitude = amplitude;
		this.period = period;
	}
	@Override
	public float getInterpolation(float t) {
		float value = type == EasingType.IN? in(t,amplitude,period): type == EasingType.OUT? out(t,amplitude,period): type == EasingType.INOUT? inout(t,amplitude,period): 0;
		return value;
	}
	
    /**
     * Phase s shifts the sine so the curve starts at 0. It is a quarter period when a is at most
     * 1, otherwise p/(2π)·asin(1/a).
     */
    private float in(float t, float a, float p) {
        float result, s;
        result = 0.f;
        if (t != 0.f) {
            if ((t /= 1) >= 1)
                result = 1.f;
            else {
                if (p == 0)
                    p = 1 * 0.3f;
                if (a == 0.f || a < 1.f) {
                    a = 1.f;
                    s = p / 4;
                } else
                    s = (float)(p / (2 * Math.PI) * Math.asin(1 / a));
                // t is shifted by -1 inside the expression, so 2^(10(t-1)) grows from near 0 to 1
                // as t approaches 1.
                result = (float)(-(a * Math.pow(2, 10 * (t -= 1)) * Math.sin((t * 1 - s) * (2 * Math.PI) / p)));
            }
        }
        return result;
    }

    private float out(float t, float a, float p) {
        float result, s;
        result = 0.f;
        if (t != 0.f) {
            if ((t /= 1) >= 1)
                result = 1.f;
            else {
                if (p == 0)
                    p = 1 * 0.3f;
                if (a == 0.f || a < 1.f) {
                    a = 1.f;
                    s = p / 4;
                } else
                    s = (float)(p / (2 * Math.PI) * Math.asin(1 / a));
                // Example with a = 1, p = 0.3, t = 0.5: s = 0.075 and 2^-5 = 0.03125, and
                // sin(0.425·2π/0.3) ≈ sin(2.618) = 0.5, giving about 1.0156, just past the end
                // value.
                result = (float)(a * Math.pow(2, -10 * (t)) * Math.sin((t * 1 - s) * (2 * Math.PI) / p) + 1);
            }
        }
        return result;
    }

    private float inout(float t, float a, float p) {
        float result, s;
        result = 0;
        if (t != 0.f) {

            // t is doubled so that 0 to 1 covers the first half of the animation and 1 to 2 the
            // second; the default period is 0.45 instead of 0.3.
            if ((t /= 1 * 0.5f) >= 2)
                result =  1.f;
            else {
                if (p == 0)
                    p = 1 * (0.3f * 1.5f);
                if (a == 0.f || a < 1.f) {
                    a = 1.f;
                    s = p / 4;
                } else
                    s = (float)(p / (2 * Math.PI) * Math.asin(1 / a));

                // The first half is the in-curve scaled by 0.5, and the second half is the
                // out-curve's oscillation scaled by 0.5 around 1; both give 0.5 at the midpoint,
                // since sin(-π/2) = -1 there.
                if (t < 1)
                    result = (float)(-0.5f * (a * Math.pow(2, 10 * (t -= 1)) * Math.sin((t * 1 - s) * (2 * Math.PI) / p)));
                else
                    result = (float)(a * Math.pow(2, -10 * (t -= 1)) * Math.sin((t * 1 - s) * (2 * Math.PI) / p) * 0.5f + 1);
            }

        }
        return result;
    }

}
