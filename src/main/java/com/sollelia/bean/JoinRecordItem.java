package com.sollelia.bean;

/** JoinRecordItem as the server sends it (fields read by name with Jackson). */
public class JoinRecordItem {
}
