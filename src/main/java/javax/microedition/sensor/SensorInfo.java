/*
 * Declares a sensor's description: its channels, model, quantity, context and connection types,
 * URL, buffer limit and named properties, and whether it supports availability and condition push.
 */
package javax.microedition.sensor;

/** Describes a sensor. */
public interface SensorInfo {

    ChannelInfo[] getChannelInfos();

    int getConnectionType();

    String getContextType();

    String getDescription();

    int getMaxBufferSize();

    String getModel();

    Object getProperty(String name);

    String[] getPropertyNames();

    String getQuantity();

    String getUrl();

    boolean isAvailabilityPushSupported();

    boolean isAvailable();

    boolean isConditionPushSupported();
}
