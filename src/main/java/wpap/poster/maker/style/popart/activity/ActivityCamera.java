/*
 * Drives a camera screen: onCreate builds a CameraController over the bound camera and focus views
 * for the current lens, onStart dispatches a start action and then queries capabilities, and
 * onStop cancels dispatcher futures that are still active before dispatching a stop action.
 * Capability results arrive through CapabilitiesCallback, which wires the pinch-zoom and pointer
 * listeners and shows or hides the zoom and flash controls. onUIControl turns capture, flip and
 * flash clicks into actions on the controller's dispatcher. The controller field is set only in
 * onCreate and is shared by every handler, each of which throws through checkNotNull if it is
 * still null.
 */
package wpap.poster.maker.style.popart.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import wpap.poster.maker.style.popart.util.PictureFolder;

import app.billing.CameraCapabilityListener;
import app.billing.FileSaveCallback;
import camera.LensState;

import app.sequence.ConstantValue;
import app.sequence.ValueList;

import butterknife.BindView;
import butterknife.ButterKnife;

import capabilities.CapabilitiesResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import control.CameraController;
import control.CaptureAction;
import control.CaptureRequest;
import control.ConfigureAction;
import control.StartAction;
import control.StopAction;
import control.SwitchLensAction;

import lenses.CameraLensSource;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import dispatch.CameraDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import configuration.CameraConfiguration;
import configuration.LensConfiguration;

import lookup.SelectorLookup;

import device.PendingResultExecutor;
import device.ResultHolder;

import logging.CaptureLogger;

import parameters.CameraCapabilities;
import parameters.CameraFeatures;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import support.CaptureWorker;

import pending.CallbackTask;
import pending.CaptureTask;
import pending.ExecutorTask;

import output.OutputFile;

import wpap.poster.maker.style.popart.R;

