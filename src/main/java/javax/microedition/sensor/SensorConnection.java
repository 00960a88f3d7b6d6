/*
 * Declares an open sensor connection. Data is either pulled with getData or pushed to one
 * DataListener set with the same options; either way it can be buffered over a period and carry
 * timestamps, uncertainty and validity. The connection also exposes its channels, its sensor info
 * and its state.
 */
package javax.microedition.sensor;

import java.io.IOException;

import javax.microedition.io.Connection;

/** An open sensor: data read at once or handed to a DataListener. */
public interface SensorConnection extends Connection {

    Channel getChannel(ChannelInfo channelInfo);

    Data[] getData(int bufferSize) throws IOException;

    Data[] getData(int bufferSize, long bufferingPeriod, boolean isTimestampIncluded,
            boolean isUncertaintyIncluded, boolean isValidityIncluded) throws IOException;

    SensorInfo getSensorInfo();

    int getState();

    void removeDataListener();

    void setDataListener(DataListener listener, int bufferSize);

    void setDataListener(DataListener listener, int bufferSize, long bufferingPeriod,
            boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded);
}
