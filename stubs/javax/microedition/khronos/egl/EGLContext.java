/*
 * getEGL returns a proxy whose non-boolean EGL calls return null, unlike Android's EGL, which
 * returns handle objects.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in for the phone's EGL: there is no GPU here. Every EGL call succeeds, and a config
 * search finds one config, so libGDX's check for OpenGL ES 2.0 passes.
 */
public abstract class EGLContext {

	private static final EGL EGL10_STAND_IN = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
				}
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	public static EGL getEGL() {
		return EGL10_STAND_IN;
	}

	public abstract GL getGL();
}
