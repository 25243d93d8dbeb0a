package com.sollelia.bean;

/** ExitedPlans as the server sends it (fields read by name with Jackson). */
public class ExitedPlans {
}
