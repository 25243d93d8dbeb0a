/*
 * Has three outcomes: no connection, Wi-Fi, or any other connected network, which is reported as
 * mobile.
 */
package com.sollelia.webservice;

/** The device's connection to the internet, as ConnectionDetector finds it. */
public enum NetWorkConnectionType {
	NetWorkConnectionType_none, NetWorkConnectionType_wifi, NetWorkConnectionType_mobile
}
