/*
 * Runs for every accelerometer sample. It replaces the shared static array with three new Data
 * values rather than filling the old one, so arrays already handed out keep the older sample. A
 * null DataListener gives the polling mode that getData relies on.
 */
package javax.microedition.sensor;

/**
 * 把 android 传感器数据转换为 jsr256 的 Data，存入全局数据并转交给 jsr256 的监听者
 */
class AndroidSensorListenerImpl implements android.hardware.SensorListener{
    
    private DataListener dataListener;
    public AndroidSensorListenerImpl(DataListener dl){
        this.dataListener= dl;
    }
    
    public void onAccuracyChanged(int sensor, int accuracy) {
    }

    /**
     * 应用层数据转换代码
     * @param sensor
     * @param data 
     */
    public void onSensorChanged(int sensor, float[] data) {
        
        // Requires at least three values in data; indices 0, 1 and 2 become axis_x, axis_y and
        // axis_z.
        SensorConnectionAcceleration.datas
                = new Data[]{new DataImpl(data[0], "axis_x"),
                new DataImpl(data[1], "axis_y"),
                new DataImpl(data[2], "axis_z")};
        

        if(dataListener!=null){
            // Passes no connection and a not-lost flag with the fresh array.
            dataListener.dataReceived(null, SensorConnectionAcceleration.datas, false);
        }
    }

}
