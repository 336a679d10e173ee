package a4;

import android.os.RemoteException;

/** Stand-in for AdMob's native ad loader builder (AdMob is not served here). */
public final class g0_2 {

    private u3_2 adListener;

    public void P2(d5.q30 listener) throws RemoteException {
    }

    public void z0(u3_2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void w3(d5.kt options) throws RemoteException {
    }

    public c3_2 c() throws RemoteException {
        return new c3_2(new d3_2(), adListener);
    }
}
