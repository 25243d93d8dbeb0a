// Stand-in for the buihha Mp3Recorder (com.buihha.audiorecorder.Mp3Recorder), not served by any registry.
// A small working replacement: records the microphone through the platform MediaRecorder (AAC audio, as the
// platform has no MP3 encoder) into one file, getRecordingFile(), each recording replacing the last, and
// while recording reports the loudness to its delegate ten times a second (a tenth of the peak amplitude,
// on the scale of the original's mean sample value).
package com.buihha.audiorecorder;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {
    public interface Mp3RecorderVoiceDelegate {
        void voiceWithValue(Float value);
    }

    private static final long VOICE_INTERVAL_MS = 100;

    private final Mp3RecorderVoiceDelegate delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;

    private final Runnable voicePoll = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            // MediaRecorder.getMaxAmplitude gives the peak sampled since its previous call, so
            // each report covers the last 100 ms. The first call after start returns 0.
            if (delegate != null) delegate.voiceWithValue(recorder.getMaxAmplitude() / 10f);
            handler.postDelayed(this, VOICE_INTERVAL_MS);
        }
    };

    public Mp3Recorder(Mp3RecorderVoiceDelegate delegate) {
        this.delegate = delegate;
    }

    /** The file every recording is written to. */
    public static File getRecordingFile() {
        return new File(Environment.getExternalStorageDirectory(), "AudioRecorder/recording.mp3");
    }

    public void startRecording() throws IOException {
        if (recorder != null) return;
        File file = getRecordingFile();
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (RuntimeException e) {
            r.release();
            throw new IOException("can't record", e);
        }
        recorder = r;
        handler.postDelayed(voicePoll, VOICE_INTERVAL_MS);
    }

    public void stopRecording() throws IOException {
        if (recorder == null) return;
        handler.removeCallbacks(voicePoll);
        MediaRecorder r = recorder;
        recorder = null;
        try {
            r.stop();
        } catch (RuntimeException e) {
            throw new IOException("recording too short or failed", e);
        } finally {
            r.release();
        }
    }
}
