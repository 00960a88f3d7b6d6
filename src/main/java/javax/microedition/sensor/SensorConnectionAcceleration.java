/*
 * Exposes the accelerometer as a single connection, built with a static sensor manager taken from
 * the application context. getData polls: it registers a listener without a DataListener once,
 * then returns the shared static datas array. setDataListener pushes each sample to a DataListener
 * instead. state holds 1 when open, 2 while listening and 4 after close.
 */
package javax.microedition.sensor;

import android.content.Context;
import android.util.Log;

import com.dorverel.app.Utils;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * jsr256 调用android 设备的 运动传感器wrapper，同时提供数据格式转换
 */
public class SensorConnectionAcceleration implements SensorConnection{
    
    /**
     * Assigned by the constructor, which getInstance runs only while instance is null.
     */
    private static android.hardware.SensorManager android_sm;

    private AndroidSensorListenerImpl synchronizedListener; 

    /**
     * close does not clear this field, so getInstance after close returns the same object with
     * state 4.
     */
    private static Connection instance;
    private int state;
    
    /**
     * Written by every AndroidSensorListenerImpl, polling or push, so both modes share the latest
     * sample.
     */
    public static Data[] datas;
    
    private android.hardware.SensorListener androidSListener;

    /**
     * Throws a RuntimeException when no context is set, so getInstance fails and instance stays
     * null for a later retry.
     */
    private SensorConnectionAcceleration() {
        if (Utils.getContext() == null) {
            Log.e("SensorConnectionAcceleration", "Utils.context is null, can't init motion sensor");
            throw new RuntimeException("Utils.context is null, can't init motion sensor");
        }
        android_sm = (android.hardware.SensorManager) Utils.getContext().getSystemService(Context.SENSOR_SERVICE);
        
        this.state = 1; // opened
    }
    
    /**
     * 由于android sdk 只能通过注册线程监听模式获得传感器数据，而 jsr256只有同步模式得到传感器数据。
     * 首先必须有一个异步线程侦听数据到来，存在全局变量DATA
     */
    private void synchronizeData(){
        // The polling listener is registered once and unregistered by close(), so it keeps
        // updating datas until then.
        if(synchronizedListener==null){
            synchronizedListener=new AndroidSensorListenerImpl(null);
            //监听于android 的传感器数据
            android.hardware.SensorListener sl= synchronizedListener;
            android_sm.registerListener(sl,
                        android.hardware.SensorManager.SENSOR_ACCELEROMETER,
                        android.hardware.SensorManager.SENSOR_DELAY_GAME);
        }
        int i=0;
        
        // Waits only while no sample has arrived, up to 100 sleeps of 10 ms, about one second. An
        // interrupt still counts as a step. Later calls return at once.
        while(datas==null && i<100){
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
            }
            i++;
        }
        // If no sample came in time, zero values are used; they stay until the listener replaces
        // the array.
        if(datas==null){
            datas=new Data[]{new DataImpl(0,"axis_x"),
                new DataImpl(0,"axis_y"),
                new DataImpl(0,"axis_z")};
        }
    }

    public static Connection  getInstance() {
        if (instance == null) {
            instance = new SensorConnectionAcceleration();
        }
        return instance;
    }

    public void close() throws IOException {
        if (synchronizedListener != null) {
            android_sm.unregisterListener(synchronizedListener);
            synchronizedListener = null;
        }
        if (androidSListener != null) {
            // removeDataListener sets state to 1, so the closed value must be assigned after it.
            removeDataListener();
        }
        this.state = 4; // closed

    }

    public Channel getChannel(ChannelInfo ci) {
        return new ChannelImpl(ci);
    }

    /**
     * bufferSize is ignored; the result holds one Data per axis with a single value each.
     */
    public Data[] getData(int bufferSize) throws IOException {
        synchronizeData();
        return datas;
    }

    public Data[] getData(int bufferSize, long bufferingPeriod, boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded) throws IOException {
        synchronizeData();
        return datas;
    }

    public SensorInfo getSensorInfo() {
        return new SensorInfoImpl();
    }

    public int getState() {
        //返回 jsr256 的 状态，而 不是android
        return this.state;
    }

    /**
     * 本次请求结束
     */
    public void removeDataListener() {
        // Removes only the push listener; the polling listener registered by getData stays active,
        // and the field is not cleared.
        android_sm.unregisterListener(androidSListener);
        this.state = 1; // opened
    }

    /*
     * 设置传感器数据接收侦听后，则活动开始
     */
    public void setDataListener(DataListener dl, int bufferSize) {
        
        //上层地数据转换代码
        androidSListener = new AndroidSensorListenerImpl(dl);
        
        android_sm.registerListener(androidSListener,
                android.hardware.SensorManager.SENSOR_ACCELEROMETER,
                android.hardware.SensorManager.SENSOR_DELAY_GAME);
        this.state = 2; // listening
    }

    public void setDataListener(DataListener dl, int bufferSize, long bufferingPeriod, boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded) {
        // The buffering, timestamp, uncertainty and validity options are ignored, so this overload
        // behaves like the two-argument one.
        androidSListener = new AndroidSensorListenerImpl(dl);

        android_sm.registerListener(androidSListener,
                android.hardware.SensorManager.SENSOR_ACCELEROMETER,
                android.hardware.SensorManager.SENSOR_DELAY_GAME);
        this.state = 2; // listening
    }

}
