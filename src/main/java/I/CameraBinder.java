/*
 * Binds the camera for the QR scanner once the camera provider future is ready. run takes the
 * provider from the future and connects the preview to the PreviewView's surface. It also attaches
 * an ML Kit barcode analysis to the shared executor. Both are bound to the back camera under the
 * given lifecycle owner, so they follow that owner's lifecycle. The handled state and onResult are
 * passed on to the barcode callback.
 */
package I;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import app.audio.DiscoveryLambda;
import app.audio.ServiceActionLambda;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

/**
 * Runs once the camera provider is ready: binds the preview and an ML Kit barcode analyzer to the
 * lifecycle owner. The first code read goes to onResult, once.
 */
public final class CameraBinder implements Runnable {
    /**
     * get() on this future is called inside run. Any failure from it lands in the catch block.
     */
    public final ListenableFuture<ProcessCameraProvider> future;
    /**
     * This one executor runs the analyzer and both ML Kit listeners, so frames are handled one at
     * a time off the main thread.
     */
    public final ExecutorService executor;
    public final PreviewView previewView;
    public final Function1 onResult;
    /**
     * This state is shared with the composable that created it, so every frame's callback sees
     * whether a code was already delivered.
     */
    public final MutableState handled;
    public final LifecycleOwner owner;
    public final int kind;

    public CameraBinder(ListenableFuture<ProcessCameraProvider> future, ExecutorService executor, PreviewView previewView, Function1 onResult, MutableState handled, LifecycleOwner owner, int kind) {
        this.future = future;
        this.executor = executor;
        this.previewView = previewView;
        this.onResult = onResult;
        this.handled = handled;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void run() {
        try {
            ProcessCameraProvider provider = this.future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so the
            // scanner always works on the newest image.
            ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            BarcodeScanner scanner = BarcodeScanning.getClient();
            ServiceActionLambda onBarcodes = new ServiceActionLambda(0, new DiscoveryLambda(this.onResult, this.handled, 2));
            // The image is closed in the complete listener, which runs on success and on failure
            // alike. ImageAnalysis delivers no further frames while the previous one is open.
            analysis.setAnalyzer(this.executor, image -> scanner
                    .process(InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()))
                    .addOnSuccessListener(this.executor, onBarcodes::invoke)
                    .addOnCompleteListener(this.executor, task -> image.close()));
            // The provider is process-wide. Unbinding first means a second run, for example for a
            // recreated view, does not leave an earlier preview and analysis bound beside the new
            // ones.
            provider.unbindAll();
            provider.bindToLifecycle(this.owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        } catch (Exception e) {
            // No camera (or no provider): the scanner stays open without a picture.
            Log.w("Scanner", "camera unavailable", e);
        }
    }
}
