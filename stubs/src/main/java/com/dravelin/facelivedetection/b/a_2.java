// Stand-in for the face-liveness SDK's engine listener (com.dravelin.facelivedetection.b.a_2), which its copy lacks.
package com.dravelin.facelivedetection.b;

public interface a_2 {
}
