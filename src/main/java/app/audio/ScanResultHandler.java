package app.audio;

import G2.m7;
import G2.s7;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import m0.W_2;

// kind 0 forwards edited pairing text; any other kind builds the view for the given context
public final class ScanResultHandler implements y3.c_2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final W_2 state;

    public final Object third;

    /**
     * Kind 1 is the view builder. Its slots hold the executor service, callback, state and owner,
     * and the default branch of j() casts them back in that order.
     */
    public ScanResultHandler(ExecutorService service, y3.c_2 callback, W_2 state, androidx.lifecycle.t_2 owner) {
        this.kind = 1;
        this.first = service;
        this.second = callback;
        this.state = state;
        this.third = owner;
    }

    /**
     * Kind 0 reuses the same slots for other data: state is the pairing text, first the host,
     * second the port, third the key. j() must cast them to match the constructor that was used.
     */
    public ScanResultHandler(W_2 pairingText, W_2 host, W_2 port, W_2 pairingKey) {
        this.kind = 0;
        this.state = pairingText;
        this.first = host;
        this.second = port;
        this.third = pairingKey;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                String pc = (String) obj;
                PairingActions.applyPairingText(this.state, (W_2) this.first, (W_2) this.second, (W_2) this.third, pc);
                return m3.m_2.a;
            default:
                Context ctx = (Context) obj;
                final N.k_2 executor = new N.k_2(ctx);
                final ExecutorService executorService = (ExecutorService) this.first;
                final y3.c_2 oneArgLambda = (y3.c_2) this.second;
                final W_2 mutableState = this.state;
                final androidx.lifecycle.t_2 owner = (androidx.lifecycle.t_2) this.third;
                M.d_2 providerHolder = M.d_2.g;
                u1.l_2 initFuture;
                // Create the shared initialization future only once
                synchronized (providerHolder.a) {
                    initFuture = providerHolder.b;
                    if (initFuture == null) {
                        x.s_2 initializer = new x.s_2(ctx);
                        initFuture = m7.a(new H.e_2(providerHolder, 1, initializer));
                        providerHolder.b = initFuture;
                    }
                }
                C0.d_2 contextHolder = new C0.d_2(4, ctx);
                H.n_2 transform = new H.n_2(3, contextHolder);
                B.a_2 mainThreadExecutor = C2.h.a();
                C.d_2 future = C.j_2.f(initFuture, new B0.a_2(2, transform), mainThreadExecutor);
                // The listener runs later, on the executor taken from the context. The view below
                // is returned before the future completes.
                future.a(new I.f_2(future, executorService, executor, oneArgLambda, mutableState, owner, 1), s7.b(ctx));
                return executor;
        }
    }
}
