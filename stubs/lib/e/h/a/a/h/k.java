// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.h;

import android.content.Context;

import e.h.a.a.l.f_2;
import e.h.a.a.m.a_2;
import e.h.a.a.o.b0;

/**
 * PictureSelectionModel: b sets the image engine (kept; the system picker shows the images),
 * c the most pictures to pick, a starts and reports the picked files to the listener.
 */
public final class k {
    final Context context;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    f_2 imageEngine;

    k(Context context, int mimeType, boolean camera) {
        this.context = context;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public k b(f_2 imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public k c(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void a(b0<a_2> listener) {
        PickerFragment.start(this, listener);
    }
}
