// Empty stand-in, never instantiated: only so that javac resolves Glide 3.7.0's Glide.with
// overloads. The served support-fragment's resources clash with androidx.core's in aapt.
package android.support.v4.app;

public class Fragment {
}
