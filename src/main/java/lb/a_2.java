/*
 * When a request has no Accept-Encoding header, adds br,gzip to it and sends it through f_2.b. If
 * the reply is accepted by qb.e_2.a and is encoded as br or gzip, it is rebuilt around a wrapping
 * source, without the Content-Encoding and Content-Length headers. A request that already carries
 * the header is sent and returned unchanged.
 */
package lb;

import bc.b_2;

import cb.k_2;

import kb.s_2;
import kb.t_2;
import kb.w_2;
import kb.y_2;
import kb.z_2;

import qb.e_2;
import qb.f_2;

import yb.a0_2;
import yb.g0_2;
import yb.p_2;

public final class a_2 implements s_2 {

    public static final a_2 a = new a_2();

    @Override
    public final y_2 a(f_2 f_2Var) {
        y_2 b10;
        if (f_2Var.e.a("Accept-Encoding") == null) {
            w_2 w_2Var = f_2Var.e;
            w_2Var.getClass();
            w_2.a_2 a_2Var = new w_2.a_2(w_2Var);
            a_2Var.b("Accept-Encoding", "br,gzip");
            b10 = f_2Var.b(new w_2(a_2Var));
            // Only responses accepted by qb.e_2.a are considered for rewrapping; all others are
            // returned as received.
            if (e_2.a(b10)) {
                z_2 z_2Var = b10.B;
                String b11 = y_2.b(b10, "Content-Encoding");
                if (b11 != null) {
                    g0_2 source;
                    // br wraps the raw stream in bc.b_2 and gzip wraps it in yb.p_2; any other
                    // encoding returns the response untouched.
                    if (k_2.e(b11, "br")) {
                        source = d.b_2.j(new b_2(z_2Var.e().X()));
                    } else {
                        if (!k_2.e(b11, "gzip")) {
                            return b10;
                        }
                        source = new p_2(z_2Var.e());
                    }
                    a0_2 b12 = d.b_2.b(source);
                    y_2.a_2 a_2Var2 = new y_2.a_2(b10);
                    // Both headers describe the encoded body, so they no longer match the
                    // rewrapped one.
                    a_2Var2.f.f("Content-Encoding");
                    a_2Var2.f.f("Content-Length");
                    t_2 t_2Var = z_2Var.b();
                    // The new body keeps the old body's t_2 from b() and gets -1 as its length.
                    a_2Var2.g = new mb.e_2(-1L, t_2Var, b12);
                    b10 = a_2Var2.a();
                }
            }
        } else {
            b10 = f_2Var.b(f_2Var.e);
        }
        return b10;
    }
}
