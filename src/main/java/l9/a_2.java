/*
 * Implements v0 by delegation: each overridden method forwards to the n_2 in w, which starts as a
 * new o_2 built with a null argument. N is the only method that also reaches the e_2 in v, calling
 * its a with the same exception before calling w's N. C, a and b check their argument for null
 * before forwarding, so a null fails here rather than inside w.
 */
package l9;

import eventloop.a1_2;
import eventloop.k0_2;
import eventloop.k_2;
import eventloop.n_2;
import eventloop.o_2;
import eventloop.v0;
import eventloop.z0_2;

import gb.e_2;

import java.util.concurrent.CancellationException;

import oa.f_2;

import ua.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class a_2<T> implements v0 {

    /**
     * Created empty in the constructor and used only by N.
     */
    public final e_2<T> v;

    public final n_2<Boolean> w;

    public a_2(int i10) {
        e_2<T> e_2Var = new e_2<>();
        o_2<Boolean> o_2Var = new o_2<>(null);
        this.v = e_2Var;
        this.w = o_2Var;
    }

    @Override
    public final f_2 C(f_2 f_2Var) {
        Intrinsics.checkNotNullParameter(f_2Var, "context");
        return this.w.C(f_2Var);
    }

    @Override
    public final k_2 H(a1_2 a1_2Var) {
        return this.w.H(a1_2Var);
    }

    // Cancels the channel together with the job.
    @Override
    public final void N(CancellationException cancellationException) {
        // v is cancelled first, so it gets the exception even if w's N then throws.
        this.v.a(cancellationException);
        this.w.N(cancellationException);
    }

    @Override
    public final <E extends f_2.b_2> E a(f_2.c_2<E> c_2Var) {
        Intrinsics.checkNotNullParameter(c_2Var, "key");
        return this.w.a(c_2Var);
    }

    @Override
    public final f_2 b(f_2.c_2<?> c_2Var) {
        Intrinsics.checkNotNullParameter(c_2Var, "key");
        return this.w.b(c_2Var);
    }

    @Override
    public final <R> R e(R r10, p_2<? super R, ? super f_2.b_2, ? extends R> p_2Var) {
        return this.w.e(r10, p_2Var);
    }

    @Override
    public final boolean f() {
        return this.w.f();
    }

    @Override
    public final f_2.c_2<?> getKey() {
        return this.w.getKey();
    }

    @Override
    public final boolean start() {
        return this.w.start();
    }

    @Override
    public final CancellationException u() {
        return this.w.u();
    }

    @Override
    public final k0_2 v(boolean z10, boolean z11, z0_2 z0_2Var) {
        return this.w.v(z10, z11, z0_2Var);
    }
}
