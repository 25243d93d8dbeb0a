package com.sollelia.bean;

/** ExpiredCoupon as the server sends it (fields read by name with Jackson). */
public class ExpiredCoupon {
}
