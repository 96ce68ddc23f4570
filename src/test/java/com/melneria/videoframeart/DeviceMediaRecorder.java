package com.melneria.videoframeart;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * MediaRecorder as a device runs it: prepare opens the output file, start needs a prepared
 * recorder and stop a started one, else they throw.
 */
@Implements(MediaRecorder.class)
public class DeviceMediaRecorder extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void prepare() {
        try {
            // Opening with "rw" creates the output file, so a path that can't be written fails at
            // prepare, as on a device. IOException is wrapped because prepare here declares no
            // checked exception.
            new RandomAccessFile(getOutputPath(), "rw").close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.prepare();
    }

    @Implementation
    @Override
    protected void start() {
        // Start is allowed only once prepared, and stop only while recording; a second stop
        // throws.
        requireState(STATE_PREPARED);
        super.start();
    }

    @Implementation
    @Override
    protected void stop() {
        requireState(STATE_RECORDING);
        super.stop();
    }

    private void requireState(int state) {
        if (getState() != state) {
            // The message names the state the recorder was actually in.
            throw new IllegalStateException("MediaRecorder in state " + getState());
        }
    }
}
