/*
 * Declares a sensor channel: its info and URL, and the conditions, each paired with a listener,
 * that can be added, listed and removed.
 */
package javax.microedition.sensor;

/** One measured quantity of a sensor, with its conditions. */
public interface Channel {

    void addCondition(ConditionListener listener, Condition condition);

    ChannelInfo getChannelInfo();

    String getChannelUrl();

    Condition[] getConditions(ConditionListener listener);

    void removeAllConditions();

    void removeCondition(ConditionListener listener, Condition condition);

    void removeConditionListener(ConditionListener listener);
}
