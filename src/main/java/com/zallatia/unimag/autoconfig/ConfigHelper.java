package com.zallatia.unimag.autoconfig;

import java.util.AbstractQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Steps through every combination of baud rate, output frequency, input frequency, audio buffer
 * factor, read buffer factor and amplitude base using nested queues. Each chosen value is written
 * into currentConfigParameter.
 */
public class ConfigHelper {
	
    protected static int[] OUTPUT_FREQUENCY_LIST = {48000, 44100, 24000};
    
    //Input frequency;
    protected static int[] INPUT_FREQUENCY_LIST = {48000, 44100, 32000, 24000, 22050, 8000};
    
    //Combined with above input frequencies for various audio buffer size; 
    protected static int[] AUDIO_BUFFER_FACTOR = {16};
    protected static int[] READ_BUFFER_FACOR = {4};
        
    // The minimal unit of buffer size
    protected static int BUFFER_SIZE_UNIT = 1024;
    
    protected static int[] AMPLITUDE_SET = {30000, 25000, 20000, 15000, 10000, 8500, 5500, 3000};
    
    protected static int[] BAUD_RATE_LIST = { 9600, 4800, 2400 };
    
    private AbstractQueue<Integer> outputFrequencyQueue = new ConcurrentLinkedQueue<Integer>();
    
    private AbstractQueue<Integer> inputFrequencyQueue = new ConcurrentLinkedQueue<Integer>();
    
    //audio-end
    private AbstractQueue<Integer> audioBufferFactorQueue = new ConcurrentLinkedQueue<Integer>();    
    
    //read-end
    private AbstractQueue<Integer> readBufferFactorQueue = new ConcurrentLinkedQueue<Integer>();
    
    private AbstractQueue<Integer> amplitudeBaseQueue = new ConcurrentLinkedQueue<Integer>();
    
    private AbstractQueue<Integer> baudRateQueue = new ConcurrentLinkedQueue<Integer>();
        
    private ConfigParameter currentConfigParameter;

    private Integer currentOutputFrequency;

    private Integer currentInputFrequency;
    
    private Integer currentAudioBufferFactor;
    
    private int currentPermutationPosition;
    
    private int totalPermutationCount;

    public ConfigHelper(String manufacturer, String model) {
        super();
        
        currentConfigParameter = new ConfigParameter(manufacturer, model);
        populateOutputFrequencyQueue();
        populateInputFrequencyQueue();
        populateBaudRateQueue();
        
        // With the lists as given this is 3 * 6 * 3 * 1 * 1 * 8 = 432. It is fixed at
        // construction, so later changes to the static arrays do not update it.
        totalPermutationCount = BAUD_RATE_LIST.length * INPUT_FREQUENCY_LIST.length
                * OUTPUT_FREQUENCY_LIST.length * AUDIO_BUFFER_FACTOR.length
                * READ_BUFFER_FACOR.length * AMPLITUDE_SET.length;
    }
    
    public int getAllPermutationCount() {
        return totalPermutationCount;
    }
    
    public int getCurrentExecutionPercent() {
        int percentage = 0;
        
        if (totalPermutationCount != 0) { 
            // Permutation progress fills the range from 50 to 99 percent
            percentage = (currentPermutationPosition * 50 / totalPermutationCount) + 50;
            if (percentage == 0) {
                percentage = 1;
            } else if (percentage >= 100) {
                percentage = 99;
            }
        }
        
        return percentage;
    }
    
    public void populateOutputFrequencyQueue() {
        outputFrequencyQueue.clear();
        currentOutputFrequency = null;
        for (int i = 0; i < OUTPUT_FREQUENCY_LIST.length; i++) {
            outputFrequencyQueue.add(new Integer(OUTPUT_FREQUENCY_LIST[i]));
        }
    }
    
    public int getNextOutputFreuqncy() {
        // Moves to the next output frequency only when the input queue is drained or none has been
        // chosen yet. Otherwise it returns the current one again. Returns 0 once all output
        // frequencies are used.
        if (inputFrequencyQueue.peek() == null || currentOutputFrequency == null) {
            // Get the next output frequency.
            currentOutputFrequency = outputFrequencyQueue.poll();
            
            // Queue empty.
            if (currentOutputFrequency == null)
                return 0;
            
            currentConfigParameter.setOutputFrequency(currentOutputFrequency);
            
            // Re-populate the input frequency queue.
            if (currentInputFrequency == null)
                populateInputFrequencyQueue();
        } else {
            currentConfigParameter.setOutputFrequency(currentOutputFrequency);
        }
        return currentOutputFrequency;
    }

