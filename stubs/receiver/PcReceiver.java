package receiver;

import io.github.jaredmdobson.concentus.OpusDecoder;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the PC side, which can't be had here: a small receiver of the app's stream. It makes
 * a fresh key, prints its pairing link, takes the stream on the given port (one codec byte, then
 * 2-byte big-endian lengths and frames, sealed with AES/GCM under the key), decodes PCM or Opus,
 * writes a WAV file and prints the frames, seconds and peak level it got.
 *
 * Usage: PcReceiver PORT [WAV FILE] [HOST TO PUT IN THE LINK]
 */
public final class PcReceiver implements AutoCloseable {
    public final byte[] key;
    public final File wav;
    private final ServerSocket server;
    private volatile Socket client;
    public volatile int frames;
    public volatile int refused;
    public volatile int codec = -1;
    public volatile int peak;
    public volatile int lastPeak;
    private long samples;

    public PcReceiver(int port, byte[] key, File wav) throws IOException {
        this.key = key;
        this.wav = wav;
        this.server = new ServerSocket(port, 1, InetAddress.getByName("0.0.0.0"));
        Thread accept = new Thread(this::serve, "receiver");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The link the app reads: the PC's host and port, and the key in URL-safe Base64 without padding. */
    public String link(String host) {
        return "mic://" + host + ":" + port() + "?key=" + Base64.getUrlEncoder().withoutPadding().encodeToString(key);
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket connection = server.accept(); RandomAccessFile out = new RandomAccessFile(wav, "rw")) {
                client = connection;
                take(new DataInputStream(connection.getInputStream()), out);
            } catch (IOException | RuntimeException e) {
                if (!server.isClosed()) System.out.println("receiver: " + e);
            }
            System.out.printf("receiver: %d frames, %.2f s, peak %.3f, %d refused%n", frames, samples / 48000.0, peak / 32768.0, refused);
        }
    }

    private void take(DataInputStream in, RandomAccessFile out) throws IOException {
        codec = in.readUnsignedByte();
        OpusDecoder decoder;
        Cipher cipher;
        try {
            decoder = new OpusDecoder(48000, 1);
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (out.length() < 44) {
            out.write(new byte[44]);
        }
        out.seek(out.length());
        short[] pcm = new short[5760];
        try {
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                try {
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, frame, 0, 12));
                    frame = cipher.doFinal(frame, 12, frame.length - 12);
                } catch (AEADBadTagException wrongKey) {
                    refused++;
                    continue;
                }
                int count;
                if (codec == 1) {
                    count = decoder.decode(frame, 0, frame.length, pcm, 0, pcm.length, false);
                } else {
                    count = frame.length / 2;
                    ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm, 0, count);
                }
                int framePeak = 0;
                ByteBuffer little = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < count; i++) {
                    framePeak = Math.max(framePeak, Math.abs(pcm[i]));
                    little.putShort(pcm[i]);
                }
                out.write(little.array());
                samples += count;
                lastPeak = framePeak;
                peak = Math.max(peak, framePeak);
                frames++;
            }
        } catch (EOFException end) {
            // the app closed the stream
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            writeHeader(out);
        }
    }

    private static void writeHeader(RandomAccessFile out) throws IOException {
        int data = (int) out.length() - 44;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(48000).putInt(96000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        out.seek(0);
        out.write(header.array());
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket connection = client;
        if (connection != null) {
            connection.close();
        }
    }

    public static void main(String[] args) throws Exception {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        PcReceiver receiver = new PcReceiver(Integer.parseInt(args[0]), key, new File(args.length > 1 ? args[1] : "mic.wav"));
        String host = args.length > 2 ? args[2] : InetAddress.getLocalHost().getHostAddress();
        System.out.println("Pairing link: " + receiver.link(host));
        System.out.println("Writing " + receiver.wav + "; Ctrl-C stops.");
        Thread.currentThread().join();
    }
}
