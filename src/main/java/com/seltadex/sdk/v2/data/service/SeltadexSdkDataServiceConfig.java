package com.seltadex.sdk.v2.data.service;

/**
 * Negative error codes for connection timeout, socket timeout, socket error, runtime error and
 * failures raised inside success handling.
 */
public class SeltadexSdkDataServiceConfig {

    /* 一些连接超时时使用的错误代码 */
    public class ErrorCode {
        public static final int CONNECT_TIMEOUT = -96;// 连接超时
        public static final int SOCKET_TIMEOUT = -97;// 网络链接超时
        public static final int SOCKET_ERROR = -98; // 网络连接异常
        public static final int RUNTIME_ERROR = -99;// 运行时异常
        public static final int ON_SUCCESS_ERROR = -100;// 成功回调处理异常
    }

}
