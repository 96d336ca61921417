package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in for the phone's GL binding, whose natives do not exist here. The GL calls go to
 * the stand-in that Device hands to libGDX.
 */
public class GLImpl implements GL {
}
