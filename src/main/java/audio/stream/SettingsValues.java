package audio.stream;

/**
 * What the screen sets for the stream: whether it runs, its gain and noise gate, and the mute flag
 * (enabled = muted).
 */
public final class SettingsValues {
    public volatile boolean running;
    public volatile boolean enabled;
    public volatile float gain = 1.0f;
    public volatile float gate;
}
