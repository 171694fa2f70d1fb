// Stand-in for fotoapparat's FotoapparatBuilder (io.fotoapparat), not served: collects the view,
// selectors, frame processor, logger and error listener of a Fotoapparat camera.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

public class FotoapparatBuilder {
    final Context context;
    CameraView view;
    ScaleType scaleType = ScaleType.CenterCrop;
    Function1<? super Iterable<LensPosition>, ? extends LensPosition> lensPosition = LensPositionSelectorsKt.back();
    Logger logger;
    CameraErrorListener errorListener;
    final CameraConfiguration.Builder configuration = CameraConfiguration.builder();

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    public FotoapparatBuilder into(CameraView view) {
        this.view = view;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public FotoapparatBuilder lensPosition(Function1<? super Iterable<LensPosition>, ? extends LensPosition> selector) {
        lensPosition = selector;
        return this;
    }

    public FotoapparatBuilder photoResolution(Function1<? super Iterable<Resolution>, ? extends Resolution> selector) {
        configuration.photoResolution(selector);
        return this;
    }

    public FotoapparatBuilder previewResolution(Function1<? super Iterable<Resolution>, ? extends Resolution> selector) {
        configuration.previewResolution(selector);
        return this;
    }

    public FotoapparatBuilder focusMode(Function1<? super Iterable<FocusMode>, ? extends FocusMode> selector) {
        configuration.focusMode(selector);
        return this;
    }

    public FotoapparatBuilder flash(Function1<? super Iterable<Flash>, ? extends Flash> selector) {
        configuration.flash(selector);
        return this;
    }

    public FotoapparatBuilder sensorSensitivity(Function1<? super Iterable<Integer>, ? extends Integer> selector) {
        configuration.sensorSensitivity(selector);
        return this;
    }

    public FotoapparatBuilder jpegQuality(Function1<? super Iterable<Integer>, ? extends Integer> selector) {
        configuration.jpegQuality(selector);
        return this;
    }

    public FotoapparatBuilder frameProcessor(FrameProcessor processor) {
        configuration.frameProcessor(processor);
        return this;
    }

    public FotoapparatBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public Fotoapparat build() {
        if (view == null) throw new IllegalStateException("CameraView is not set: call into()");
        return new Fotoapparat(this);
    }
}
