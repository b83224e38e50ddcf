/*
 * Feeds simulated sensor events to CompassActivity and checks its heading in degrees, its
 * eight-way direction label and its status text. One test registers a rotation-vector sensor and
 * sweeps headings through quaternions about the z axis, another uses an accelerometer and
 * magnetometer pair, and the last registers no sensor. The sensors are added to the shadow
 * SensorManager before the activity is built, and the last test shows that an activity built
 * without them reports no compass support. The first test also checks the wind line after
 * Reports.hold().
 */
package app.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.R;
import app.weather.Reports;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    private static String text(CompassActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headingAndDirectionFromRotationVectorAndWindFromReport() {
        Reports.hold();
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor vector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(manager).addSensor(vector);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Before any sensor event arrives, the wind line already shows the report and the status
        // still says syncing.
        assertEquals("天气风向：东南风 3级 · 12km/h", text(activity, R.id.humidityText));
        assertEquals("传感器同步中", text(activity, R.id.descriptionText));

        // The pairs include bucket edges: 330 still reads 西北 while 345 wraps back to 正北.
        int[] headings = {0, 30, 90, 150, 180, 240, 270, 300, 330, 345};
        String[] names = {"正北", "东北", "正东", "东南", "正南", "西南", "正西", "西北", "西北", "正北"};
        for (int i = 0; i < headings.length; i++) {
            // A turn of -heading about the z axis reads as azimuth +heading.
            double half = Math.toRadians(-headings[i]) / 2;
            // The values are x, y, z, w of a unit quaternion, since sin² + cos² = 1. For heading
            // 90, half is -π/4, which gives (0, 0, -0.707, 0.707).
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(vector)
                    .setValues(new float[]{0f, 0f, (float) Math.sin(half), (float) Math.cos(half)}).build());
            assertEquals(headings[i] + "°", text(activity, R.id.cityName));
            assertEquals("当前朝向：" + names[i], text(activity, R.id.temperatureText));
        }
        // After the events the status has switched to synced.
        assertEquals("方位已同步", text(activity, R.id.descriptionText));
    }

    @Test
    public void headingFromAccelerometerAndMagnetometer() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(manager).addSensor(accelerometer);
        shadowOf(manager).addSensor(magnetometer);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Gravity along +z alone means the device lies flat, face up.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, 9.8f}).build());
        // Flat on the table with magnetic north along the device's x axis: the top points west.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{30f, 0f, -40f}).build());
        // A top edge pointing west is azimuth 270.
        assertEquals("270°", text(activity, R.id.cityName));
        assertEquals("当前朝向：正西", text(activity, R.id.temperatureText));
    }

    @Test
    public void withoutSensorsSaysUnsupported() {
        // With no sensor registered, both the status text and a toast report that the compass is
        // unsupported.
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals("当前设备不支持指南针", text(activity, R.id.descriptionText));
        assertEquals("当前设备不支持指南针", ShadowToast.getTextOfLatestToast());
    }
}
