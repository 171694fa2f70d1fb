package com.fenmevia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ID server's replies as the SDK's login and server-call tasks read them: Status_Code 000 or not. */
@RunWith(RobolectricTestRunner.class)
public class ServerReplyParsingTest {

    @Test
    public void loginReplyGivesStatusKeysAndServices() {
        Map<String, String> reply = XmlResponseParser.parse("<LoginRS><Status_Data><Status_Code>000</Status_Code>"
                + "<Status_Message>Success</Status_Message></Status_Data><Company_Id>7</Company_Id>"
                + "<SUBSCRIBED_SDK_SERVICES>10,20</SUBSCRIBED_SDK_SERVICES><UNIQUE_KEY_ID>K1</UNIQUE_KEY_ID></LoginRS>");
        assertEquals("000", reply.get("Status_Code"));
        assertEquals("7", reply.get("Company_Id"));
        assertEquals("10,20", reply.get("SUBSCRIBED_SDK_SERVICES"));
        assertEquals("K1", reply.get("UNIQUE_KEY_ID"));
    }

    @Test
    public void failingStatusKeepsCodeAndMessage() {
        Map<String, String> reply = XmlResponseParser.parse("<ThirdPartyFormUpdateRS><Status><Status_Code>102</Status_Code>"
                + "<Status_Message>Bad request</Status_Message></Status></ThirdPartyFormUpdateRS>");
        assertEquals("102", reply.get("Status_Code"));
        assertEquals("Bad request", reply.get("Status_Message"));
    }

    @Test
    public void brokenOrEmptyReplyGivesWhatWasRead() {
        assertTrue(XmlResponseParser.parse("").isEmpty());
        Map<String, String> reply = XmlResponseParser.parse("<RS><Status_Code>000</Status_Code><Open>");
        assertEquals("000", reply.get("Status_Code"));
    }
}
