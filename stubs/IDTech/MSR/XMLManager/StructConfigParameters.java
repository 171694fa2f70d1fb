// Stand-in for the IDTech uniMag SDK (IDTech.MSR.XMLManager.StructConfigParameters, not served):
// the audio settings an auto-configuration finds; the callers only pass it on.
package IDTech.MSR.XMLManager;

public class StructConfigParameters {
    public String modelNumber;
}
