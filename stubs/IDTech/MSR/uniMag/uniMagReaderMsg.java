// Stand-in for the IDTech uniMag SDK (IDTech.MSR.uniMag.uniMagReaderMsg, not served): the events
// uniMagReader reports to its listener.
package IDTech.MSR.uniMag;

import IDTech.MSR.XMLManager.StructConfigParameters;

public interface uniMagReaderMsg {
    void onReceiveMsgCardData(byte flagOfCardData, byte[] cardData);
    void onReceiveMsgConnected();
    void onReceiveMsgDisconnected();
    void onReceiveMsgToConnect();
    void onReceiveMsgToSwipeCard();
    boolean getUserGrant(int type, String message);
    void onReceiveMsgFailureInfo(int index, String message);
    void onReceiveMsgTimeout(String message);
    void onReceiveMsgCommandResult(int commandID, byte[] cmdReturn);
    void onReceiveMsgSDCardDFailed(String message);
    void onReceiveMsgAutoConfigProgress(int percent);
    void onReceiveMsgAutoConfigProgress(int percent, double result, String profileName);
    void onReceiveMsgAutoConfigCompleted(StructConfigParameters profile);
}
