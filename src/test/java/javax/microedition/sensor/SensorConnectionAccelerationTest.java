/*
 * Adds a fake accelerometer to Robolectric's shadow SensorManager, listens on the acceleration
 * SensorConnection and sends one event through the shadow. It checks the three Data values that
 * come out: an input of (1.5, -2, 9.75) gives (-1.5, 2, -9.75), and the first channel is named
 * axis_x.
 */
package javax.microedition.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dorverel.app.Utils;
import com.talredor.mm.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(MidpTestRunner.class)
public class SensorConnectionAccelerationTest {

	@Test
	public void accelerometerDataReachesDataListener() throws Exception {
		Utils.setContext(RuntimeEnvironment.getApplication());
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(accelerometer);
		final Data[][] received = new Data[1][];

		SensorConnection sensor = (SensorConnection) SensorConnectionAcceleration.getInstance();
		sensor.setDataListener(new DataListener() {
			public void dataReceived(SensorConnection s, Data[] data, boolean isDataLost) {
				received[0] = data;
			}
		}, 1);
		SensorEvent event = SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {1.5f, -2f, 9.75f}).build();
		// No wait follows, so the test needs dataReceived to run before this call returns.
		shadowOf(sm).sendSensorEventToListeners(event);

		assertNotNull(received[0]);
		// One Data per axis, each holding its single value at index 0.
		assertEquals(3, received[0].length);
		assertEquals("axis_x", received[0][0].getChannelInfo().getName());
		// The old SensorListener API that the connection uses gives the accelerometer negated.
		assertEquals(-1.5, received[0][0].getDoubleValues()[0], 0);
		assertEquals(2, received[0][1].getDoubleValues()[0], 0);
		assertEquals(-9.75, received[0][2].getDoubleValues()[0], 0);
	}
}
