package audio.stream;

/**
 * Shared between the screen and the streaming service: the settings the screen writes, the state
 * the stream reports back, and the error that ended the last run.
 */
public final class AppSettings {
    public static final SettingsValues settings = new SettingsValues();
    public static final Snapshot snapshot = new Snapshot();
    public static volatile String lastError;

    private AppSettings() {
    }

    /** The stream's state: connected, retrying after a failed write, and the last frame's level (0..1). */
    public static final class Snapshot {
        public volatile boolean connected;
        public volatile boolean reconnecting;
        public volatile float progress;
    }
}
