/*
 * Captures the microphone on a background thread, applies the shared gain, gate and mute settings,
 * optionally Opus-encodes and AES/GCM-seals each frame, and writes it to a TCP socket.
 * onStartCommand puts the service in the foreground and starts the streamer thread at most once
 * per service instance. stream owns the AudioRecord and loops until onDestroy sets stopping.
 * Connections go through connect: firstConnect retries with no deadline, reconnect retries for
 * RETRY_MILLIS after a failed write, and giveUp ends the run when the streamer thread fails.
 * Progress is published through AppSettings.snapshot, and the socket field lets onDestroy close
 * the connection from the main thread.
 */
package com.microhone.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;

import app.audio.ServiceActionLambda;

import audio.stream.AppSettings;
import audio.stream.SettingsValues;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The foreground service (type microphone) that streams the microphone to the PC while it runs:
 * 48 kHz mono 16-bit in 20 ms frames over TCP, one codec byte (0 PCM little-endian, 1 Opus) and
 * then each frame as a 2-byte big-endian length and its bytes. With a pairing key each frame is
 * sealed with AES/GCM: a 12-byte nonce (4 random bytes for the run, an 8-byte frame counter), then
 * the ciphertext.
 */
public class MicForegroundService extends Service {
    /**
     * 960 samples at 48000 Hz is one 20 ms frame.
     */
    static final int RATE = 48000;
    static final int FRAME = 960;
    /**
     * How long reconnect keeps trying after a write fails before the run ends.
     */
    static final long RETRY_MILLIS = 3000;

