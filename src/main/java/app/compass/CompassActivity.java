package app.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.base.BaseBindingActivity;

import binding.CityItemBinding;

import daily.DailyForecast;

import com.gyf.immersionbar.ImmersionBar;

import d5.Unit;

import e5.CollectionsKt;

import app.weather.model.WeatherReport;

import java.util.ArrayList;
import java.util.List;

import o5.Function1;

import r5.MathKt;

import statusbar.StatusBarHelper;
import toast.Toaster;
import repository.WeatherRepository;
import x5.StringsKt;

/**
 * Shows the device heading, using the rotation vector sensor or else accelerometer plus
 * magnetometer, and the wind from weather reports. Views are used by their binding names: cityName
 * holds the degree, temperatureText the direction label and humidityText the wind text.
 */
public final class CompassActivity extends BaseBindingActivity<CityItemBinding> implements SensorEventListener {
    public static final Companion Companion = new Companion();
    private SensorManager sensorManager;
    private Sensor rotationVectorSensor;
    private Sensor accelerometer;
    private Sensor magnetometer;

    private final float[] accelValues = new float[3];
    private final float[] magValues = new float[3];
    /**
     * These stay false until a first sample arrives after registration. That first sample is
     * copied in unfiltered.
     */
    private boolean hasAccelerometerData;
    private boolean hasMagnetometerData;

    private boolean sensorsAvailable;
    private boolean unsupportedShown;
    /**
     * -1 never equals a normalized degree (0 to 359), so the first heading always updates the
     * texts.
     */
    private int lastDegree = -1;
    /**
     * Held in a field so that the same instance is passed to both register and unregister.
     */
    private final Function1<WeatherReport, Unit> weatherListener = report -> {
        updateWeather(report);
        return Unit.INSTANCE;
    };

    @Override
    protected CityItemBinding createBinding() {
        return CityItemBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).i0().f0(true).L("#D9E9BB").D();
        StatusBarHelper.INSTANCE.applyTo(this, getBinding().getRoot());

        getBinding().iconImage.setOnClickListener(view -> finish());
        initSensors();
        WeatherRepository.INSTANCE.addListener(weatherListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensors are registered only between onResume and onPause, so no readings arrive while
        // the screen is paused.
        registerSensors();
    }

    @Override
    protected void onPause() {
        SensorManager manager = sensorManager;
        if (manager != null) {
            manager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WeatherRepository.INSTANCE.removeListener(weatherListener);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The filters copy three values, so shorter events are dropped.
        if (event.values.length < 3) return;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                updateFromRotationVector(event.values);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // Filtered before the flag is set, so the first sample seeds the buffer directly.
                lowPassFilter(event.values, accelValues, hasAccelerometerData);
                hasAccelerometerData = true;
                updateOrientationFromMatrix();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                lowPassFilter(event.values, magValues, hasMagnetometerData);
                hasMagnetometerData = true;
                updateOrientationFromMatrix();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only an unreliable magnetometer shows this warning. The next change of whole degree
        // overwrites it.
        if (sensor != null && sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
                && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            getBinding().descriptionText.setText("磁场干扰较强");
        }
    }

    private void initSensors() {
        Object service = getSystemService(Context.SENSOR_SERVICE);
        // A null or unexpected service is treated as no sensor support.
        SensorManager manager = service instanceof SensorManager ? (SensorManager) service : null;
        if (manager == null) {
            showUnsupported();
            return;
        }
        sensorManager = manager;
        rotationVectorSensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // The rotation vector alone is enough. Otherwise both the accelerometer and the
        // magnetometer are required.
        sensorsAvailable = rotationVectorSensor != null || (accelerometer != null && magnetometer != null);
        if (sensorsAvailable) {
            getBinding().descriptionText.setText("等待传感器");
        } else {
            showUnsupported();
        }
    }

    private void registerSensors() {
        SensorManager manager = sensorManager;
        if (manager == null) return;
        if (!sensorsAvailable) return;
        Sensor vector = rotationVectorSensor;
        // The rotation vector is preferred. When it exists, the accelerometer and magnetometer are
        // never registered.
        if (vector != null) {
            manager.registerListener(this, vector, SensorManager.SENSOR_DELAY_UI);
            getBinding().descriptionText.setText("传感器同步中");
            return;
        }
        // Reset on every resume so that no matrix is built until fresh samples of both have
        // arrived.
        hasAccelerometerData = false;
        hasMagnetometerData = false;
        Sensor accel = accelerometer;
        // Short-circuits when the sensor is null. registerListener returns false on failure.
        boolean hasAccel = accel != null && manager.registerListener(this, accel, SensorManager.SENSOR_DELAY_UI);
        Sensor mag = magnetometer;
        boolean hasMag = mag != null && manager.registerListener(this, mag, SensorManager.SENSOR_DELAY_UI);
        if (hasAccel && hasMag) {
            getBinding().descriptionText.setText("传感器同步中");
        } else {
            // Later resumes skip registration once this is false.
            sensorsAvailable = false;
            showUnsupported();
        }
    }

    private void showUnsupported() {
        getBinding().descriptionText.setText("当前设备不支持指南针");
        // The toast appears once per activity instance, while the text is set on every call.
        if (!unsupportedShown) {
            Toaster.Logger.show("当前设备不支持指南针");
            unsupportedShown = true;
        }
    }

    private void updateFromRotationVector(float[] rotationVector) {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        computeAzimuth(rotationMatrix);
    }

    private void updateOrientationFromMatrix() {
        if (!hasAccelerometerData || !hasMagnetometerData) return;
        float[] rotationMatrix = new float[9];
        // getRotationMatrix returns false when it cannot build a matrix from the readings, and
        // that sample is skipped. The inclination matrix is discarded.
        boolean ok = SensorManager.getRotationMatrix(rotationMatrix, new float[9], accelValues, magValues);
        if (ok) {
            computeAzimuth(rotationMatrix);
        }
    }

    private void computeAzimuth(float[] rotationMatrix) {
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);
        // The azimuth comes in radians from -π to π, which is -180° to 180° here. For example, -90
        // normalizes to 270.
        float azimuthDegrees = (float) Math.toDegrees(orientation[0]);
        updateHeading(normalizeDegrees(azimuthDegrees));
    }

