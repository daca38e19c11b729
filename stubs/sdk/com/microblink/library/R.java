// Stand-in for the R class of the BlinkID library (com.microblink.library.R), holding the names the
// tree's DocumentOverlayView and DocumentOverlayResources read. The stand-in SDK ships no resources,
// so these name no resource (0 / empty): those overlay classes compile, but their layout can't be
// shown. The stand-in scanner (RecognizerRunnerFragment, BlinkIdOverlayController) uses none of them.
package com.microblink.library;

public final class R {

    private R() {
    }

    public static final class id {
        public static int defaultBackButton;
        public static int defaultTorchButton;
    }

    public static final class layout {
        public static int mb_default_camera_overlay;
    }

    public static final class style {
        public static int MB_default_simple_box_overlay_style;
    }

    public static final class styleable {
        public static int[] BlinkIdSimpleBoxOverlay = new int[0];
        public static int BlinkIdSimpleBoxOverlay_mb_exitScanDrawable;
        public static int BlinkIdSimpleBoxOverlay_mb_torchOffDrawable;
        public static int BlinkIdSimpleBoxOverlay_mb_torchOnDrawable;
    }
}