    /**
     * Falls back to the first list entry when the queue is empty.
     */
    public int peekNextOutputFrequency() {
        if (outputFrequencyQueue != null && outputFrequencyQueue.size() > 0) {
            return outputFrequencyQueue.peek();
        }
        return OUTPUT_FREQUENCY_LIST[0];
    }
    
    public int getCurrentOutputFrequency() {
        return currentConfigParameter.getOutputFrequency();
    }
        
    /**
     * Refilling cascades inward through input frequency, audio buffer factor, read buffer factor
     * and amplitude. Refilling any level resets every level inside it.
     */
    protected void populateInputFrequencyQueue() {
        inputFrequencyQueue.clear();
        currentInputFrequency = null;
        for (int i = 0; i < INPUT_FREQUENCY_LIST.length; i++) {
            inputFrequencyQueue.add(new Integer(INPUT_FREQUENCY_LIST[i]));
        }
        populateAudioBufferFactor();
    }
    
    public int getNextInputFrequency() {
        // Same pattern one level down: the input frequency advances only when the audio buffer
        // factor queue is drained.
        if (audioBufferFactorQueue.peek() == null || currentInputFrequency == null) {
            // Get the next input frequency.
            currentInputFrequency = inputFrequencyQueue.poll();

            // Queue empty.
            if (currentInputFrequency == null)
                return 0;

            currentConfigParameter.setInputFrequency(currentInputFrequency);
    
            // Re-populate the audio buffer factor queue.
            populateAudioBufferFactor();
        }
        return currentInputFrequency;
    }
    
    public int getCurrentInputFrequency() {
        return currentConfigParameter.getInputFrequency();
    }
    
    private void populateAudioBufferFactor() {
        audioBufferFactorQueue.clear();
        currentAudioBufferFactor = null;
        for (int i = 0; i < AUDIO_BUFFER_FACTOR.length; i++) {
            audioBufferFactorQueue.add(new Integer(AUDIO_BUFFER_FACTOR[i]));
        }
        populateReadBufferFactor();
    }
    
    private int getNextAudioBufferFactor() {
        // The read buffer queue has no current value, so the factor advances as soon as that queue
        // is empty.
        if (readBufferFactorQueue.peek() == null || currentAudioBufferFactor == null) {
            currentAudioBufferFactor = audioBufferFactorQueue.poll();
            
            if (currentAudioBufferFactor == null)
                return 0;

            // Re-populate the read-buffer-factor
            populateReadBufferFactor();  
        }
        return currentAudioBufferFactor;
    }
    
    /**
     * Returns the next audio buffer size: the given minimum buffer size times
     * the next audio buffer factor, rounded down to a multiple of
     * BUFFER_SIZE_UNIT and never less than one unit. Returns 0 when no audio
     * buffer factor is left.
     */
    public int getNextAudioBufferSize(int minBufferSize) {
        
            int factor = getNextAudioBufferFactor();
            if (factor == 0)
                return 0;            
        
            // Integer division rounds down to whole units. For example, 3000 * 16 = 48000, and
            // 48000 / 1024 = 46, so the size is 46 * 1024 = 47104.
            int bufferSize = minBufferSize * factor / BUFFER_SIZE_UNIT * BUFFER_SIZE_UNIT;
            if (bufferSize == 0) // cannot fit the minimum unit
                bufferSize = BUFFER_SIZE_UNIT;            
        
            currentConfigParameter.setAudioRecordBufferSize(bufferSize);

            return bufferSize;
    }
    
    private void populateReadBufferFactor() {
        readBufferFactorQueue.clear();
        for (int i = 0; i < READ_BUFFER_FACOR.length; i++) {
            readBufferFactorQueue.add(new Integer(READ_BUFFER_FACOR[i]));
        }        
        populateAmplitudeBase();
    }
    
    private int getNextReadBufferFactor() {
        
        Integer factor = readBufferFactorQueue.poll();
        
        if (factor == null)
            return 0;
        
        return factor;
    }
    
    public int getNextReadBufferSize() {
        int minBufferSize = 0;
        int factor = getNextReadBufferFactor();
        
        if (factor != 0) {
                // For example, 47104 / 4 = 11776, which rounds down to 11 * 1024 = 11264. When no
                // factor is left, this returns 0 and leaves the stored size unchanged.
                minBufferSize = currentConfigParameter.getAudioRecordBufferSize() / factor;
                minBufferSize = minBufferSize / BUFFER_SIZE_UNIT * BUFFER_SIZE_UNIT;
                if (minBufferSize == 0)
                    minBufferSize = BUFFER_SIZE_UNIT;
            
                currentConfigParameter.setReadBufferSize(minBufferSize);
        }
        return minBufferSize;
    }
    
