// Stand-in for XXPermissions (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.f.a;

import java.util.List;

/** OnPermissionCallback: a the granted ones (all: every one asked), b the denied ones (never: denied for good). */
public interface j_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
