/*
 * Adapts a face quality result to the score-array contract, exposing only its final quality score
 * as a one-element array.
 */
package com.dravelin.FaceSDK;

import com.dravelin.facedetectv1small.FaceDetect;

public class FaceQualityScoreCompare implements CompareScoreInterface {

    private FaceDetect.THIDFaceQualityScore qualityScore;

    public FaceQualityScoreCompare(FaceDetect.THIDFaceQualityScore qualityScore) {
        this.qualityScore = qualityScore;
    }

    @Override
    public float[] getCompareScore() {
        return new float[]{qualityScore.finalQualityScore};
    }

}
