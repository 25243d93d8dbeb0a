// Stand-in for the Xiaomi push SDK's log sink (com.xiaomi.channel.commonutils.logger.LoggerInterface), not
// served by any registry: what the app hands the SDK to receive its log lines.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
