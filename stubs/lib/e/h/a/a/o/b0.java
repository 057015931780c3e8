// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.o;

import java.util.ArrayList;

/** OnResultCallbackListener: a gets what was picked, onCancel a cancel. */
public interface b0<T> {
    void a(ArrayList<T> result);

    void onCancel();
}
