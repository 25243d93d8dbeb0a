/*
 * Holds at most poolSize pictures ranked by their score arrays, keeping the best-scoring ones. A
 * TreeMap ordered by a comparator over getCompareScore() puts higher scores first, so inserting
 * past capacity evicts the last, lowest-ranked key. Updates are synchronized on the pool, and
 * getPictruePool hands out the map field itself.
 */
package com.dravelin.FaceSDK;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SortedPicturePool {

    private int poolSize;
    private TreeMap<CompareScoreInterface, byte[]> pictruePool;

    public SortedPicturePool(int poolSize) {
        this.poolSize = poolSize;
        // Orders score arrays position by position, where the first differing position decides and
        // the larger value sorts earlier; e.g. {0.9} against {0.7} gives -1, so 0.9 comes first.
        Comparator<CompareScoreInterface> comparator = new Comparator<CompareScoreInterface>() {
            @Override
            public int compare(CompareScoreInterface o1, CompareScoreInterface o2) {
                float[] thisCompareScore = o1.getCompareScore();
                float[] thatCompareScore = o2.getCompareScore();

                // Keys with score arrays of different lengths cannot be ranked and make put throw
                // a RuntimeException.
                if (thisCompareScore.length != thatCompareScore.length) {
                    throw new RuntimeException("图片池比较器的两个key的比较项的数目应该相等");
                }

                for (int i = 0; i < thisCompareScore.length; i++) {
                    if (thisCompareScore[i] > thatCompareScore[i]) {
                        return -1;
                    } else if (thisCompareScore[i] < thatCompareScore[i]) {
                        return 1;
                    }
                }

                // Equal scores compare as 0, so the TreeMap treats the keys as the same and a new
                // picture with an identical score replaces the stored picture instead of adding an
                // entry.
                return 0;
            }

        };

        pictruePool = new TreeMap<>(comparator);
    }

    public void updatePicturePool(CompareScoreInterface compareScore, byte[] pictrue) {
        synchronized (this) {
            pictruePool.put(compareScore, pictrue);
            if (pictruePool.size() > poolSize) {
                // Under the descending comparator lastKey is the lowest-scoring entry, so a full
                // pool drops its worst picture, which may be the one just added.
                pictruePool.remove(pictruePool.lastKey());
            }

            for (Map.Entry<CompareScoreInterface, byte[]> entry : pictruePool.entrySet()) {
            }
        }


    }

    public TreeMap<CompareScoreInterface, byte[]> getPictruePool() {
        return pictruePool;
    }

    public void clear() {
        if (pictruePool != null) {
            pictruePool.clear();
        }
    }
}