    private void updateHeading(float degrees) {
        // Rounding can give 360, for example 359.6, which wraps to 0.
        int displayDegree = normalizeDegreesInt(MathKt.roundToInt(degrees));
        // Rotates opposite to the heading on every sample, even when the whole degree is
        // unchanged.
        getBinding().windIcon.setRotation(-degrees);
        // Texts are rewritten only when the whole degree changes.
        if (displayDegree == lastDegree) return;
        lastDegree = displayDegree;
        getBinding().cityName.setText(displayDegree + "°");
        getBinding().temperatureText.setText("当前朝向：" + directionName(degrees));
        getBinding().descriptionText.setText("方位已同步");
    }

    private String directionName(float degrees) {
        float angle = normalizeDegrees(degrees);
        // Eight 45° sectors centred on the compass points. North straddles 0, hence the OR: both
        // 350 and 10 are north.
        if (angle >= 337.5f || angle < 22.5f) return "正北";
        if (angle < 67.5f) return "东北";
        if (angle < 112.5f) return "正东";
        if (angle < 157.5f) return "东南";
        if (angle < 202.5f) return "正南";
        if (angle < 247.5f) return "西南";
        if (angle < 292.5f) return "正西";
        return "西北";
    }

    private void updateWeather(WeatherReport report) {
        // The first daily entry is taken as today, and it is null when the list is empty.
        DailyForecast todayDaily = (DailyForecast) CollectionsKt.firstOrNull(report.getDaily());
        // Direction falls back from now to today's daily value, then to "--".
        String direction = report.getNow().getWindDirection();
        if (StringsKt.isBlank(direction)) {
            direction = todayDaily != null ? todayDaily.getWindDir() : null;
            if (direction == null) {
                direction = "";
            }
        }
        if (StringsKt.isBlank(direction)) {
            direction = "--";
        }
        // Wind power falls back to today's daily value. Wind speed has no fallback.
        String windPower = report.getNow().getWindScale();
        if (StringsKt.isBlank(windPower)) {
            String dailyPower = todayDaily != null ? todayDaily.getWindScale() : null;
            windPower = dailyPower == null ? "" : dailyPower;
        }
        String windSpeed = report.getNow().getWindSpeed();
        List<String> details = new ArrayList<>();
        // Blank or "--" parts are left out. For example, power "3" and speed "12" give " 3级 ·
        // 12km/h".
        if (!StringsKt.isBlank(windPower) && !windPower.equals("--")) {
            details.add(windPower + "级");
        }
        if (!StringsKt.isBlank(windSpeed) && !windSpeed.equals("--")) {
            details.add(windSpeed + "km/h");
        }
        String detailText = details.isEmpty()
                ? ""
                : " " + CollectionsKt.joinToString(details, " · ", "", "", -1, "...", null);
        getBinding().humidityText.setText("天气风向：" + direction + detailText);
    }

    private float normalizeDegrees(float value) {
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30. Adding 360 gives 330.
        float degree = value % 360f;
        if (degree < 0f) degree += 360f;
        return degree;
    }

    private int normalizeDegreesInt(int value) {
        int degree = value % 360;
        if (degree < 0) degree += 360;
        return degree;
    }

    private void lowPassFilter(float[] input, float[] output, boolean useFilter) {
        // Each sample moves the stored value 18% toward the new reading. For example, stored 10
        // and input 20 give 11.8.
        float alpha = 0.18f;
        for (int i = 0; i < output.length; i++) {
            output[i] = useFilter ? output[i] + alpha * (input[i] - output[i]) : input[i];
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
