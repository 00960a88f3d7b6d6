/*
 * Declares measured values in double, int or object form, with a timestamp, an uncertainty and a
 * validity flag for each index.
 */
package javax.microedition.sensor;

/** Values measured on one channel. */
public interface Data {

    ChannelInfo getChannelInfo();

    double[] getDoubleValues();

    int[] getIntValues();

    Object[] getObjectValues();

    long getTimestamp(int index);

    float getUncertainty(int index);

    boolean isValid(int index);
}
