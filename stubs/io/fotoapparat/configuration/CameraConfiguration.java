// Stand-in for fotoapparat's CameraConfiguration (io.fotoapparat.configuration), not served: the
// selectors and frame processor a camera is (re)configured with. Unset parts keep what the camera
// had.
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.FrameProcessor;
import kotlin.jvm.functions.Function1;

public final class CameraConfiguration {
    public final Function1<? super Iterable<Flash>, ? extends Flash> flashMode;
    public final Function1<? super Iterable<FocusMode>, ? extends FocusMode> focusMode;
    public final Function1<? super Iterable<Integer>, ? extends Integer> jpegQuality;
    public final Function1<? super Iterable<Integer>, ? extends Integer> sensorSensitivity;
    public final Function1<? super Iterable<Resolution>, ? extends Resolution> previewResolution;
    public final Function1<? super Iterable<Resolution>, ? extends Resolution> pictureResolution;
    public final FrameProcessor frameProcessor;

    private CameraConfiguration(Builder b) {
        flashMode = b.flashMode;
        focusMode = b.focusMode;
        jpegQuality = b.jpegQuality;
        sensorSensitivity = b.sensorSensitivity;
        previewResolution = b.previewResolution;
        pictureResolution = b.pictureResolution;
        frameProcessor = b.frameProcessor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Function1<? super Iterable<Flash>, ? extends Flash> flashMode;
        private Function1<? super Iterable<FocusMode>, ? extends FocusMode> focusMode;
        private Function1<? super Iterable<Integer>, ? extends Integer> jpegQuality;
        private Function1<? super Iterable<Integer>, ? extends Integer> sensorSensitivity;
        private Function1<? super Iterable<Resolution>, ? extends Resolution> previewResolution;
        private Function1<? super Iterable<Resolution>, ? extends Resolution> pictureResolution;
        private FrameProcessor frameProcessor;

        public Builder flash(Function1<? super Iterable<Flash>, ? extends Flash> selector) {
            flashMode = selector;
            return this;
        }

        public Builder focusMode(Function1<? super Iterable<FocusMode>, ? extends FocusMode> selector) {
            focusMode = selector;
            return this;
        }

        public Builder jpegQuality(Function1<? super Iterable<Integer>, ? extends Integer> selector) {
            jpegQuality = selector;
            return this;
        }

        public Builder sensorSensitivity(Function1<? super Iterable<Integer>, ? extends Integer> selector) {
            sensorSensitivity = selector;
            return this;
        }

        public Builder previewResolution(Function1<? super Iterable<Resolution>, ? extends Resolution> selector) {
            previewResolution = selector;
            return this;
        }

        public Builder photoResolution(Function1<? super Iterable<Resolution>, ? extends Resolution> selector) {
            pictureResolution = selector;
            return this;
        }

        public Builder frameProcessor(FrameProcessor processor) {
            frameProcessor = processor;
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
