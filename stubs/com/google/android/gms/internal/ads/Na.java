// Stands in for Google Mobile Ads' mediation adapter listener: c() ad closed, q() ad opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Na {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
