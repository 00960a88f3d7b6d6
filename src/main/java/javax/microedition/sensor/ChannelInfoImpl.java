/*
 * Names one acceleration axis; every other getter returns a fixed value. get builds a new object
 * on each call, so two results for the same name are distinct instances.
 */
package javax.microedition.sensor;

public class ChannelInfoImpl  implements ChannelInfo {
    
    //实际传感器的数据标识
    private String name;
    
    public ChannelInfoImpl(String n){
        name=n;
    }

    public static ChannelInfo get(String n){
        return new ChannelInfoImpl(n);
    }

    public float getAccuracy() {
        return 0;
    }

    public int getDataType() {
        return 1;
    }

    public MeasurementRange[] getMeasurementRanges() {
        return null;
    }

    public String getName() {
        return name;
    }

    public int getScale() {
        return 0;
    }

    public Unit getUnit() {
        return new Unit();
    }


}
