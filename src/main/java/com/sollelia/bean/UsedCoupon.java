package com.sollelia.bean;

/** UsedCoupon as the server sends it (fields read by name with Jackson). */
public class UsedCoupon {
}