public final class ActivityCamera extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate; the getters and inline
     * checks throw Kotlin's uninitialized-property exception if one is read while still null.
     */
    @BindView(R.id.camera_view)
    public CameraView mCameraView;

    @BindView(R.id.focus_view)
    public FocusView mFocusView;

    @BindView(R.id.iv_flash)
    public ImageView mIvFlash;

    @BindView(R.id.iv_flip)
    public ImageView mIvFlip;

    @BindView(R.id.tv_zoom)
    public TextView mTvZoom;
    /**
     * Created once in onCreate and then read by every lifecycle and click handler, all of which
     * assert that it is non-null before use.
     */
    public CameraController cameraController;
    /**
     * Starts false; each click on ll_flash flips it first, and the dispatched configuration and
     * the icon then follow the new value.
     */
    public boolean flashOn;
    /**
     * Holds the zoom configuration from the latest capabilities result; it is set only when that
     * result carries a CameraZoomConfig and otherwise keeps its old value.
     */
    public CameraCapabilities.CameraZoomConfig capabilities;
    /**
     * Starts on the back lens; its lensFacing selector and lensConfiguration feed both the
     * controller constructor and the switch-lens action.
     */
    public LensState lensPosition;
    public float zoomLevel;
    public final String logTag;

    public ActivityCamera() {
        this.logTag = "ActivityCamera";
        this.lensPosition = LensState.BackLens.INSTANCE;
    }

    /**
     * Returns the bound focus view or throws the Kotlin uninitialized-property exception; the
     * throw null after it is never reached, because that call always throws.
     */
    public final FocusView getFocusView() {
        FocusView focusView = this.mFocusView;
        if (focusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFocusView");
            throw null;
        }
        return focusView;
    }

    public final ImageView getFlashView() {
        ImageView imageView = this.mIvFlash;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvFlash");
            throw null;
        }
        return imageView;
    }

    /**
     * Gets the controller's capture task and hands ExecutorTask(promise, CapabilitiesCallback) to
     * that task's executor, so zoom and flash controls are updated when the callback runs. The
     * flip button's visibility is then set at once from the controller's result holder. Called
     * from onStart and after each lens switch.
     */
    public final void setupCameraCapabilities() {
        CameraController cameraController = this.cameraController;
        Intrinsics.checkNotNull(cameraController);
        CaptureTask promise = cameraController.getCaptureTask();
        Function1 callback = new CapabilitiesCallback();
        promise.executor.execute(new ExecutorTask(promise, callback));

        ImageView imageView = this.mIvFlip;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvFlip");
            throw null;
        }
        CameraController cameraController2 = this.cameraController;
        Intrinsics.checkNotNull(cameraController2);
        ConstantValue key = new ConstantValue(CameraLensSource.LensFacingNone.INSTANCE);
        ResultHolder resultHolder = cameraController2.resultHolder;
        // The flip button shows only when the selector lookup returns a result.
        imageView.setVisibility(SelectorLookup.select(resultHolder.values, key) != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        System.gc();
        // reads the controller's shared static field
        Object lock = CameraController.lock;
        CameraView cameraView = mCameraView;
        if (cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraView");
            throw null;
        }
        CameraController controller = new CameraController(this, cameraView, getFocusView(), lensPosition.lensFacing, lensPosition.lensConfiguration);
        cameraController = controller;
        controller.errorCallback = CameraErrorLogger.INSTANCE;
        Function1 lens = lensPosition.lensFacing;
        Intrinsics.areEqual(lens, new ConstantValue(CameraLensSource.LensFacing.INSTANCE));
    }

    @Override
    public final void onStart() {
        super.onStart();
        CameraController controller = cameraController;
        Intrinsics.checkNotNull(controller);
        controller.logger.reset();
        CameraDispatcher dispatcher = controller.dispatcher;
        CameraDispatcher.CameraEventPayload<StartAction> payload = new CameraDispatcher.CameraEventPayload<>(false, new StartAction(controller));
        dispatcher.dispatch(payload);
        setupCameraCapabilities();
    }

    @Override
    public final void onStop() {
        super.onStop();
        CameraController controller = cameraController;
        Intrinsics.checkNotNull(controller);
        controller.logger.reset();
        CameraDispatcher dispatcher = controller.dispatcher;
        Iterable futures = dispatcher.futures;
        Collection collector = new ArrayList();
        for (Object element : futures) {
            Future future = (Future) element;
            if (CameraDispatcher.isActive(future)) {
                collector.add(element);
            }
        }
        Iterable activeFutures = collector;
        Iterator iterator = activeFutures.iterator();
        while (iterator.hasNext()) {
            Future activeFuture = (Future) iterator.next();
            activeFuture.cancel(true);
        }
        dispatcher.futures.clear();
        CameraDispatcher.CameraEventPayload<StopAction> payload = new CameraDispatcher.CameraEventPayload<>(false, new StopAction(controller));
        dispatcher.dispatch(payload);
    }

    /**
     * A single click handler serves the capture, flip and flash controls, chosen by view id; any
     * other id does nothing.
     */
    public final void onUIControl(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            // Capture dispatches a CaptureAction and a CaptureRequest, then wraps the request's
            // future in a CaptureTask on the shared pending-result executor. It clears the old
            // capture.jpg and crop.jpg, queues a CaptureWorker with capture.jpg as its output
            // file, and attaches a FileSaveCallback for that same file.
            case R.id.iv_capture:
                CameraController controller1 = cameraController;
                Intrinsics.checkNotNull(controller1);
                controller1.logger.reset();
                controller1.logger.reset();
                CameraDispatcher dispatcher = controller1.dispatcher;
                CameraDispatcher.CameraEventPayload<CaptureAction> payload = new CameraDispatcher.CameraEventPayload<>(true, new CaptureAction(controller1.resultHolder));
                dispatcher.dispatch(payload);
                CaptureLogger cameraLogger = controller1.logger;
                Intrinsics.checkNotNullParameter(cameraLogger, "logger");
                ExecutorService executorService = PendingResultExecutor.executor;
                Intrinsics.checkNotNullExpressionValue(executorService, "pendingResultExecutor");
                controller1.logger.reset();
                Future captureRequest = dispatcher.dispatch(new CameraDispatcher.CameraEventPayload<>(true, new CaptureRequest(controller1.resultHolder)));
                CaptureLogger localCameraLogger = controller1.logger;
                Intrinsics.checkNotNullParameter(localCameraLogger, "logger");
                CaptureTask promise = new CaptureTask(captureRequest, localCameraLogger, executorService);
                File captureFile = new File(PictureFolder.get(), "capture.jpg");
                // A capture.jpg or crop.jpg left from an earlier run is deleted and
                // PictureFolder.scan is called on the deleted path; a file that does not exist is
                // neither deleted nor scanned.
                if (captureFile.exists()) {
                    captureFile.delete();
                    PictureFolder.scan(ActivityCamera.this, captureFile);
                }
                File cropFile = new File(PictureFolder.get(), "crop.jpg");
                if (cropFile.exists()) {
                    cropFile.delete();
                    PictureFolder.scan(ActivityCamera.this, cropFile);
                }
                OutputFile outputFile = new OutputFile(captureFile);
                // The worker runs as a FutureTask on the pending-result executor. promise2 wraps
                // that task with the same logger and executor, so FileSaveCallback, bound to this
                // activity and captureFile, receives the save's result rather than the raw capture
                // future.
                FutureTask task = new FutureTask(new CaptureWorker(1, outputFile, promise));
                promise.executor.execute(task);
                CaptureTask promise2 = new CaptureTask(task, promise.logger, promise.executor);
                FileSaveCallback callback = new FileSaveCallback(ActivityCamera.this, captureFile);
                promise2.executor.execute(new ExecutorTask(promise2, callback));
                break;
            // Flip toggles between the front and back lens and throws NoWhenBranchMatchedException
            // for any other LensState. The new lens is stored before SwitchLensAction is
            // dispatched with its selector and configuration. Capabilities are then queried again,
            // and a CameraCapabilityListener for this activity is queued on the capture task's
            // executor.
            case R.id.iv_flip:
                LensState lensState;
                if (Intrinsics.areEqual(lensPosition, LensState.FrontLens.INSTANCE)) {
                    lensState = LensState.BackLens.INSTANCE;
                } else if (Intrinsics.areEqual(lensPosition, LensState.BackLens.INSTANCE)) {
                    lensState = LensState.FrontLens.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                lensPosition = lensState;
                CameraController controller2 = cameraController;
                Intrinsics.checkNotNull(controller2);
                LensState position = lensPosition;
                Function1 lensSelector = position.lensFacing;
                LensConfiguration lensConfiguration = position.lensConfiguration;
                Intrinsics.checkNotNullParameter(lensSelector, "lensPosition");
                Intrinsics.checkNotNullParameter(lensConfiguration, "cameraConfiguration");
                controller2.logger.reset();
                CameraDispatcher dispatcher2 = controller2.dispatcher;
                CameraDispatcher.CameraEventPayload<SwitchLensAction> payload2 = new CameraDispatcher.CameraEventPayload<>(true, new SwitchLensAction(controller2, lensSelector, lensConfiguration));
                dispatcher2.dispatch(payload2);
                setupCameraCapabilities();
                CameraController withResult = cameraController;
                Intrinsics.checkNotNull(withResult);
                CaptureTask promise3 = withResult.getCaptureTask();
                Function1 action = new CameraCapabilityListener(ActivityCamera.this);
                CallbackTask task2 = new CallbackTask(action);
                promise3.executor.execute(new ExecutorTask(promise3, task2));
                break;
            // Turning the flash on dispatches a ConfigureAction built from a ValueList of the zoom
            // and flash features and shows the flash-on icon. Turning it off dispatches one built
            // from the flash feature alone and restores the plain icon.
            case R.id.ll_flash:
                this.flashOn = !flashOn;
                if (flashOn) {
                    CameraController controller3 = cameraController;
                    Intrinsics.checkNotNull(controller3);
                    CameraConfiguration.ConfigurationBuilder builder = new CameraConfiguration.ConfigurationBuilder();
                    builder.add(new ValueList(new Function1[]{new ConstantValue(CameraFeatures.ZoomFeature.INSTANCE),
                            new ConstantValue(CameraFeatures.FlashFeature.INSTANCE)}));
                    CameraConfiguration config = builder.configuration;
                    Intrinsics.checkNotNullParameter(config, "newConfiguration");
                    CameraDispatcher dispatcher3 = controller3.dispatcher;
                    CameraDispatcher.CameraEventPayload<ConfigureAction> payload3 = new CameraDispatcher.CameraEventPayload<>(true, new ConfigureAction(controller3, config));
                    dispatcher3.dispatch(payload3);
                    getFlashView().setImageResource(R.drawable.icon_camera_flash_on);
                } else {
                    CameraController controller4 = cameraController;
                    Intrinsics.checkNotNull(controller4);
                    CameraConfiguration.ConfigurationBuilder builder2 = new CameraConfiguration.ConfigurationBuilder();
                    builder2.add(new ConstantValue(CameraFeatures.FlashFeature.INSTANCE));
                    CameraConfiguration config2 = builder2.configuration;
                    Intrinsics.checkNotNullParameter(config2, "newConfiguration");
                    CameraDispatcher dispatcher4 = controller4.dispatcher;
                    CameraDispatcher.CameraEventPayload<ConfigureAction> payload4 = new CameraDispatcher.CameraEventPayload<>(true, new ConfigureAction(controller4, config2));
                    dispatcher4.dispatch(payload4);
                    getFlashView().setImageResource(R.drawable.icon_camera_flash);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * A Kotlin one-argument function invoked with the capabilities result. A null result only logs
     * an error under logTag. Otherwise a CameraZoomConfig in the result is stored and installs
     * zoom and pointer listeners on the focus view, while any other value hides the zoom text and
     * clears both listeners. Flash button visibility follows whether the features contain
     * FlashAvailableFeature.
     */
    private final class CapabilitiesCallback extends Lambda implements Function1 {
        CapabilitiesCallback() {
            // The argument 1 gives the Kotlin Lambda an arity of one, matching Function1.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            CapabilitiesResult capabilitiesResult = (CapabilitiesResult) obj;
            if (capabilitiesResult != null) {
                CameraCapabilities.CameraZoomConfig zoomConfig;
                Object cameraZoomConfig = capabilitiesResult.capabilities;
                if (cameraZoomConfig instanceof CameraCapabilities.CameraZoomConfig) {
                    zoomConfig = (CameraCapabilities.CameraZoomConfig) cameraZoomConfig;
                } else {
                    zoomConfig = null;
                }

                // zoomResult is Unit when the zoom listeners were installed and null otherwise,
                // and the null case selects the hiding branch below.
                Unit zoomResult;
                if (zoomConfig != null) {
                    capabilities = zoomConfig;
                    getFocusView().setScaleListener(new CameraZoomFunction(ActivityCamera.this));
                    getFocusView().setPtrListener(new PointerChangedFunction(ActivityCamera.this));
                    zoomResult = Unit.INSTANCE;
                } else {
                    zoomResult = null;
                }

                if (zoomResult == null) {
                    TextView textView = mTvZoom;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvZoom");
                        throw null;
                    }
                    textView.setVisibility(View.GONE);
                    getFocusView().setScaleListener(null);
                    getFocusView().setPtrListener(null);
                }

                ImageView flashView = getFlashView();
                CameraFeatures.FlashAvailableFeature feature = CameraFeatures.FlashAvailableFeature.INSTANCE;
                int visibility;
                if (capabilitiesResult.features.contains(feature)) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                flashView.setVisibility(visibility);
            } else {
                Log.e(ActivityCamera.this.logTag, "Couldn't obtain capabilities.");
            }
            return Unit.INSTANCE;
        }
    }
}
