// Stand-in for the device's display surface (Robolectric's SurfaceView holds no Surface, so a player
// would have nowhere to put its frames): the holder hands out a valid Surface, as a shown SurfaceView's does
// (an ImageReader's, which is valid in both graphics modes).
// Registered in src/test/resources/robolectric.properties.
package host;

import android.graphics.Rect;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {
    @RealObject private SurfaceView view;
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        // kept: a collected ImageReader releases its Surface
        private final ImageReader reader = ImageReader.newInstance(640, 360, PixelFormat.RGBA_8888, 2);

        @Override
        public Surface getSurface() {
            return reader.getSurface();
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
