// Stand-in for the face-liveness SDK's native frame converter (com.dravelin.matching.UvcInputAPI), which no registry
// serves; its native library is not rebuilt, so it is never loaded and the frame is left as it is.
package com.dravelin.matching;

public class UvcInputAPI {
    public static boolean isSoLoaded = false;

    public static void UVCYuvSPMirror(int width, int height, byte[] frame, int rotation, int mirror) {
    }
}
