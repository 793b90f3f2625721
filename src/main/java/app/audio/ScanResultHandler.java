package app.audio;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// kind 0 forwards edited pairing text; any other kind builds the view for the given context
public final class ScanResultHandler implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final MutableState state;

    public final Object third;

    /**
     * Kind 1 is the view builder. Its slots hold the executor service, callback, state and owner,
     * and the default branch of invoke casts them back in that order.
     */
    public ScanResultHandler(ExecutorService service, Function1 callback, MutableState state, LifecycleOwner owner) {
        this.kind = 1;
        this.first = service;
        this.second = callback;
        this.state = state;
        this.third = owner;
    }

    /**
     * Kind 0 reuses the same slots for other data: state is the pairing text, first the host,
     * second the port, third the key. invoke must cast them to match the constructor that was used.
     */
    public ScanResultHandler(MutableState pairingText, MutableState host, MutableState port, MutableState pairingKey) {
        this.kind = 0;
        this.state = pairingText;
        this.first = host;
        this.second = port;
        this.third = pairingKey;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String pc = (String) obj;
                PairingActions.applyPairingText(this.state, (MutableState) this.first, (MutableState) this.second, (MutableState) this.third, pc);
                return Unit.INSTANCE;
            default:
                Context ctx = (Context) obj;
                final PreviewView previewView = new PreviewView(ctx);
                final ExecutorService executor = (ExecutorService) this.first;
                final Function1 onResult = (Function1) this.second;
                final MutableState handled = this.state;
                final LifecycleOwner owner = (LifecycleOwner) this.third;
                // The camera provider is created once per process and handed to the listener
                final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(ctx);
                // The listener runs later, on the executor taken from the context. The view below
                // is returned before the future completes.
                future.addListener(new I.CameraBinder(future, executor, previewView, onResult, handled, owner, 1), ContextCompat.getMainExecutor(ctx));
                return previewView;
        }
    }
}
