package com.here.sdk.mapviewlite;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/*
 * EGLConfigChooser requesting an OpenGL ES 2.0 capable config with the given sizes,
 * preferring a multisampled config when one is available.
*/
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Renderable type bit for OpenGL ES 2.0.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

    /**
     * @param redSize Size of the red color channel.
     * @param greenSize Size of the green color channel.
     * @param blueSize Size of the blue color channel.
     * @param alphaSize Size of the alpha channel.
     * @param depthSize Size of the depth buffer.
     * @param stencilSize Size of the stencil buffer.
     * @param samplesCount Number of multisampling samples, 0 to disable multisampling.
     */
    public ConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize,
                         int depthSize, int stencilSize, int samplesCount) {
        // Key/value pairs ended by EGL_NONE; seven pairs plus the terminator make 15 entries.
        mConfigAttribsRequired = new int[]{
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        // EGL_SAMPLE_BUFFERS is 1 only when samples are requested, so samplesCount 0 asks for no
        // multisample buffer.
        final int[] sampleAttribs = {
                EGL10.EGL_SAMPLE_BUFFERS, samplesCount == 0 ? 0 : 1,
                EGL10.EGL_SAMPLES, samplesCount,
                EGL10.EGL_NONE
        };

        // Required list without its EGL_NONE, then the sample pairs with theirs: 15 + 5 - 1 = 19
        // entries, the samples starting at index 14.
        mConfigAttribsOptional = new int[mConfigAttribsRequired.length + sampleAttribs.length - 1];
        System.arraycopy(mConfigAttribsRequired, 0, mConfigAttribsOptional,
                0, mConfigAttribsRequired.length - 1);
        System.arraycopy(sampleAttribs, 0, mConfigAttribsOptional,
                mConfigAttribsRequired.length - 1, sampleAttribs.length);
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Get the number of minimally matching EGL configurations
        int[] num_config = new int[1];

        // Select with MSAA if device supports it
        EGLConfig[] configs = new EGLConfig[1];
        // The multisample list is tried first; num_config reports how many configs matched and
        // only the first is kept.
        egl.eglChooseConfig(display, mConfigAttribsOptional, configs, 1, num_config);
        if (num_config[0] > 0) {
            return configs[0];
        }

        // Just get a config without MSAA
        egl.eglChooseConfig(display, mConfigAttribsRequired, configs, 1, num_config);
        if (num_config[0] > 0) {
            return configs[0];
        }

        // Reached only when even the list without sampling matches nothing.
        throw new IllegalArgumentException("No configs match configSpec");
    }

    private int[] mConfigAttribsRequired;
    private int[] mConfigAttribsOptional;
}
