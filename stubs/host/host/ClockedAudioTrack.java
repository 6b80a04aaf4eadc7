// Stand-in for the device's audio output (Robolectric's AudioTrack takes any amount of PCM at once, so
// Media3 would play a whole stream at the CPU's pace): this track takes no more than its buffer holds and
// plays it as the clock advances, as a device's does. Registered in src/test/resources/robolectric.properties.
package host;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ClockedAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long written, played, since = -1; // frames written, frames played before the last play(), its uptime (-1: paused)

    private long head() {
        long running = since < 0 ? 0 : (SystemClock.uptimeMillis() - since) * track.getSampleRate() / 1000;
        return Math.min(written, played + running);
    }

    private int room(int size) {
        int frame = 2 * track.getChannelCount();
        return (int) Math.min(size, Math.max(0, track.getBufferSizeInFrames() - (written - head())) * frame);
    }

    @Override @Implementation
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        int n = super.native_write_byte(data, offset, room(size), format, blocking);
        written += Math.max(0, n) / (2 * track.getChannelCount());
        return n;
    }

    @Override @Implementation
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        int n = super.native_write_native_bytes(data, position, room(size), format, blocking);
        written += Math.max(0, n) / (2 * track.getChannelCount());
        return n;
    }

    @Override @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Override @Implementation
    protected void play() {
        super.play();
        if (since < 0) since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        played = head();
        since = -1;
    }

    @Implementation
    protected void native_stop() {
        native_pause();
    }

    @Override @Implementation
    protected void flush() {
        super.flush();
        written = played = 0;
        if (since >= 0) since = SystemClock.uptimeMillis();
    }
}