    private void populateAmplitudeBase() {
        amplitudeBaseQueue.clear();
        for (int i = 0; i < AMPLITUDE_SET.length; i++) {
            amplitudeBaseQueue.add(new Integer(AMPLITUDE_SET[i]));
        }
    }
    
    public int getNextAmplitudeBase() {
        // Counts every call, including ones that find the queue empty, so the progress reflects
        // attempts.
        currentPermutationPosition++;
          
        Integer amplitudeBase = amplitudeBaseQueue.poll();
        if (amplitudeBase == null) {           
            return 0;
        }

        currentConfigParameter.setAmplitudeBase(amplitudeBase);
        
        return amplitudeBase.intValue();
    }
    
    public int getCurrentAmplitudeBase() {
        return currentConfigParameter.getAmplitudeBase();
    }
    
    protected void populateBaudRateQueue() {
        baudRateQueue.clear();
        for (int i = 0; i < BAUD_RATE_LIST.length; i++) {
            baudRateQueue.add(new Integer(BAUD_RATE_LIST[i]));
        }
    }
    
    /**
     * This queue is filled only by the constructor or populateBaudRateQueue. No other refill
     * cascades into it.
     */
    public int getNextBaudRate() {
        Integer baudRate = baudRateQueue.poll();
        if (baudRate == null)
            return 0;
        currentConfigParameter.setBaudRate(baudRate);
        return baudRate;
    }
    
    public int getCurrentBaudRate() {
        return currentConfigParameter.getBaudRate();
    }
    
    public void setCurrentMinSampleCount(short minValue) {
        currentConfigParameter.setMinSampleCount(minValue);
    }
    
    public short getCurrentMinSampleCount() {
        return currentConfigParameter.getMinSampleCount();
    }

    public void setCurrentMaxSampleCount(short maxValue) {
        currentConfigParameter.setMaxSampleCount(maxValue);
    }
    
    public short getCurrentMaxSampleCount() {
        return currentConfigParameter.getMaxSampleCount();
    }
    
    public void setCurrentInputWaveDirection(short direction) {
        currentConfigParameter.setInputWaveDirection(direction);
    }
    
    public short getCurrentInputWaveDirection() {
        return currentConfigParameter.getInputWaveDirection();
    }
    
    public void setCurrentOutputWaveDirection(short direction) {
        currentConfigParameter.setOutputWaveDirection(direction);
    }
    
    public short getCurrentOutputWaveDirection() {
        return currentConfigParameter.getOutputWaveDirection();
    }
    
    public void setCurrentStartLowThreshold(short lowValue) {
        currentConfigParameter.setStartLowThreshold(lowValue);
    }
    
    public short getCurrentStartLowThreshold() {
        return currentConfigParameter.getStartLowThreshold();
    }
    
    public void setCurrentStartHighThreshold(short highValue) {
        currentConfigParameter.setStartHighThreshold(highValue);
    }
    
    public short getCurrentStartHighThreshold() {
        return currentConfigParameter.getStartHighThreshold();
    }
    
    public void setCurrentEndLowThreshold(short lowValue) {
        currentConfigParameter.setEndLowThreshold(lowValue);
    }
    
    public short getCurrentEndLowThreshold() {
        return currentConfigParameter.getEndLowThreshold();
    }
    
    public void setCurrentEndHighThreshold(short highValue) {
        currentConfigParameter.setEndHighThreshold(highValue);
    }
    
    public short getCurrentEndHighThreshold() {
        return currentConfigParameter.getEndHighThreshold();
    }
    
    public void setCurrentDataLowThreshold(short lowValue) {
        currentConfigParameter.setDataLowThreshold(lowValue);
    }
    
    public short getCurrentDataLowThreshold() {
        return currentConfigParameter.getDataLowThreshold();
    }
    
    public void setCurrentDataHighThreshold(short highValue) {
        currentConfigParameter.setDataHighThreshold(highValue);
    }
    
    public short getCurrentDataHighThreshold() {
        return currentConfigParameter.getDataHighThreshold();
    }
    
    public void setCurrentPreambleFactor(short preamble) {
        currentConfigParameter.setPreambleFactor(preamble);
    }
    
    public short getCurrentPreambleFactor() {
        return currentConfigParameter.getPreambleFactor();
    }
    
    ConfigParameter getCurrentConfigParameter() {
        return currentConfigParameter;
    }
}