    /**
     * Set only by onDestroy on the main thread and read by the streamer thread in every loop, so
     * it must stay volatile.
     */
    private volatile boolean stopping;
    /**
     * Volatile so that onDestroy and retry close whichever socket the streamer thread created
     * last.
     */
    private volatile Socket socket;
    /**
     * Once set, it is never cleared, so later start commands to the same instance never start a
     * second streamer.
     */
    private Thread streamer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("mic", "Microphone", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "mic").setContentTitle("Streaming the microphone")
                .setSmallIcon(android.R.drawable.ic_btn_speak_now).setOngoing(true).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }
        AppSettings.settings.running = true;
        // A null intent carries no host, so it only refreshes the foreground state and the running
        // flag; START_NOT_STICKY keeps the system from recreating the service with such an intent
        // after it is killed.
        if (streamer == null && intent != null) {
            AppSettings.snapshot.connected = false;
            AppSettings.snapshot.reconnecting = false;
            // The port stays a string here and is parsed on the streamer thread, so a malformed
            // port fails there as a RuntimeException and reaches giveUp.
            String host = intent.getStringExtra("host");
            String port = intent.getStringExtra("port");
            boolean opus = intent.getBooleanExtra("opus", false);
            // A null key means frames are sent unsealed.
            byte[] key = intent.getByteArrayExtra("key");
            streamer = new Thread(() -> stream(host, port, opus, key), "mic-stream");
            streamer.start();
        }
        return START_NOT_STICKY;
    }

    /**
     * The socket is published before connect, so closeSocket can abort a pending connect within
     * its 2000 ms timeout. Every new connection starts with the codec byte again, so the PC sees a
     * fresh header after each reconnect.
     */
    private DataOutputStream connect(String host, int port, boolean opus) throws IOException {
        Socket connection = new Socket();
        socket = connection;
        connection.connect(new InetSocketAddress(host, port), 2000);
        connection.setTcpNoDelay(true);
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.writeByte(opus ? 1 : 0);
        return out;
    }

    /** Scales the frame by the gain; silences it under the gate or while muted. Returns its level (0..1). */
    static float process(short[] pcm, SettingsValues settings) {
        int peak = 0;
        for (int i = 0; i < pcm.length; i++) {
            int sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(pcm[i] * settings.gain)));
            pcm[i] = (short) sample;
            peak = Math.max(peak, Math.abs(sample));
        }
        float level = Math.min(1.0f, peak / 32768.0f);
        if (level < settings.gate || settings.enabled) {
            Arrays.fill(pcm, (short) 0);
        }
        return level;
    }

    @SuppressLint("MissingPermission")
    private void stream(String host, String port, boolean opus, byte[] key) {
        AudioRecord recorder = null;
        try {
            // The buffer is at least 7680 bytes, which is 80 ms of 16-bit mono, or the platform
            // minimum if that is larger.
            int buffer = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME * 8);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer);
            recorder.startRecording();
            OpusEncoder encoder = opus ? new OpusEncoder(RATE, 1, OpusApplication.OPUS_APPLICATION_AUDIO) : null;
            Cipher cipher = key != null ? Cipher.getInstance("AES/GCM/NoPadding") : null;
            SecretKeySpec sealingKey = key != null ? new SecretKeySpec(key, "AES") : null;
            // Bytes 0..3 keep the random prefix for the whole run. Bytes 4..11 are overwritten by
            // the frame counter before each frame is sealed.
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            long counter = 0;
            // The recorder is already running when this parse or the first connection fails; the
            // finally block releases it.
            int portNumber = Integer.parseInt(port.trim());
            // Blocks until the PC answers or the service stops, so connected turns true only after
            // a real connection.
            DataOutputStream out = firstConnect(host, portNumber, opus);
            AppSettings.snapshot.connected = true;
            short[] pcm = new short[FRAME];
            // Output space for one Opus packet; encode returns how many bytes it used.
            byte[] encoded = new byte[4000];
            while (!stopping) {
                // AudioRecord may return fewer samples than asked, so reads accumulate until FRAME
                // samples are in. A read of 0 just loops again, and a negative read is an error
                // code.
                for (int read = 0; read < FRAME && !stopping; ) {
                    int n = recorder.read(pcm, read, FRAME - read);
                    if (n < 0) throw new IOException("Microphone read failed: " + n);
                    read += n;
                }
                // process changes pcm in place, so both the Opus and the PCM paths send the gained
                // and gated samples.
                AppSettings.snapshot.progress = process(pcm, AppSettings.settings);
                byte[] frame;
                if (encoder != null) {
                    int length = encoder.encode(pcm, 0, FRAME, encoded, 0, encoded.length);
                    frame = Arrays.copyOf(encoded, length);
                } else {
                    // ByteBuffer defaults to big-endian, so the order must be set before
                    // asShortBuffer, which inherits it. That makes the frame 1920 little-endian
                    // bytes.
                    ByteBuffer little = ByteBuffer.allocate(FRAME * 2).order(ByteOrder.LITTLE_ENDIAN);
                    little.asShortBuffer().put(pcm);
                    frame = little.array();
                }
                if (cipher != null) {
                    // The counter is written big-endian into bytes 4..11 and is not reset on
                    // reconnect, so no nonce repeats within a run.
                    ByteBuffer.wrap(nonce, 4, 8).putLong(counter++);
                    // GCM needs a new init for each nonce. The 128-bit tag adds 16 bytes, so a PCM
                    // frame is sent as 12 + 1920 + 16 = 1948 bytes, which fits the 2-byte length.
                    cipher.init(Cipher.ENCRYPT_MODE, sealingKey, new GCMParameterSpec(128, nonce));
                    byte[] sealed = cipher.doFinal(frame);
                    frame = ByteBuffer.allocate(12 + sealed.length).put(nonce).put(sealed).array();
                }
                try {
                    // writeShort sends the low 16 bits big-endian.
                    out.writeShort(frame.length);
                    out.write(frame);
                    out.flush();
                    // Cleared only after a whole frame has been written, so the flag drops once a
                    // reconnect has carried data.
                    AppSettings.snapshot.reconnecting = false;
                } catch (IOException lost) {
                    // A write failing during shutdown is expected, because onDestroy closed the
                    // socket.
                    if (stopping) break;
                    // The frame that failed is dropped, not resent. If reconnect gives up, its
                    // exception reaches the outer catch and giveUp.
                    out = reconnect(host, portNumber, opus, lost);
                }
            }
        } catch (IOException | GeneralSecurityException | RuntimeException | io.github.jaredmdobson.concentus.OpusException e) {
            // Failures caused by onDestroy closing the socket or interrupting the thread end the
            // run silently.
            if (!stopping) giveUp(e);
        } finally {
            // Runs on every exit path, including when the service stops during firstConnect.
            if (recorder != null) {
                recorder.release();
            }
            closeSocket();
        }
    }

    /** Until the first connection the PC may not listen yet: retries until it answers or the service stops. */
    private DataOutputStream firstConnect(String host, int port, boolean opus) throws IOException {
        try {
            return connect(host, port, opus);
        } catch (IOException refused) {
            return retry(host, port, opus, Long.MAX_VALUE, refused);
        }
    }

    /** Retries the PC for a few seconds with reconnecting set; throws the last failure when it gives up. */
    private DataOutputStream reconnect(String host, int port, boolean opus, IOException lost) throws IOException {
        // Set before the first retry, so the screen can show the retry state for the whole retry
        // window.
        AppSettings.snapshot.reconnecting = true;
        return retry(host, port, opus, System.currentTimeMillis() + RETRY_MILLIS, lost);
    }

    /** Connects again after a short pause until it succeeds, the deadline passes or the service stops; else throws the last failure. */
    private DataOutputStream retry(String host, int port, boolean opus, long deadline, IOException last) throws IOException {
        // Each attempt closes the previous socket, sleeps 250 ms, then connects with up to a 2000
        // ms timeout, so an attempt that starts just before the deadline can end after it. An
        // interrupt from onDestroy ends the loop.
        while (!stopping && System.currentTimeMillis() < deadline) {
            closeSocket();
            try {
                Thread.sleep(250);
                return connect(host, port, opus);
            } catch (IOException e) {
                last = e;
            } catch (InterruptedException e) {
                break;
            }
        }
        // Also thrown when the service is stopping; the caller's catch checks stopping before
        // reporting it.
        throw last;
    }

    /** Stores the error and stops the service, then drops the connected flag that ConnectionMonitor watches. */
    private void giveUp(Exception e) {
        // Uses toString when the exception has no message, so the error text is never null.
        new ServiceActionLambda(2, this).invoke(e.getMessage() != null ? e.getMessage() : e.toString());
        AppSettings.snapshot.connected = false;
        AppSettings.snapshot.reconnecting = false;
    }

    private void closeSocket() {
        // Read once into a local, because the streamer thread may replace the field while this
        // runs.
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    @Override
    public void onDestroy() {
        // stopping is set before the socket is closed, so the write or connect that fails as a
        // result is treated as shutdown rather than an error. interrupt wakes the 250 ms sleep in
        // retry.
        stopping = true;
        closeSocket();
        if (streamer != null) {
            streamer.interrupt();
        }
        AppSettings.settings.running = false;
        AppSettings.snapshot.connected = false;
        AppSettings.snapshot.progress = 0.0f;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
