package rx.internal.util;

/**
 * Test host only: stands in for RxJava 1.x's platform probe, which loads android.os.Build$VERSION through the
 * JVM's system class loader. Under Robolectric that class is android-all's own copy, which cannot initialise
 * outside the sandbox (its SystemProperties are native), and the Error stops every flatMap and observeOn.
 * On the test JVM RxJava runs as on any platform that is not Android.
 */
public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    public static boolean isAndroid() {
        return false;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION_IS_NOT_ANDROID;
    }
}
