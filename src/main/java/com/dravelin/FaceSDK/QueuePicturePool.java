/*
 * Keeps the most recent pictures in arrival order, dropping the oldest once more than poolSize are
 * held.
 */
package com.dravelin.FaceSDK;

import java.util.ArrayList;
import java.util.List;

public class QueuePicturePool {
    private int poolSize;
    private List<byte[]> pictruePool;

    public QueuePicturePool(int poolSize) {
        this.poolSize = poolSize;
        pictruePool = new ArrayList<>();
    }

    public synchronized void updatePicturePool(byte[] pictrue) {
        pictruePool.add(pictrue);
        // Trimming happens after adding, so a pool of size 3 that receives a fourth picture drops
        // index 0, and a poolSize of 0 always ends empty.
        if (pictruePool.size() > poolSize) {
            pictruePool.remove(0);
        }
    }

    public List<byte[]> getPictruePool() {
        return pictruePool;
    }

    public void clear() {
        if (pictruePool != null) {
            pictruePool.clear();
        }
    }
}
