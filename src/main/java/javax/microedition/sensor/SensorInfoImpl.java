/*
 * Describes the accelerometer with fixed values. Its three channel names match the names DataImpl
 * gives to samples. It reports itself always available and supports neither availability nor
 * condition pushes.
 */
package javax.microedition.sensor;

public class SensorInfoImpl implements SensorInfo{

    /**
     * Returned by getUrl as this sensor's identifier.
     */
    public static final String SENSORINFO_JSR256_ACCELERATION = "android://sensorinfo_JSR256_acceleration";
    public ChannelInfo[] getChannelInfos() {
        return new ChannelInfo[]{
                                ChannelInfoImpl.get("axis_x"),
                                ChannelInfoImpl.get("axis_y"),
                                ChannelInfoImpl.get("axis_z")
        };
    }

    public int getConnectionType() {
        return 1;
    }

    public String getContextType() {
        return "device";
    }

    public String getDescription() {
        return "Motion Sensor android wrapper";
    }

    public int getMaxBufferSize() {
        // getData ignores buffer size and returns one sample per axis, whatever this limit says.
        return 256;
    }

    public String getModel() {
        return "Motion Sensor android wrapper model";
    }

    /**
     * Reports no properties, and getPropertyNames() lists none.
     */
    public Object getProperty(String name) {
        if (name == null) {
            // A null name throws NullPointerException; every other name gets
            // IllegalArgumentException, since getPropertyNames lists none.
            throw new NullPointerException();
        }
        throw new IllegalArgumentException();
    }

    public String[] getPropertyNames() {
        // getProperty() supports no names.
        return new String[0];
    }

    public String getQuantity() {
        return "acceleration";
    }

    public String getUrl() {
        return SENSORINFO_JSR256_ACCELERATION;
    }

    public boolean isAvailabilityPushSupported() {
        return false;
    }

    public boolean isAvailable() {
        // Returns true without asking the device whether an accelerometer exists.
        return true;
    }

    public boolean isConditionPushSupported() {
        return false;
    }

}
