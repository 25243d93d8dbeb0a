// Stand-in for the Getui verification SDK's CPU file filter (com.getui.gysdk.http.CpuFileFilter): cpu0, cpu1, ...
package com.getui.gysdk.http;

import java.io.File;
import java.io.FileFilter;

final class CpuFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
