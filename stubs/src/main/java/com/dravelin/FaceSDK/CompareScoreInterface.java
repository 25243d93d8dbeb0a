// Stand-in for the face-liveness SDK's score interface (com.dravelin.FaceSDK.CompareScoreInterface): the scores a
// picture pool orders its pictures by.
package com.dravelin.FaceSDK;

public interface CompareScoreInterface {
    float[] getCompareScore();
}
