// Stand-in for the Fabric SDK, which no registry serves: it only keeps the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public final Context context;
    public final Object[] kits;

    private Fabric(Context context, Object[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric(context.getApplicationContext(), kits);
    }
}
