/*
 * Holds one accelerometer float, widened to double, together with its axis name. The value getters
 * return one-element arrays, while timestamps and uncertainty are 0 and validity is false.
 */
package javax.microedition.sensor;

public class DataImpl implements Data {
    
    private double androidValue;
    private String name; //实际android 传感器的数据标识

    public DataImpl(float data, String n){
        this.androidValue=data;
        this.name=n;
    }

    public ChannelInfo getChannelInfo() {
        return ChannelInfoImpl.get(name);
    }

    public double[] getDoubleValues() {
        return new double[]{androidValue};
    }

    public int[] getIntValues() {
        // The cast truncates toward zero, so a value of -9.8 is returned as -9.
        return new int[]{(int)androidValue};
    }

    public Object[] getObjectValues() {
        return null;
    }

    public long getTimestamp(int index) {
        return 0;
    }

    public float getUncertainty(int index) {
        return 0;
    }

    public boolean isValid(int index) {
        return false;
    }

}
