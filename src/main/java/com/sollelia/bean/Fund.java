package com.sollelia.bean;

/** Fund as the server sends it (fields read by name with Jackson). */
public class Fund {
}
