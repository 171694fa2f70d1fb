package com.zallatia.unimag.autoconfig;

/**
 * One audio configuration of the card reader for a phone (manufacturer and model), as ConfigHelper
 * steps through the candidates: frequencies, buffer sizes, amplitude, baud rate and the wave
 * thresholds found while testing.
 */
public class ConfigParameter {

    private final String manufacturer;
    private final String model;
    private int outputFrequency;
    private int inputFrequency;
    private int audioRecordBufferSize;
    private int readBufferSize;
    private int amplitudeBase;
    private int baudRate;
    private short minSampleCount;
    private short maxSampleCount;
    private short inputWaveDirection;
    private short outputWaveDirection;
    private short startLowThreshold;
    private short startHighThreshold;
    private short endLowThreshold;
    private short endHighThreshold;
    private short dataLowThreshold;
    private short dataHighThreshold;
    private short preambleFactor;

    public ConfigParameter(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public int getOutputFrequency() {
        return outputFrequency;
    }

    public void setOutputFrequency(int outputFrequency) {
        this.outputFrequency = outputFrequency;
    }

    public int getInputFrequency() {
        return inputFrequency;
    }

    public void setInputFrequency(int inputFrequency) {
        this.inputFrequency = inputFrequency;
    }

    public int getAudioRecordBufferSize() {
        return audioRecordBufferSize;
    }

    public void setAudioRecordBufferSize(int audioRecordBufferSize) {
        this.audioRecordBufferSize = audioRecordBufferSize;
    }

    public void setReadBufferSize(int readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    public int getAmplitudeBase() {
        return amplitudeBase;
    }

    public void setAmplitudeBase(int amplitudeBase) {
        this.amplitudeBase = amplitudeBase;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public short getMinSampleCount() {
        return minSampleCount;
    }

    public void setMinSampleCount(short minSampleCount) {
        this.minSampleCount = minSampleCount;
    }

    public short getMaxSampleCount() {
        return maxSampleCount;
    }

    public void setMaxSampleCount(short maxSampleCount) {
        this.maxSampleCount = maxSampleCount;
    }

    public short getInputWaveDirection() {
        return inputWaveDirection;
    }

    public void setInputWaveDirection(short inputWaveDirection) {
        this.inputWaveDirection = inputWaveDirection;
    }

    public short getOutputWaveDirection() {
        return outputWaveDirection;
    }

    public void setOutputWaveDirection(short outputWaveDirection) {
        this.outputWaveDirection = outputWaveDirection;
    }

    public short getStartLowThreshold() {
        return startLowThreshold;
    }

    public void setStartLowThreshold(short startLowThreshold) {
        this.startLowThreshold = startLowThreshold;
    }

    public short getStartHighThreshold() {
        return startHighThreshold;
    }

    public void setStartHighThreshold(short startHighThreshold) {
        this.startHighThreshold = startHighThreshold;
    }

    public short getEndLowThreshold() {
        return endLowThreshold;
    }

    public void setEndLowThreshold(short endLowThreshold) {
        this.endLowThreshold = endLowThreshold;
    }

    public short getEndHighThreshold() {
        return endHighThreshold;
    }

    public void setEndHighThreshold(short endHighThreshold) {
        this.endHighThreshold = endHighThreshold;
    }

    public short getDataLowThreshold() {
        return dataLowThreshold;
    }

    public void setDataLowThreshold(short dataLowThreshold) {
        this.dataLowThreshold = dataLowThreshold;
    }

    public short getDataHighThreshold() {
        return dataHighThreshold;
    }

    public void setDataHighThreshold(short dataHighThreshold) {
        this.dataHighThreshold = dataHighThreshold;
    }

    public short getPreambleFactor() {
        return preambleFactor;
    }

    public void setPreambleFactor(short preambleFactor) {
        this.preambleFactor = preambleFactor;
    }
}
