package com.zallatia.unimag.autoconfig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card reader's audio auto-config stepping through its candidate settings. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    @Test
    public void stepsThroughCandidatesAndRecordsTheCurrentOne() {
        ConfigHelper helper = new ConfigHelper("maker", "phone");
        assertEquals(432, helper.getAllPermutationCount());

        assertEquals(9600, helper.getNextBaudRate());
        assertEquals(48000, helper.getNextOutputFreuqncy());
        assertEquals(48000, helper.getNextInputFrequency());
        assertEquals(47104, helper.getNextAudioBufferSize(3000));
        assertEquals(11264, helper.getNextReadBufferSize());
        assertEquals(30000, helper.getNextAmplitudeBase());
        assertEquals(25000, helper.getNextAmplitudeBase());

        ConfigParameter current = helper.getCurrentConfigParameter();
        assertEquals(9600, current.getBaudRate());
        assertEquals(48000, current.getOutputFrequency());
        assertEquals(47104, current.getAudioRecordBufferSize());
        assertEquals(25000, helper.getCurrentAmplitudeBase());

        // the only audio buffer factor is used, so the input frequency moves on; the output stays
        assertEquals(44100, helper.getNextInputFrequency());
        assertEquals(48000, helper.getNextOutputFreuqncy());
        assertEquals(44100, helper.getCurrentInputFrequency());
        assertEquals(30000, helper.getNextAmplitudeBase());
    }
}
