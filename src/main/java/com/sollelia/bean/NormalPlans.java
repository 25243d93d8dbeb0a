package com.sollelia.bean;

/** NormalPlans as the server sends it (fields read by name with Jackson). */
public class NormalPlans {
}
