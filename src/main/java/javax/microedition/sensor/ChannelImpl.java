/*
 * Only holds the ChannelInfo given to it. Every condition method does nothing, and getChannelUrl
 * and getConditions return null.
 */
package javax.microedition.sensor;

public class ChannelImpl implements Channel {

    private ChannelInfo ci;
    
    public ChannelImpl(ChannelInfo ci) {
        this.ci = ci;
    }
    
    public void addCondition(ConditionListener listener, Condition condition) {
    }

    public ChannelInfo getChannelInfo() {
        return ci;
    }

    public String getChannelUrl() {
        return null;
    }

    /**
     * Returns null, not an empty array, so callers must check before iterating.
     */
    public Condition[] getConditions(ConditionListener listener) {
        return null;
    }

    public void removeAllConditions() {
    }

    public void removeCondition(ConditionListener listener, Condition condition) {
    }

    public void removeConditionListener(ConditionListener listener) {
    }

}
