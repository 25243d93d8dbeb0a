package com.sollelia.bean;

/** UnusedCoupon as the server sends it (fields read by name with Jackson). */
public class UnusedCoupon {
}
