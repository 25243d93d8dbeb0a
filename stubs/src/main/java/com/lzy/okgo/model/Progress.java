// Stand-in for OkGo 3.x model.Progress (not served): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** Share done, 0..1. */
    public float fraction;
    public long currentSize;
    public long totalSize;
}
